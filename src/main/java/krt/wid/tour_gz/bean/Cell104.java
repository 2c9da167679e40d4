package krt.wid.tour_gz.bean;

/** The image cell of the home feed. */
public class Cell104 {
    private String img;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
