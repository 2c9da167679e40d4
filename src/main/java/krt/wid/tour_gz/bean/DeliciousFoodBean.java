/*
 * Holds an article entry with getters only: an image, a theme, a title, a page url and the share
 * flag in type.
 */
package krt.wid.tour_gz.bean;

public class DeliciousFoodBean {
    private String img1;
    private String theme;
    private String title;
    private String url;
    /** "share" when the page may be shared */
    private String type;

    public String getImg1() {
        return img1;
    }

    public String getTheme() {
        return theme;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }
}
