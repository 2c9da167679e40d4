/*
 * Holds a recipient's name, phone and area text beside three image strings, all flat with a getter
 * and setter each. There is no nested parameter tree here, so every read is one step and only the
 * string itself can be null.
 */
package krt.wid.tour_gz.bean.cell;

public class Cell107 {

    /**
     * Kept as one string, and nothing here splits or checks it.
     */
    private String area_info;
    private String dwimg;
    private String lineimg;
    private String mobile;
    private String moreimg;
    private String trueName;

    public String getArea_info() {
        return area_info;
    }

    public void setArea_info(String area_info) {
        this.area_info = area_info;
    }

    public String getDwimg() {
        return dwimg;
    }

    public void setDwimg(String dwimg) {
        this.dwimg = dwimg;
    }

    public String getLineimg() {
        return lineimg;
    }

    public void setLineimg(String lineimg) {
        this.lineimg = lineimg;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMoreimg() {
        return moreimg;
    }

    public void setMoreimg(String moreimg) {
        this.moreimg = moreimg;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }
}
