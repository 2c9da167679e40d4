/*
 * Holds a single name string behind a plain getter and setter.
 */
package krt.wid.tour_gz.bean.cell;

public class Cell62 {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
