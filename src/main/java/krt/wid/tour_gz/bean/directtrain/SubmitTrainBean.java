/*
 * Built up on the client through setters: contact details, a coupon id, passengers in userList and
 * chosen car entries in datalist. Every field starts null, so any part that is never set stays
 * null in the order.
 */
package krt.wid.tour_gz.bean.directtrain;

import java.util.List;

/** A shuttle order, sent to the server as JSON. */
public class SubmitTrainBean {
    /**
     * Null until setId is called.
     */
    private String id;
    private String couponid;
    /**
     * Sits beside the per-passenger idcard in UserListBean; the two are set independently, and
     * nothing keeps them in step.
     */
    private String idcard;
    private String distributorId;
    private String linkname;
    private String linktel;
    private String remark;
    private List<UserListBean> userList;
    private List<DatalistBean> datalist;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCouponid() {
        return couponid;
    }

    public void setCouponid(String couponid) {
        this.couponid = couponid;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getDistributorId() {
        return distributorId;
    }

    public void setDistributorId(String distributorId) {
        this.distributorId = distributorId;
    }

    public String getLinkname() {
        return linkname;
    }

    public void setLinkname(String linkname) {
        this.linkname = linkname;
    }

    public String getLinktel() {
        return linktel;
    }

    public void setLinktel(String linktel) {
        this.linktel = linktel;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<UserListBean> getUserList() {
        return userList;
    }

    /**
     * Stores the given list reference as is, so later changes to that list show up in this order.
     */
    public void setUserList(List<UserListBean> userList) {
        this.userList = userList;
    }

    public List<DatalistBean> getDatalist() {
        return datalist;
    }

    /**
     * Same as setUserList: the reference is kept, not a copy.
     */
    public void setDatalist(List<DatalistBean> datalist) {
        this.datalist = datalist;
    }

    /**
     * One passenger: a name and an id card, both null until set.
     */
    public static class UserListBean {
        private String name;
        private String idcard;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIdcard() {
            return idcard;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }
    }

    public static class DatalistBean {
        /**
         * Has the same field name as the gsp on DirectCardMap's car entries.
         */
        private String gsp;
        /**
         * A String, not an int, so callers convert counts to text before setting them.
         */
        private String num;

        public String getGsp() {
            return gsp;
        }

        public void setGsp(String gsp) {
            this.gsp = gsp;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }
}
