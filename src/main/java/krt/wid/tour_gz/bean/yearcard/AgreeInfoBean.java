/*
 * Read-only holder of one text field, info; no setter exists.
 */
package krt.wid.tour_gz.bean.yearcard;

public class AgreeInfoBean {
    private String info;

    public String getInfo() {
        return info;
    }
}
