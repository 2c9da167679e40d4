/*
 * Describes one media entry of a review, and every field has both a getter and a setter so callers
 * can build entries directly.
 */
package krt.wid.tour_gz.bean.buyflow;

/** A picture or video of a review: type 0 picture, 1 video. */
public class EvaluateImgBean {
    /**
     * Only the int tells which of the two url fields applies, and the bean does not clear the
     * other one.
     */
    private int type;
    private String imgUrl;
    private String videoUrl;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
