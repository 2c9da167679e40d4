/*
 * Holds three strings, info, moreImg and name, each behind a plain getter and setter. Unset fields
 * stay null.
 */
package krt.wid.tour_gz.bean.cell;

public class Cell65 {

    private String info;
    private String moreImg;
    private String name;

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getMoreImg() {
        return moreImg;
    }

    public void setMoreImg(String moreImg) {
        this.moreImg = moreImg;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
