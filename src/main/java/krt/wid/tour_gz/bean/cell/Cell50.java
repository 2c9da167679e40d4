/*
 * Holds img, name, title and store_price strings and a para whose type sits beside an item id and
 * url, all as unchecked settable fields.
 */
package krt.wid.tour_gz.bean.cell;

public class Cell50 {

    private String img;
    private String name;
    private ParaBean para;
    /**
     * store_price is text, not a number, so formatting such as a currency sign or decimals is kept
     * verbatim and nothing here rounds or validates it.
     */
    private String store_price;
    private String title;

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

    public String getStore_price() {
        return store_price;
    }

    public void setStore_price(String store_price) {
        this.store_price = store_price;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static class ParaBean {

        private ItemBean item;
        /**
         * type lives on ParaBean, not on the item, so reading it takes getPara().getType() after a
         * null check on getPara().
         */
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
         * Same fields as the item in Cell44 and Cell45 (id, url) yet a separate static type, so
         * each must be filled on its own.
         */
        public static class ItemBean {

            private String id;
            private String url;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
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
