/*
 * Carries one group member's fields as a mutable bean with plain getters and setters and no
 * checks; unset Strings are null and groupId is 0. Compared with the groupMembers table in
 * SqlConstants, it has no userId, the second half of that table's unique (groupId, userId) key,
 * while joinTime and remark have no column there.
 */
package unnamed;

/**
 * 群成员Bean - 对应群组成员表
 */
public class GroupMemberBean {
    /**
     * 群Id
     */
    private int groupId;

    /**
     * 群成员类型
     */
    private String userType;

    /**
     * 成员类型字符串
     */
    private String userTypeStr;

    /**
     * 群昵称
     */
    private String groupNickName;

    /**
     * 群头像
     */
    private String profilePicture;

    /**
     * 加群时间
     */
    private String joinTime;

    /**
     * 群备注
     */
    private String remark;

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    /**
     * userTypeStr is set independently of userType; nothing here derives one from the other, so a
     * caller that changes one must update the other itself.
     */
    public String getUserTypeStr() {
        return userTypeStr;
    }

    public void setUserTypeStr(String userTypeStr) {
        this.userTypeStr = userTypeStr;
    }

    public String getGroupNickName() {
        return groupNickName;
    }

    public void setGroupNickName(String groupNickName) {
        this.groupNickName = groupNickName;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    public void setProfilePicture(String profilePicture) {
        this.profilePicture = profilePicture;
    }

    public String getJoinTime() {
        return joinTime;
    }

    public void setJoinTime(String joinTime) {
        this.joinTime = joinTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
