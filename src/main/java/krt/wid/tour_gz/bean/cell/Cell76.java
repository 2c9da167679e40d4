/*
 * Holds one review entry with description and info text, a list of photo strings, a goods spec, an
 * insert time, a user name and photo, and a video image and url. Each accessor only reads or
 * replaces one field. The underscores in the field names carry over into the accessor names, such
 * as getUserInfo_name.
 */
package krt.wid.tour_gz.bean.cell;

import java.util.List;

public class Cell76 {

    private String description_evaluate;
    private String evaluate_info;
    /**
     * The setter keeps the caller's list and the getter returns that same object, so changes made
     * through either side are shared. It stays null when never set.
     */
    private List<String> evaluate_photos;
    private String goods_spec;
    /**
     * A String, so ordering entries by time needs parsing, unless every value uses a format that
     * sorts the same way as text.
     */
    private String insertTime;
    private String userInfo_name;
    private String userInfo_photo;
    private String video_img;
    /**
     * Independent of video_img; either may be set without the other.
     */
    private String video_url;

    public String getDescription_evaluate() {
        return description_evaluate;
    }

    public void setDescription_evaluate(String description_evaluate) {
        this.description_evaluate = description_evaluate;
    }

    public String getEvaluate_info() {
        return evaluate_info;
    }

    public void setEvaluate_info(String evaluate_info) {
        this.evaluate_info = evaluate_info;
    }

    public List<String> getEvaluate_photos() {
        return evaluate_photos;
    }

    public void setEvaluate_photos(List<String> evaluate_photos) {
        this.evaluate_photos = evaluate_photos;
    }

    public String getGoods_spec() {
        return goods_spec;
    }

    public void setGoods_spec(String goods_spec) {
        this.goods_spec = goods_spec;
    }

    public String getInsertTime() {
        return insertTime;
    }

    public void setInsertTime(String insertTime) {
        this.insertTime = insertTime;
    }

    public String getUserInfo_name() {
        return userInfo_name;
    }

    public void setUserInfo_name(String userInfo_name) {
        this.userInfo_name = userInfo_name;
    }

    public String getUserInfo_photo() {
        return userInfo_photo;
    }

    public void setUserInfo_photo(String userInfo_photo) {
        this.userInfo_photo = userInfo_photo;
    }

    public String getVideo_img() {
        return video_img;
    }

    public void setVideo_img(String video_img) {
        this.video_img = video_img;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }
}
