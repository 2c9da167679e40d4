/*
 * Holds a flat record of goods_name, img and store_price strings, plus a ParaBean that wraps a
 * type string and an ItemBean carrying only an id. Accessors store and return references directly,
 * so unset fields stay null.
 */
package krt.wid.tour_gz.bean.cell;

public class Cell116 {

    private String goods_name;
    private String img;
    private ParaBean para;
    /**
     * store_price is kept as text, so it must be parsed before any arithmetic.
     */
    private String store_price;

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    /**
     * Null until set, so check it, and then getItem(), before reading the id; otherwise the chain
     * throws NullPointerException.
     */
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

            private String id;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
