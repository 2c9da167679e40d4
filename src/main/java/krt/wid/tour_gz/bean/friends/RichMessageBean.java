package krt.wid.tour_gz.bean.friends;

/** What a rich IM message links to, carried in the message url as JSON. */
public class RichMessageBean {
    private String type;
    private String dataId;
    private String url;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
