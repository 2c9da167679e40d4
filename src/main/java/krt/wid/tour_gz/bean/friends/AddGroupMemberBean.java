/*
 * Read-only member entry except for select, which defaults to false and is the only field a setter
 * can change.
 */
package krt.wid.tour_gz.bean.friends;

public class AddGroupMemberBean {
    private String userId;
    private String nickname;
    private String profilePicture;
    private boolean select;

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
