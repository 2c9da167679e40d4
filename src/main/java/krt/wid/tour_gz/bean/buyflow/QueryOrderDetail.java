/*
 * Holds the code, amount, countdown and url of an order as strings with getters only, so unset
 * values come back as null.
 */
package krt.wid.tour_gz.bean.buyflow;

/** The order shown on the pay page. */
public class QueryOrderDetail {
    private String orderCode;
    private String money;
    /**
     * A string, so a timer using it must parse it first.
     */
    private String countDown;
    private String htUrl;

    public String getOrderCode() {
        return orderCode;
    }

    public String getMoney() {
        return money;
    }

    public String getCountDown() {
        return countDown;
    }

    public String getHtUrl() {
        return htUrl;
    }
}
