/*
 * Read-only holder with getters only, grouping an operator bean and two coupon lists.
 */
package krt.wid.tour_gz.bean.coupon;

import java.util.List;

/** A beacon's operator with its coupons and their use. */
public class BleCouponDetailBean {
    private OperateEnterpriceBean operateEnterprice;
    /**
     * Null rather than an empty list when absent, so callers must check it before iterating.
     */
    private List<CouponListBean> couponList;
    /**
     * Uses the top-level UseCouponBean, while couponList uses the nested CouponListBean; both have
     * only an id and an img, yet they are separate types.
     */
    private List<UseCouponBean> couponUseList;

    public OperateEnterpriceBean getOperateEnterprice() {
        return operateEnterprice;
    }

    public List<CouponListBean> getCouponList() {
        return couponList;
    }

    public List<UseCouponBean> getCouponUseList() {
        return couponUseList;
    }

    public static class OperateEnterpriceBean {
        private String name;
        private String companyProfile;

        public String getName() {
            return name;
        }

        public String getCompanyProfile() {
            return companyProfile;
        }
    }

    public static class CouponListBean {
        private String id;
        private String img;

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }
    }
}
