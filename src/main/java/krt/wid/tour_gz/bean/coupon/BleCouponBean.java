/*
 * Read-only holder: there are no setters, so its fields keep their defaults unless something
 * writes them directly, such as reflection. The data bean groups three lists, each made of small
 * beans with getters only.
 */
package krt.wid.tour_gz.bean.coupon;

import java.util.List;

/** The beacon activity: today's coupon counts, cards and VR links. */
public class BleCouponBean {
    private String date;
    /**
     * Null when absent, so callers must check it before reaching the three lists.
     */
    private DataBean data;

    public String getDate() {
        return date;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * A list even though each element holds a single count, so reading the day's number means
         * picking an element; an empty or null list gives none.
         */
        private List<CouponNumTodayBean> couponNumToday;
        private List<GgBean> ggList;
        private List<VrBean> vrList;

        public List<CouponNumTodayBean> getCouponNumToday() {
            return couponNumToday;
        }

        public List<GgBean> getGgList() {
            return ggList;
        }

        public List<VrBean> getVrList() {
            return vrList;
        }

        public static class CouponNumTodayBean {
            private int num;

            public int getNum() {
                return num;
            }
        }

        public static class GgBean {
            private String img;

            public String getImg() {
                return img;
            }
        }

        public static class VrBean {
            private String name;
            private String vrImg;
            private String vrUrl;

            public String getName() {
                return name;
            }

            public String getVrImg() {
                return vrImg;
            }

            public String getVrUrl() {
                return vrUrl;
            }
        }
    }
}
