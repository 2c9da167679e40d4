/*
 * Mutable group record with a getter and a setter for every field, all Strings, so nothing is
 * parsed or checked here and any unset field reads null.
 */
package krt.wid.tour_gz.bean.friends;

/** A discussion group; handed to the edit page as JSON. */
public class GroupDetailBean {
    private String id;
    private String groupName;
    private String pic;
    /**
     * cover and pic are separate image strings; setting one leaves the other unchanged.
     */
    private String cover;
    private String remark;
    /** labels joined by ',' */
    private String sign;
    /**
     * A String rather than a boolean, so callers compare its text.
     */
    private String isGag;
    /**
     * Kept as text; any date handling happens in the caller.
     */
    private String insertTime;
    private String nickname;
    /**
     * Plain text; no fixed set of values is enforced here.
     */
    private String property;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSign() {
        return sign;
    }

    /**
     * Stores the joined string as given; splitting it back into labels is left to callers.
     */
    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getIsGag() {
        return isGag;
    }

    public void setIsGag(String isGag) {
        this.isGag = isGag;
    }

    public String getInsertTime() {
        return insertTime;
    }

    public void setInsertTime(String insertTime) {
        this.insertTime = insertTime;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }
}
