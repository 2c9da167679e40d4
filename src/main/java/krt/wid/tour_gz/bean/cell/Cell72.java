/*
 * Holds a des string and a title string behind plain getters and setters.
 */
package krt.wid.tour_gz.bean.cell;

public class Cell72 {

    private String des;
    private String title;

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
