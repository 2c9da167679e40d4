/*
 * Holds a single image string, shaped exactly like Sectionstyle4Bean.
 */
package krt.wid.tour_gz.bean.cell;

public class Sectionstyle5Bean {

    private String img;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
