package krt.wid.tour_gz.bean;

/** A group member's shared position and avatar on the live-location map. */
public class ShareLoactionInfomBean {
    private ShareLocationBean bean;
    private String url;

    public ShareLocationBean getBean() {
        return bean;
    }

    public void setBean(ShareLocationBean bean) {
        this.bean = bean;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
