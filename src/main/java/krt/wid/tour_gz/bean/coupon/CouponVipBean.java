/*
 * Read-only holder of a code and a list of rule beans, each a name with an int useNum that reads 0
 * when absent.
 */
package krt.wid.tour_gz.bean.coupon;

import java.util.List;

public class CouponVipBean {
    private String code;
    /**
     * Null, not empty, when absent.
     */
    private List<CouponRuleListBean> couponRuleList;

    public String getCode() {
        return code;
    }

    public List<CouponRuleListBean> getCouponRuleList() {
        return couponRuleList;
    }

    public static class CouponRuleListBean {
        private String name;
        private int useNum;

        public String getName() {
            return name;
        }

        public int getUseNum() {
            return useNum;
        }
    }
}
