/*
 * Read-only notice list entry with the same fields as GroupNoticeDetailBean plus an id; readNum is
 * a String, and absent fields read null.
 */
package krt.wid.tour_gz.bean.friends;

public class GroupNoticeListBean {
    private String id;
    private String title;
    private String contents;
    private String pic;
    private String fbName;
    private String fbTime;
    private String readNum;

    public String getId() {
        return id;
    }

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

    public String getReadNum() {
        return readNum;
    }
}
