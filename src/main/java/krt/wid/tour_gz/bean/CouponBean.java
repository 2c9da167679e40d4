/*
 * Holds one coupon as seven strings with getters and setters. Discount and expiry are kept as
 * text, not as numbers or dates. Any arithmetic or comparison on them therefore needs parsing by
 * the caller, and text that does not parse fails there.
 */
package krt.wid.tour_gz.bean;

/** A coupon of the coupon square and of "my coupons". */
public class CouponBean {
    private String id;
    private String name;
    private String img;
    private String code;
    /**
     * Stored as text, so its format comes from the data source.
     */
    private String discount;
    /**
     * The date format is not fixed here, so it is whatever the source sends.
     */
    private String endTime;
    private String remark;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
