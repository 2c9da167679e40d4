/*
 * Models a cell with an image, a name and nested parameters, where ParaBean pairs a type string
 * with an ItemBean of many optional values. Each level is a mutable bean with a getter and a
 * setter for every field and only the default constructor. A caller reaching the item must
 * therefore null-check para and item first. Every ItemBean field is a string except page, an int
 * that reads 0 when unset.
 */
package krt.wid.tour_gz.bean.cell;

public class Cell0 {

    private String img;
    private String name;
    private ParaBean para;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ParaBean getPara() {
        return para;
    }

    public void setPara(ParaBean para) {
        this.para = para;
    }

    public static class ParaBean {

        /**
         * Null until setItem runs, and getItem hands that null straight back.
         */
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

        /**
         * Its fields are independent, so setting one never fills or clears another. The three
         * typekey values, for example, must each be set on their own.
         */
        public static class ItemBean {

            /**
             * id and ids are separate strings, and nothing here derives one from the other.
             */
            private String id;
            private String ids;
            /**
             * A string, so any numeric use must parse it and handle text that is not a number.
             */
            private String length;
            private String morename;
            /**
             * A primitive int, so a missing value and an explicit 0 look the same to readers.
             */
            private int page;
            private String select;
            private String type;
            private String typekey;
            private String typekey1;
            private String typekey2;
            private String url;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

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

            public String getTypekey1() {
                return typekey1;
            }

            public void setTypekey1(String typekey1) {
                this.typekey1 = typekey1;
            }

            public String getTypekey2() {
                return typekey2;
            }

            public void setTypekey2(String typekey2) {
                this.typekey2 = typekey2;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
