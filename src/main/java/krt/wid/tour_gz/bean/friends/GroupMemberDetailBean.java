/*
 * Read-only member profile except for isGag, which has the only setter, so it alone can be changed
 * after loading.
 */
package krt.wid.tour_gz.bean.friends;

import java.util.List;

public class GroupMemberDetailBean {
    private String nickname;
    /**
     * Separate from nickname; either may be null on its own, and nothing here falls back from one
     * to the other.
     */
    private String groupnickname;
    private String groupName;
    private String profilePicture;
    private String phone;
    private String address;
    private String signature;
    private String roletype;
    private String userType;
    /**
     * A String, not a boolean, so callers compare its text.
     */
    private String isGag;
    private String insertTime;
    /**
     * insertTime and lastTime are plain text; nothing here parses or orders them.
     */
    private String lastTime;
    /**
     * Null, not empty, when absent; each entry holds only a label name.
     */
    private List<LabelListBean> labelList;

    public String getNickname() {
        return nickname;
    }

    public String getGroupnickname() {
        return groupnickname;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public String getSignature() {
        return signature;
    }

    public String getRoletype() {
        return roletype;
    }

    public String getUserType() {
        return userType;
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

    public String getLastTime() {
        return lastTime;
    }

    public List<LabelListBean> getLabelList() {
        return labelList;
    }

    public static class LabelListBean {
        private String labelName;

        public String getLabelName() {
            return labelName;
        }
    }
}
