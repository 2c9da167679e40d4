/*
 * Models a goods cell with images, a name, a store_price string and two separate parameter trees.
 * para holds a type plus an ItemBean with id, title and url. para1 holds only an ItemBean that
 * wraps a GoodItem. The fields of Cell103 match these exactly, but the two nested types are
 * distinct, so objects cannot be passed between them.
 */
package krt.wid.tour_gz.bean.cell;

import krt.wid.tour_gz.bean.GoodItem;

public class Cell102 {

    private String buyImg;
    private String img;
    private String name;
    private ParaBean para;
    /**
     * Independent of para, so either tree can be null while the other is set.
     */
    private Para1Bean para1;
    /**
     * A string, so price arithmetic has to parse it first.
     */
    private String store_price;

    public String getBuyImg() {
        return buyImg;
    }

    public void setBuyImg(String buyImg) {
        this.buyImg = buyImg;
    }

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

    public Para1Bean getPara1() {
        return para1;
    }

    public void setPara1(Para1Bean para1) {
        this.para1 = para1;
    }

    public String getStore_price() {
        return store_price;
    }

    public void setStore_price(String store_price) {
        this.store_price = store_price;
    }

    /**
     * Has no type field, unlike ParaBean.
     */
    public static class Para1Bean {

        private ItemBean item;

        public ItemBean getItem() {
            return item;
        }

        public void setItem(ItemBean item) {
            this.item = item;
        }

        public static class ItemBean {

            /**
             * Null until setGooditem runs, so the chain getPara1().getItem().getGooditem() needs a
             * null check at each step.
             */
            private GoodItem gooditem;

            public GoodItem getGooditem() {
                return gooditem;
            }

            public void setGooditem(GoodItem gooditem) {
                this.gooditem = gooditem;
            }
        }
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

        /**
         * Its id, title and url are separate strings, and none is derived from another.
         */
        public static class ItemBean {

            private String id;
            private String title;
            private String url;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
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
