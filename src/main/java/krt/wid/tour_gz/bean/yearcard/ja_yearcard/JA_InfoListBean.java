/*
 * Read-only entry of a title, an image url and a begin and end time, all held as text with no
 * setters.
 */
package krt.wid.tour_gz.bean.yearcard.ja_yearcard;

public class JA_InfoListBean {
    private String title;
    private String imgUrl;
    private String beginTime;
    private String endTime;

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
