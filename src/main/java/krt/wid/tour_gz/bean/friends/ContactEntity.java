package krt.wid.tour_gz.bean.friends;

/** A friend of the contact list. */
public class ContactEntity {
    private String krtNo;
    private String nickname;
    private String remarkName;
    private String profilePicture;
    private boolean select;

    public String getKrtNo() {
        return krtNo;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRemarkName() {
        return remarkName;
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
