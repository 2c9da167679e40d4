/*
 * Models a cell holding a list of entries. Each entry has an image and nested parameters whose
 * ItemBean carries ids, length, morename and page. getList returns the stored reference itself, so
 * changes made through it show up in this object. Every nested level is mutable through setters.
 */
package krt.wid.tour_gz.bean.cell;

import java.util.List;

public class Cell100 {

    /**
     * Null until setList runs, so callers that iterate it must handle both null and an empty list.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String img;
        private ParaBean para;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public ParaBean getPara() {
            return para;
        }

        public void setPara(ParaBean para) {
            this.para = para;
        }

        /**
         * Declared again inside ListBean, so it is a different type from the ParaBean classes of
         * the other cell beans even where the fields match.
         */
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
                 * The same four fields appear in the Cell101 and Cell105 items, but each is its
                 * own nested type, so values must be copied field by field between them.
                 */
                private String ids;
                /**
                 * A string, so parse it before any numeric use.
                 */
                private String length;
                private String morename;
                /**
                 * A primitive int, so it defaults to 0 when never set.
                 */
                private int page;

                public String getIds() {
                    return ids;
                }

                public void setIds(String ids) {
                    this.ids = ids;
                }

                public String getLength() {
                    return length;
                }

                public void setLength(String length) {
                    this.length = length;
                }

                public String getMorename() {
                    return morename;
                }

                public void setMorename(String morename) {
                    this.morename = morename;
                }

                public int getPage() {
                    return page;
                }

                public void setPage(int page) {
                    this.page = page;
                }
            }
        }
    }
}
