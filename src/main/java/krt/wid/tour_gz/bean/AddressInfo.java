/*
 * Holds one address as five strings with getters and setters. Because fastjson maps accessors, the
 * underscored setters make area_info and default_val the property names it uses for those fields.
 */
package krt.wid.tour_gz.bean;

/** A saved delivery address; the address page parses it with fastjson. */
public class AddressInfo {
    private String trueName;
    /**
     * The phone number is stored as text, so leading zeros and a plus sign survive.
     */
    private String mobile;
    private String area_info;
    private String area;
    /**
     * Kept as text rather than a boolean. This class does not decide which value marks the default
     * address.
     */
    private String default_val;

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getArea_info() {
        return area_info;
    }

    public void setArea_info(String area_info) {
        this.area_info = area_info;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getDefault_val() {
        return default_val;
    }

    public void setDefault_val(String default_val) {
        this.default_val = default_val;
    }
}
