/*
 * Holds twelve fields: eleven strings, among them goods_price and store_price, lat and lng, and
 * dwimg, img, playimg and vrimg, plus a ParaBean whose ItemBean carries only an id. Its top-level
 * fields overlap Cell115 and Cell133 by name, but no type is shared, so moving data between them
 * means copying field by field. Accessors do no checking, and unset fields read as null.
 */
package krt.wid.tour_gz.bean.cell;

public class Cell132 {

    private String dwimg;
    private String endAddress;
    private String goods_name;
    /**
     * goods_price and store_price are two independent Strings, and nothing here relates them.
     * Either may be set without the other, and comparing them means parsing both first.
     */
    private String goods_price;
    private String img;
    /**
     * lat and lng are stored as text and set separately, so an instance can hold one without the
     * other.
     */
    private String lat;
    private String lng;
    private ParaBean para;
    private String playimg;
    private String store_price;
    private String title;
    private String vrimg;

    public String getDwimg() {
        return dwimg;
    }

    public void setDwimg(String dwimg) {
        this.dwimg = dwimg;
    }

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
     * Returns null until set, so getPara().getItem().getId() throws NullPointerException if either
     * level is missing.
     */
    public ParaBean getPara() {
        return para;
    }

    public void setPara(ParaBean para) {
        this.para = para;
    }

    public String getPlayimg() {
        return playimg;
    }

    public void setPlayimg(String playimg) {
        this.playimg = playimg;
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

    public String getVrimg() {
        return vrimg;
    }

    public void setVrimg(String vrimg) {
        this.vrimg = vrimg;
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
