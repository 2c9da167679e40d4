/*
 * Mutable member record; nickname serves both as the shown name and as the index key, and
 * profilePicture may hold either of two kinds of value.
 */
package krt.wid.tour_gz.bean.friends;

import me.yokeyword.indexablerv.IndexableEntity;

/** A group member, also kept in the local database; indexed by nickname. */
public class GroupMemberDataBean implements IndexableEntity {
    private String userId;
    private String userType;
    /**
     * userType and userTypeStr are set independently; nothing here keeps the text in step with the
     * type.
     */
    private String userTypeStr;
    private String nickname;
    /** a url, or a drawable id for the add button */
    private Object profilePicture;
    private boolean select;

    @Override
    public String getFieldIndexBy() {
        return nickname;
    }

    @Override
    public void setFieldIndexBy(String fieldIndexBy) {
        // Has the same effect as setNickname: when the index library writes here, the shown name
        // changes too.
        this.nickname = fieldIndexBy;
    }

    // The pinyin of the index is not kept.
    @Override
    public void setFieldPinyinIndexBy(String fieldPinyinIndexBy) {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getUserTypeStr() {
        return userTypeStr;
    }

    public void setUserTypeStr(String userTypeStr) {
        this.userTypeStr = userTypeStr;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public Object getProfilePicture() {
        return profilePicture;
    }

    public void setProfilePicture(Object profilePicture) {
        this.profilePicture = profilePicture;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
