/*
 * Read-only view of a group's public details: name, images, text fields, a member count, and a
 * list of member entries that each carry only a profile picture. It has no setters.
 */
package krt.wid.tour_gz.bean.friends;

import java.util.List;

/** A group found by its QR code. */
public class ScanGroup {
    private String groupName;
    private String pic;
    private String cover;
    private String remark;
    private String sign;
    private String insertTime;
    /**
     * The member count is a String, so a caller must parse it before using it as a number.
     */
    private String sumUsers;
    private List<GmUserBean> gmUser;

    public String getGroupName() {
        return groupName;
    }

    public String getPic() {
        return pic;
    }

    public String getCover() {
        return cover;
    }

    public String getRemark() {
        return remark;
    }

    public String getSign() {
        return sign;
    }

    public String getInsertTime() {
        return insertTime;
    }

    public String getSumUsers() {
        return sumUsers;
    }

    public List<GmUserBean> getGmUser() {
        return gmUser;
    }

    /**
     * One element of gmUser; only the picture is kept.
     */
    public static class GmUserBean {
        private String profilePicture;

        public String getProfilePicture() {
            return profilePicture;
        }
    }
}
