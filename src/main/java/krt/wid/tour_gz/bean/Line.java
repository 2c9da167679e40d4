package krt.wid.tour_gz.bean;

/** The divider cell of the home feed: height in design pixels, colour without '#'. */
public class Line {
    private int height;
    private String color;

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
