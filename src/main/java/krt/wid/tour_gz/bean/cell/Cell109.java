/*
 * Holds a title and three image strings, each with a getter and setter, matching Cell106 field for
 * field but as a separate type.
 */
package krt.wid.tour_gz.bean.cell;

public class Cell109 {

    private String addimg;
    private String lineimg;
    private String moreimg;
    /**
     * A string that stays null until setTitle runs.
     */
    private String title;

    public String getAddimg() {
        return addimg;
    }

    public void setAddimg(String addimg) {
        this.addimg = addimg;
    }

    public String getLineimg() {
        return lineimg;
    }

    public void setLineimg(String lineimg) {
        this.lineimg = lineimg;
    }

    public String getMoreimg() {
        return moreimg;
    }

    public void setMoreimg(String moreimg) {
        this.moreimg = moreimg;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
