/*
 * Read-only holder of one order id string; no setter exists.
 */
package krt.wid.tour_gz.bean.yearcard.ja_yearcard;

public class RenewBean {
    private String orderId;

    public String getOrderId() {
        return orderId;
    }
}
