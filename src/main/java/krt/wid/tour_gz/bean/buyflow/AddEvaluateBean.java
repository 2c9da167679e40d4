/*
 * Holds one item's display fields, the text and media references attached to it, and two flags,
 * all through plain getters and setters. The only logic is isUploadFinish, which calls the private
 * needUpload check. An item with no pending photo paths and no local video path therefore reports
 * finished, whatever upload flag was stored. Lists are kept and returned by reference, so a caller
 * that changes a returned list changes this object's state.
 */
package krt.wid.tour_gz.bean.buyflow;

import java.util.List;

public class AddEvaluateBean {

    private String goods_name;
    private String img;
    /**
     * Price and count values are strings; nothing in this class parses, checks or combines them.
     */
    private String totalPrice;
    private String goods_gsp_val;
    private String id;
    private String goods_count;

    private String description_evaluate;
    private String evaluate_info;
    /**
     * Unlike evaluate_photos, this list drives needUpload: a non-null, non-empty list means
     * uploading is still required.
     */
    private List<String> evaluate_photos_path;
    private String video_path;
    /**
     * Any non-null value makes needUpload true, even an empty string; video_local_url, video_path
     * and video_url never affect it.
     */
    private String video_local_path;
    private String video_local_url;
    private String video_url;
    private String canfloat;

    /**
     * Capitalised field that only isUploadFinish reads. It defaults to false, so an item with
     * pending media counts as unfinished until setUploadFinish(true) is called.
     */
    private boolean UploadFinish;
    private List<String> evaluate_photos;

    /**
     * Defaults to false; no code here reads or sets it beyond its own accessors.
     */
    private boolean userEdit;


    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getGoods_gsp_val() {
        return goods_gsp_val;
    }

    public void setGoods_gsp_val(String goods_gsp_val) {
        this.goods_gsp_val = goods_gsp_val;
    }

    public String getCanfloat() {
        return canfloat;
    }

    public void setCanfloat(String canfloat) {
        this.canfloat = canfloat;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoods_count() {
        return goods_count;
    }

    public void setGoods_count(String goods_count) {
        this.goods_count = goods_count;
    }

    public List<String> getEvaluate_photos_path() {
        return evaluate_photos_path;
    }

    public void setEvaluate_photos_path(List<String> evaluate_photos_path) {
        this.evaluate_photos_path = evaluate_photos_path;
    }

    public String getDescription_evaluate() {
        return description_evaluate;
    }

    public void setDescription_evaluate(String description_evaluate) {
        this.description_evaluate = description_evaluate;
    }

    public String getVideo_local_path() {
        return video_local_path;
    }

    public void setVideo_local_path(String video_local_path) {
        this.video_local_path = video_local_path;
    }

    public String getEvaluate_info() {
        return evaluate_info;
    }

    public void setEvaluate_info(String evaluate_info) {
        this.evaluate_info = evaluate_info;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    /**
     * True when evaluate_photos_path is non-null and non-empty, or video_local_path is non-null. A
     * null or empty list together with a null video path gives false.
     */
    private boolean needUpload(){
        return (evaluate_photos_path != null && !evaluate_photos_path.isEmpty()) || video_local_path != null;
    }

    /**
     * Only matters while needUpload is true; otherwise isUploadFinish ignores the stored value.
     */
    public void setUploadFinish(boolean uploadFinish) {
        UploadFinish = uploadFinish;
    }

    /**
     * Returns the stored flag only when there is media to upload; otherwise it returns true.
     * Example: with an empty photo list, a null video_local_path and setUploadFinish(false), the
     * result is true; with one photo path and the flag false, the result is false.
     */
    public boolean isUploadFinish() {
        if (needUpload()){
            return UploadFinish;
        }else{
            return true;
        }
    }

    public List<String> getEvaluate_photos() {
        return evaluate_photos;
    }

    /**
     * Stored separately from evaluate_photos_path; setting it never changes what needUpload
     * returns.
     */
    public void setEvaluate_photos(List<String> evaluate_photos) {
        this.evaluate_photos = evaluate_photos;
    }

    public String getVideo_path() {
        return video_path;
    }

    public void setVideo_path(String video_path) {
        this.video_path = video_path;
    }

    public boolean isUserEdit() {
        return userEdit;
    }

    public void setUserEdit(boolean userEdit) {
        this.userEdit = userEdit;
    }

    public String getVideo_local_url() {
        return video_local_url;
    }

    public void setVideo_local_url(String video_local_url) {
        this.video_local_url = video_local_url;
    }
}
