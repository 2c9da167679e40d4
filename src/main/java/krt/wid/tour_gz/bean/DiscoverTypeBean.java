/*
 * Holds a discover category with getters only: its image, display name and code.
 */
package krt.wid.tour_gz.bean;

public class DiscoverTypeBean {
    private String img;
    private String name;
    private String code;

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
