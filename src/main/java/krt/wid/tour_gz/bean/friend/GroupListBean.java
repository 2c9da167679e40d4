/*
 * Read-only except for inGroup, which reads false when absent and can be flipped through its
 * setter, so the list can mark a group locally.
 */
package krt.wid.tour_gz.bean.friend;

/** A group the member may be moved to. */
public class GroupListBean {
    private String id;
    private String groupName;
    private String pic;
    private boolean inGroup;

    public String getId() {
        return id;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getPic() {
        return pic;
    }

    public boolean isInGroup() {
        return inGroup;
    }

    public void setInGroup(boolean inGroup) {
        this.inGroup = inGroup;
    }
}
