/*
 * Read-only with getters only; carries the same fields as GroupNoticeDetailBean except readNum,
 * and every field reads null when absent.
 */
package krt.wid.tour_gz.bean.friend;

/** The group notice shown on first entering a group. */
public class DetailFirstEnterBean {
    private String title;
    private String contents;
    private String pic;
    private String fbName;
    private String fbTime;

    public String getTitle() {
        return title;
    }

    public String getContents() {
        return contents;
    }

    public String getPic() {
        return pic;
    }

    public String getFbName() {
        return fbName;
    }

    public String getFbTime() {
        return fbTime;
    }
}
