/*
 * Holds one booking record for display, with strings for ids, names, price and dates and ints for
 * the two codes. There are no setters or constructor, so only reflection or code inside the class
 * can assign the fields. An unfilled object returns null for every string and 0 for both ints.
 */
package krt.wid.tour_gz.bean.book;

/** One of my bookings. */
public class MyBookBean {
    private String id;
    private int type;
    private int orderStatus;
    private String providerName;
    private String goodsName;
    private String picture;
    /**
     * Kept as text, so any sum or comparison of prices has to parse it first.
     */
    private String totalPrice;
    private String storePhone;
    private String failureReason;
    /**
     * Check-in and check-out are separate strings, and nothing here checks their format or that
     * one comes before the other.
     */
    private String checkInDate;
    private String checkOutDate;

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getProviderName() {
        return providerName;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getPicture() {
        return picture;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getStorePhone() {
        return storePhone;
    }

    public String getFailureReason() {
        return failureReason;
    }

    public String getCheckInDate() {
        return checkInDate;
    }

    public String getCheckOutDate() {
        return checkOutDate;
    }
}
