/*
 * Plain data holder for one story case: id, title, theme, text content and a sound URL, all
 * strings readable through getters, with nothing in the class assigning them.
 */
package krt.wid.tour_gz.hbh;

public class HBHCaseBean {
    private String id;
    private String title;
    private String theme;
    private String content;
    private String soundUrl;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTheme() {
        return theme;
    }

    public String getContent() {
        return content;
    }

    public String getSoundUrl() {
        return soundUrl;
    }
}
