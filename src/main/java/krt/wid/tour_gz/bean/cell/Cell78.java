/*
 * Holds values for a coupon cell: coupon name, amount, order amount, begin and end times,
 * description, deleteImg, enterpriceNo, provider_code, an id, and a para whose item carries its
 * own id. Every field is a String with a one-line getter and setter, so times and amounts are
 * never parsed or compared, and an unset field reads back as null.
 */
package krt.wid.tour_gz.bean.cell;

public class Cell78 {

    private String coupon_amount;
    /**
     * The begin and end times are separate strings. Nothing ensures the begin comes before the
     * end, and the class does not read them as dates.
     */
    private String coupon_begin_time;
    private String coupon_end_time;
    private String coupon_name;
    private String coupon_order_amount;
    private String deleteImg;
    private String describe;
    private String enterpriceNo;
    /**
     * The top-level id and para.item.id are two different fields, and setting one leaves the other
     * unchanged, so callers that need them to match must set both.
     */
    private String id;
    private ParaBean para;
    private String provider_code;

    public String getCoupon_amount() {
        return coupon_amount;
    }

    public void setCoupon_amount(String coupon_amount) {
        this.coupon_amount = coupon_amount;
    }

    public String getCoupon_begin_time() {
        return coupon_begin_time;
    }

    public void setCoupon_begin_time(String coupon_begin_time) {
        this.coupon_begin_time = coupon_begin_time;
    }

    public String getCoupon_end_time() {
        return coupon_end_time;
    }

    public void setCoupon_end_time(String coupon_end_time) {
        this.coupon_end_time = coupon_end_time;
    }

    public String getCoupon_name() {
        return coupon_name;
    }

    public void setCoupon_name(String coupon_name) {
        this.coupon_name = coupon_name;
    }

    public String getCoupon_order_amount() {
        return coupon_order_amount;
    }

    public void setCoupon_order_amount(String coupon_order_amount) {
        this.coupon_order_amount = coupon_order_amount;
    }

    public String getDeleteImg() {
        return deleteImg;
    }

    public void setDeleteImg(String deleteImg) {
        this.deleteImg = deleteImg;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getEnterpriceNo() {
        return enterpriceNo;
    }

    public void setEnterpriceNo(String enterpriceNo) {
        this.enterpriceNo = enterpriceNo;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ParaBean getPara() {
        return para;
    }

    public void setPara(ParaBean para) {
        this.para = para;
    }

    public String getProvider_code() {
        return provider_code;
    }

    public void setProvider_code(String provider_code) {
        this.provider_code = provider_code;
    }

    /**
     * The type string travels with the item but is stored as free text, and no method here
     * branches on it.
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

        /**
         * ItemBean is static, so it can be created with new Cell78.ParaBean.ItemBean() without any
         * outer instance.
         */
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
