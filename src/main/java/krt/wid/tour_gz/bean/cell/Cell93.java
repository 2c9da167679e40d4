/*
 * Holds one goods-style cell: class and code names, a goods name, an id, two images, a store price
 * and a title. It also holds a para object made of a type and an item with a url. All members are
 * plain fields behind getters and setters with no validation, and a new instance has every field
 * null.
 */
package krt.wid.tour_gz.bean.cell;

public class Cell93 {

    private String className;
    private String codeName;
    private String goodsName;
    /**
     * This top-level id is the only id here, because the nested item carries a url but no id.
     */
    private String id;
    private String img;
    private String lineImg;
    private ParaBean para;
    /**
     * Held as a String, and no parsing or currency handling happens in this class.
     */
    private String storePrice;
    private String title;

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getCodeName() {
        return codeName;
    }

    public void setCodeName(String codeName) {
        this.codeName = codeName;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getLineImg() {
        return lineImg;
    }

    public void setLineImg(String lineImg) {
        this.lineImg = lineImg;
    }

    public ParaBean getPara() {
        return para;
    }

    public void setPara(ParaBean para) {
        this.para = para;
    }

    public String getStorePrice() {
        return storePrice;
    }

    public void setStorePrice(String storePrice) {
        this.storePrice = storePrice;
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
         * type and item are set separately, and nothing here ties the item url to the type value.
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

        public static class ItemBean {

            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
