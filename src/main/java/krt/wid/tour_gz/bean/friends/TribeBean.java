/*
 * Read-only tribe record whose group list holds nested GroupBean entries. Only GroupBean's inGroup
 * flag has a setter, so it is the one value a caller can change after the object is built.
 */
package krt.wid.tour_gz.bean.friends;

import java.util.List;

/** A tribe with its groups. */
public class TribeBean {
    private String code;
    private String title;
    private String remark;
    private String pic;
    private List<GroupBean> group;

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public String getRemark() {
        return remark;
    }

    public String getPic() {
        return pic;
    }

    public List<GroupBean> getGroup() {
        return group;
    }

    public static class GroupBean {
        private String id;
        private String groupName;
        private String pic;
        /**
         * Primitive boolean, so it reads false until it is set.
         */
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
}
