/*
 * Holds four plain strings (img, info, name, rightImg) with no nested para object, each stored and
 * returned unchanged and null until set.
 */
package krt.wid.tour_gz.bean.cell;

public class Cell48 {

    private String img;
    private String info;
    private String name;
    /**
     * rightImg is independent of img; either may be null while the other is set.
     */
    private String rightImg;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRightImg() {
        return rightImg;
    }

    public void setRightImg(String rightImg) {
        this.rightImg = rightImg;
    }
}
