/*
 * Read-only holder of a coupon's id and image strings.
 */
package krt.wid.tour_gz.bean.coupon;

public class UseCouponBean {
    private String id;
    private String img;

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }
}
