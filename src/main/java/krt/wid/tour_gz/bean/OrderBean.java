/*
 * Pairs a display name with an int state code; state reads 0 until setState is called.
 */
package krt.wid.tour_gz.bean;

/** An order-status tab of "my orders". */
public class OrderBean {
    private String name;
    private int state;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
