/*
 * Plain data holder for one VR entry: id, picture, back picture, text content and a URL, all
 * strings readable through getters, with nothing in the class assigning them.
 */
package krt.wid.tour_gz.hbh;

public class HBHVrBean {
    private String id;
    private String img;
    private String backImg;
    private String content;
    private String url;

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getBackImg() {
        return backImg;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }
}
