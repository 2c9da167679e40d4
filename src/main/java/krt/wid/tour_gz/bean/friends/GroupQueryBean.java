/*
 * Holds a group's member ids as one string beside a list of member records; it has no setters, so
 * nothing in this class assigns them.
 */
package krt.wid.tour_gz.bean.friends;

import java.util.List;

/** The members of a group. */
public class GroupQueryBean {
    private String userIds;
    private List<GroupMemberDataBean> userData;

    public String getUserIds() {
        return userIds;
    }

    public List<GroupMemberDataBean> getUserData() {
        return userData;
    }
}
