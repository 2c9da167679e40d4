/*
 * Holds a profile header with background and login images, a nickname, a profile picture, a
 * signature and a state, all as strings behind plain getters and setters.
 */
package krt.wid.tour_gz.bean.cell;

public class Cell70 {

    private String backgroundImg;
    private String loginImg;
    private String nickname;
    private String profilePicture;
    private String signature;
    /**
     * A free-form String, so any check on state is a text comparison, and a null state must be
     * handled by the caller.
     */
    private String state;

    public String getBackgroundImg() {
        return backgroundImg;
    }

    public void setBackgroundImg(String backgroundImg) {
        this.backgroundImg = backgroundImg;
    }

    public String getLoginImg() {
        return loginImg;
    }

    public void setLoginImg(String loginImg) {
        this.loginImg = loginImg;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    public void setProfilePicture(String profilePicture) {
        this.profilePicture = profilePicture;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
