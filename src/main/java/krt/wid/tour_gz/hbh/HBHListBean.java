/*
 * Plain data holder for one list entry: id, title, theme, picture and logo, all strings readable
 * through getters, with nothing in the class assigning them.
 */
package krt.wid.tour_gz.hbh;

public class HBHListBean {
    private String id;
    private String title;
    private String theme;
    private String img;
    private String logo;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTheme() {
        return theme;
    }

    public String getImg() {
        return img;
    }

    public String getLogo() {
        return logo;
    }
}
