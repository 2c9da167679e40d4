/*
 * Three mutable Strings: a display name, a code and remark; each starts null, and nothing here
 * ties code to any other list.
 */
package krt.wid.tour_gz.bean;

/** A category of points of interest. */
public class PoiTypeBean {
    private String name;
    private String code;
    /** icon url */
    private String remark;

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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
