/*
 * Read-only holder of one name string, null when absent.
 */
package krt.wid.tour_gz.bean.friend;

public class ReasonBean {
    private String name;

    public String getName() {
        return name;
    }
}
