/*
 * Four mutable Strings describing a share: a title, a description, a url and a path; all start
 * null until set.
 */
package krt.wid.tour_gz.bean;

/** What the share dialog sends. */
public class ShareInfo {
    private String title;
    private String description;
    private String url;
    private String path;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
