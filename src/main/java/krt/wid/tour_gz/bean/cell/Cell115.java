/*
 * Holds one record as plain mutable state: thirteen top-level fields, one of them a ParaBean that
 * holds a type string and an ItemBean with id, title and url strings. Each accessor reads or
 * writes its field directly, with no checks, conversion or copying, so unset fields read as null
 * and a setter simply replaces the stored reference. No equals or hashCode is declared, so two
 * instances holding the same values compare unequal under Object's identity rules.
 */
package krt.wid.tour_gz.bean.cell;

public class Cell115 {

    private String endAddress;
    private String goods_name;
    /**
     * goods_price, priceBack and sellNum are all Strings, so a value such as "12.50" stays text
     * here and any sum or comparison needs the caller to parse it first.
     */
    private String goods_price;
    private String img;
    /**
     * lat and lng are Strings too, and nothing here checks that they parse as numbers or fall in
     * any range.
     */
    private String lat;
    private String lng;
    private ParaBean para;
    private String posimg;
    private String priceBack;
    private String recommend;
    private String sellNum;
    private String title;
    /**
     * This top-level type is a separate field from ParaBean.type, so setting one leaves the other
     * unchanged.
     */
    private String type;

    public String getEndAddress() {
        return endAddress;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    /**
     * Returns null until setPara is called, so a chain like getPara().getItem().getUrl() throws
     * NullPointerException when either level is unset.
     */
    public ParaBean getPara() {
        return para;
    }

    public void setPara(ParaBean para) {
        this.para = para;
    }

    public String getPosimg() {
        return posimg;
    }

    public void setPosimg(String posimg) {
        this.posimg = posimg;
    }

    public String getPriceBack() {
        return priceBack;
    }

    public void setPriceBack(String priceBack) {
        this.priceBack = priceBack;
    }

    public String getRecommend() {
        return recommend;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public String getSellNum() {
        return sellNum;
    }

    public void setSellNum(String sellNum) {
        this.sellNum = sellNum;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Being a static nested class, it can be built with new Cell115.ParaBean() without an outer
     * instance. It is a different type from the same-named ParaBean in the other Cell classes.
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
