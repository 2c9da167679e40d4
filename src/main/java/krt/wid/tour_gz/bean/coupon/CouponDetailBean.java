/*
 * Read-only coupon detail with getters only; text fields read null and int fields read 0 when
 * absent.
 */
package krt.wid.tour_gz.bean.coupon;

public class CouponDetailBean {
    private String name;
    private String img;
    private String discount;
    private String code;
    private String hxUrl;
    /**
     * Because state and cardType are ints, a missing value and an explicit 0 look the same.
     */
    private int state;
    private int cardType;

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getDiscount() {
        return discount;
    }

    public String getCode() {
        return code;
    }

    public String getHxUrl() {
        return hxUrl;
    }

    public int getState() {
        return state;
    }

    public int getCardType() {
        return cardType;
    }
}
