package krt.wid.tour_gz.bean.friends;

import me.yokeyword.indexablerv.IndexableEntity;

/**
 * nickName is also the IndexableEntity index field, and it has no "" default like userType. Until a
 * nick name is set, the index value is null.
 */
public class DiscussionFriendBean implements IndexableEntity {


    private int krtNo;
    private String nickName;
    /**
     * Typed as Object, so callers must check the type before casting.
     */
    private Object profilePicture;
    private boolean  select;
    private String userType = "";

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public int getKrtNo() {
        return krtNo;
    }

    public void setKrtNo(int krtNo) {
        this.krtNo = krtNo;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public Object getProfilePicture() {
        return profilePicture;
    }

    public void setProfilePicture(Object profilePicture) {
        this.profilePicture = profilePicture;
    }

    // The index field is the nick name.
    @Override
    public String getFieldIndexBy() {
        return nickName;
    }

    @Override
    public void setFieldIndexBy(String fieldIndexBy) {
        // Writing the index writes nickName itself, so it changes the displayed nick name too.
        this.nickName = fieldIndexBy;
    }

    // The pinyin index is not stored.
    @Override
    public void setFieldPinyinIndexBy(String fieldPinyinIndexBy) {
    }
}
