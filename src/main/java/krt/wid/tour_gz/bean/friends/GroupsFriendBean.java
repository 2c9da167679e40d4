/*
 * Mutable record of one group: an int id plus seven text fields, each with a plain getter and
 * setter and no other logic. Every field except groupId is a String, including isGag and
 * insertTime, so callers compare or parse those values themselves.
 */
package krt.wid.tour_gz.bean.friends;

/** A group of mine, also kept in the local database. */
public class GroupsFriendBean {
    /**
     * Primitive int, so a record whose id was never set reads as 0 rather than null.
     */
    private int groupId;
    private String groupName;
    private String pic;
    private String cover;
    private String remark;
    private String sign;
    /**
     * Held as text with no date type, so it is neither parsed nor checked here.
     */
    private String isGag;
    private String insertTime;

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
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
}
