/*
 * Describes one provider's share of a cart order: a provider id, a coupon id and the goods lines,
 * each DateBean naming an item id, a gsp string, a quantity and a goods type. PcOrderBean holds a
 * list of these, and callers fill both levels through the setters.
 */
package krt.wid.tour_gz.bean;

import java.util.List;

/** One shop's goods in the order sent from the cart (PcOrderBean). */
public class OldGoodItem {
    private String provider_id;
    private String coupon_id;
    private List<DateBean> list;

    public String getProvider_id() {
        return provider_id;
    }

    public void setProvider_id(String provider_id) {
        this.provider_id = provider_id;
    }

    public String getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public List<DateBean> getList() {
        return list;
    }

    public void setList(List<DateBean> list) {
        this.list = list;
    }

    public static class DateBean {
        private String id;
        private String gsp;
        /**
         * num is a String, not a number, so whatever text is set is carried through unchanged; no
         * range or format check happens here.
         */
        private String num;
        private String goodtype;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGsp() {
            return gsp;
        }

        public void setGsp(String gsp) {
            this.gsp = gsp;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getGoodtype() {
            return goodtype;
        }

        public void setGoodtype(String goodtype) {
            this.goodtype = goodtype;
        }
    }
}
