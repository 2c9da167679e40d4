/*
 * Read-only detail of one coupon: title, image, price, info, a validity window from beginTime to
 * endTime, and the enterprice's name and number. All fields are Strings with getters only.
 */
package krt.wid.tour_gz.bean.yearcard;

public class YCouponDetail {
    private String title;
    private String img;
    /**
     * Text, so it is parsed before any arithmetic.
     */
    private String price;
    private String info;
    private String beginTime;
    private String endTime;
    private String enterpriceName;
    private String enterpriceNo;

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getPrice() {
        return price;
    }

    public String getInfo() {
        return info;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getEnterpriceName() {
        return enterpriceName;
    }

    public String getEnterpriceNo() {
        return enterpriceNo;
    }
}
