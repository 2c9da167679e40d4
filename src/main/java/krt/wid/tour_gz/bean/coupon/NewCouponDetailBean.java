/*
 * Read-only coupon detail with getters only, adding an end time, coordinates and place info to the
 * usual name, image, code and discount.
 */
package krt.wid.tour_gz.bean.coupon;

public class NewCouponDetailBean {
    private String id;
    private String name;
    private String img;
    private String code;
    private String discount;
    private String endTime;
    /**
     * lat and lng are Strings, so they must be parsed before use as coordinates; null or
     * non-numeric values are not caught here.
     */
    private String lat;
    private String lng;
    private String poiInfo;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getCode() {
        return code;
    }

    public String getDiscount() {
        return discount;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getPoiInfo() {
        return poiInfo;
    }
}
