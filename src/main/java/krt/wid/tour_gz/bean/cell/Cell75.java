/*
 * Holds one order line for display, all as Strings: goods name, image, class name, prices, counts,
 * seller, order id and status, plus hx_count, hxewm and yhMoney. It has no nested beans and no
 * logic. Each getter returns the field as last set, or null if it was never set, and no setter
 * trims, parses or validates.
 */
package krt.wid.tour_gz.bean.cell;

public class Cell75 {

    /**
     * className is an ordinary property with its own accessors and has no relation to
     * Object.getClass or to the Java class name.
     */
    private String className;
    /**
     * goods_all_price, goods_price, totalPrice and yhMoney are stored independently, and nothing
     * here derives one from another. Changing goods_price or goods_count leaves goods_all_price
     * and totalPrice as they were until they are set again.
     */
    private String goods_all_price;
    private String goods_choice_type;
    /**
     * goods_count, hx_count and return_goods_count are text such as "3". Compare them only after
     * parsing, because string order puts "10" before "9".
     */
    private String goods_count;
    private String goods_gsp_val;
    private String goods_price;
    private String hx_count;
    /**
     * hxewm is kept exactly as supplied; no encoding or decoding happens in this class.
     */
    private String hxewm;
    private String id;
    private String img;
    private String name;
    private String order_id;
    private String order_status;
    private String return_goods_count;
    private String seller_name;
    private String totalPrice;
    private String yhMoney;

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getGoods_all_price() {
        return goods_all_price;
    }

    public void setGoods_all_price(String goods_all_price) {
        this.goods_all_price = goods_all_price;
    }

    public String getGoods_choice_type() {
        return goods_choice_type;
    }

    public void setGoods_choice_type(String goods_choice_type) {
        this.goods_choice_type = goods_choice_type;
    }

    public String getGoods_count() {
        return goods_count;
    }

    public void setGoods_count(String goods_count) {
        this.goods_count = goods_count;
    }

    public String getGoods_gsp_val() {
        return goods_gsp_val;
    }

    public void setGoods_gsp_val(String goods_gsp_val) {
        this.goods_gsp_val = goods_gsp_val;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getHx_count() {
        return hx_count;
    }

    public void setHx_count(String hx_count) {
        this.hx_count = hx_count;
    }

    public String getHxewm() {
        return hxewm;
    }

    public void setHxewm(String hxewm) {
        this.hxewm = hxewm;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getReturn_goods_count() {
        return return_goods_count;
    }

    public void setReturn_goods_count(String return_goods_count) {
        this.return_goods_count = return_goods_count;
    }

    public String getSeller_name() {
        return seller_name;
    }

    public void setSeller_name(String seller_name) {
        this.seller_name = seller_name;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getYhMoney() {
        return yhMoney;
    }

    public void setYhMoney(String yhMoney) {
        this.yhMoney = yhMoney;
    }
}
