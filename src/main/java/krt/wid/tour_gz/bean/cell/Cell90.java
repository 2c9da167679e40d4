/*
 * Carries one coupon-style cell: a name, an amount, an order amount, begin and end times, two
 * images, an enterprise number and a selected flag. It also holds a para object whose item carries
 * an enterprise number, an id and an order code. Every member is a plain field behind a getter and
 * setter. Nothing is derived, compared or checked, and object fields start null.
 */
package krt.wid.tour_gz.bean.cell;

public class Cell90 {

    /**
     * Amounts and times are all kept as raw Strings. This class never parses them, compares two
     * times or weighs the order amount against the coupon amount.
     */
    private String coupon_amount;
    private String coupon_begin_time;
    private String coupon_end_time;
    private String coupon_name;
    private String coupon_order_amount;
    /**
     * The outer enterpriceNo and the one in ParaBean.ItemBean are separate fields. Setting one
     * does not update the other, so they can differ.
     */
    private String enterpriceNo;
    private String img0;
    private String img1;
    private ParaBean para;
    /**
     * A primitive boolean, so it starts false on a new instance.
     */
    private boolean select;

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

    public String getEnterpriceNo() {
        return enterpriceNo;
    }

    public void setEnterpriceNo(String enterpriceNo) {
        this.enterpriceNo = enterpriceNo;
    }

    public String getImg0() {
        return img0;
    }

    public void setImg0(String img0) {
        this.img0 = img0;
    }

    public String getImg1() {
        return img1;
    }

    public void setImg1(String img1) {
        this.img1 = img1;
    }

    public ParaBean getPara() {
        return para;
    }

    public void setPara(ParaBean para) {
        this.para = para;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public static class ParaBean {

        private ItemBean item;
        /**
         * type sits next to item and is not tied to which item fields are set.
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
         * Each of the three item fields is set on its own, so any may stay null while the others
         * are filled.
         */
        public static class ItemBean {

            private String enterpriceNo;
            private String id;
            private String orderCode;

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

            public String getOrderCode() {
                return orderCode;
            }

            public void setOrderCode(String orderCode) {
                this.orderCode = orderCode;
            }
        }
    }
}
