package krt.wid.tour_gz.bean.coupon;

/** A coupon label or type of the coupon square filter. */
public class CouponLabelBean {
    private String name;
    private String code;
    private int useNum;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getUseNum() {
        return useNum;
    }
}
