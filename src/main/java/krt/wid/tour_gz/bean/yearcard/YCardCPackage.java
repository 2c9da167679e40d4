/*
 * Read-only holder of a single order id string, with no setter.
 */
package krt.wid.tour_gz.bean.yearcard;

public class YCardCPackage {
    private String orderId;

    public String getOrderId() {
        return orderId;
    }
}
