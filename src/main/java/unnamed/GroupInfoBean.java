/*
 * Carries one group's fields as a mutable bean with plain getters and setters and no checks, so
 * each String stays null and groupId stays 0 until set. Its fields mirror most columns of the
 * groupInfos table in SqlConstants, but that table's krtNo and isGag columns have no field here,
 * and note has no column there.
 */
package unnamed;

/**
 * 群信息Bean - 卡群相关数据类
 */
public class GroupInfoBean {
    /**
     * 群Id
     */
    private int groupId;

    /**
     * 群名称
     */
    private String groupName;

    /**
     * 群头像
     */
    private String pic;

    /**
     * 群公告
     */
    private String remark;

    /**
     * 群封面
     */
    private String cover;

    /**
     * 群签名
     */
    private String sign;

    /**
     * 插入时间
     */
    private String insertTime;

    /**
     * 备注
     */
    private String note;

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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getInsertTime() {
        return insertTime;
    }

    public void setInsertTime(String insertTime) {
        this.insertTime = insertTime;
    }

    /**
     * note is separate from remark; each has its own getter and setter, and neither is derived
     * from the other.
     */
    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
