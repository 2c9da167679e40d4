/*
 * Holds an image string and a name string behind plain getters and setters.
 */
package krt.wid.tour_gz.bean.cell;

public class Cell77 {

    private String img;
    private String name;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
