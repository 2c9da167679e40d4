/*
 * Wraps a list of entries, each with a background image, a title and a para object whose item
 * holds select, type and typekey strings. The list is stored and returned by reference with no
 * copying and starts null. The classes hold no logic beyond getters and setters.
 */
package krt.wid.tour_gz.bean.cell;

import java.util.List;

public class Cell92 {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String backImg;
        private ParaBean para;
        private String title;

        public String getBackImg() {
            return backImg;
        }

        public void setBackImg(String backImg) {
            this.backImg = backImg;
        }

        public ParaBean getPara() {
            return para;
        }

        public void setPara(ParaBean para) {
            this.para = para;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public static class ParaBean {

            private ItemBean item;
            private String type;

            public ItemBean getItem() {
                return item;
            }

            public void setItem(ItemBean item) {
                this.item = item;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public static class ItemBean {

                /**
                 * Kept as a String, unlike the boolean select fields on Cell85 and Cell90. It
                 * starts null, not false, and any true or false reading is up to the caller.
                 */
                private String select;
                /**
                 * This type is separate from the type on the enclosing ParaBean. The two can hold
                 * different values, and nothing keeps them in step.
                 */
                private String type;
                private String typekey;

                public String getSelect() {
                    return select;
                }

                public void setSelect(String select) {
                    this.select = select;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public String getTypekey() {
                    return typekey;
                }

                public void setTypekey(String typekey) {
                    this.typekey = typekey;
                }
            }
        }
    }
}
