/*
 * The outer class has no fields of its own; it only namespaces ListBean, a read-only entry of
 * coupon name, image, info and price.
 */
package krt.wid.tour_gz.bean.yearcard;

public class YCardEnter {

    public static class ListBean {
        private String couponName;
        private String img;
        private String info;
        private String price;

        public String getCouponName() {
            return couponName;
        }

        public String getImg() {
            return img;
        }

        public String getInfo() {
            return info;
        }

        public String getPrice() {
            return price;
        }
    }
}
