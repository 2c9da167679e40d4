package krt.wid.tour_gz.bean;

/** A member's role in a discussion group. */
public class GroupType {
    private String userId;
    private String userType;

    public String getUserId() {
        return userId;
    }

    public String getUserType() {
        return userType;
    }
}
