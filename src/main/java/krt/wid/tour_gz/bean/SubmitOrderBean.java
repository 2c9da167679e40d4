/*
 * Only the nested DataBean holds data: an order code read through its getter.
 */
package krt.wid.tour_gz.bean;

public class SubmitOrderBean {

    public static class DataBean {
        private String orderCode;

        public String getOrderCode() {
            return orderCode;
        }
    }
}
