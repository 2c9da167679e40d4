/*
 * Read-only user summary of nickname, phone and profile picture, all Strings with getters only.
 */
package krt.wid.tour_gz.bean.yearcard.ja_yearcard;

public class JA_OtherUserBean {
    private String nickname;
    private String phone;
    private String profilePicture;

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }

    public String getProfilePicture() {
        return profilePicture;
    }
}
