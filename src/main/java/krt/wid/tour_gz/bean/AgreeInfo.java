package krt.wid.tour_gz.bean;

/** The agreement text shown before a purchase. */
public class AgreeInfo {
    private String info;

    public String getInfo() {
        return info;
    }
}
