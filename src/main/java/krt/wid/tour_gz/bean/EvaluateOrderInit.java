/*
 * Holds values for one goods entry (name, image, total price, canfloat, goods_gsp_val, id and
 * goods_count) as Strings that are null until set.
 */
package krt.wid.tour_gz.bean;

public class EvaluateOrderInit {

    /**
     * Fields use snake_case and the accessors follow it (getGoods_name, setGoods_count), so
     * callers must use those exact names.
     */
    private String goods_name;

    private String img;
    /**
     * totalPrice and goods_count are text, so parse them before doing arithmetic, since "2" + "3"
     * concatenates to "23".
     */
    private String totalPrice;
    private String canfloat;
    private String goods_gsp_val;
    private String id;
    private String goods_count;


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

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getGoods_gsp_val() {
        return goods_gsp_val;
    }

    public void setGoods_gsp_val(String goods_gsp_val) {
        this.goods_gsp_val = goods_gsp_val;
    }

    public String getCanfloat() {
        return canfloat;
    }

    public void setCanfloat(String canfloat) {
        this.canfloat = canfloat;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoods_count() {
        return goods_count;
    }

    public void setGoods_count(String goods_count) {
        this.goods_count = goods_count;
    }
}
