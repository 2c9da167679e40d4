/*
 * Read-only coupon listing under one card name. Coupons are grouped: each ListBean has a title and
 * its own couponList, so reaching a coupon takes two levels, list and then couponList. Every
 * coupon field is a String, including price, state and the begin and end times.
 */
package krt.wid.tour_gz.bean.yearcard;

import java.util.List;

public class YCouponBean {
    private String cardName;
    /**
     * Null when absent; getList returns the field as it is, with no empty default.
     */
    private List<ListBean> list;

    public String getCardName() {
        return cardName;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String title;
        private List<CouponListBean> couponList;

        public String getTitle() {
            return title;
        }

        public List<CouponListBean> getCouponList() {
            return couponList;
        }

        public static class CouponListBean {
            private String id;
            private String title;
            private String img;
            private String price;
            /**
             * Held as text; this class does not interpret its values.
             */
            private String state;
            private String beginTime;
            private String endTime;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getImg() {
                return img;
            }

            public String getPrice() {
                return price;
            }

            public String getState() {
                return state;
            }

            public String getBeginTime() {
                return beginTime;
            }

            public String getEndTime() {
                return endTime;
            }
        }
    }
}
