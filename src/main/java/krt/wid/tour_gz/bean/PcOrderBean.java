/*
 * Wraps the per-provider goods lists (OldGoodItem) with a tag and a type string; every field is
 * set through setters, and data keeps the given list by reference.
 */
package krt.wid.tour_gz.bean;

import java.util.List;

/** The cart order sent to the server as JSON. */
public class PcOrderBean {
    private List<OldGoodItem> data;
    private String tag;
    private String type;

    public List<OldGoodItem> getData() {
        return data;
    }

    public void setData(List<OldGoodItem> data) {
        this.data = data;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
