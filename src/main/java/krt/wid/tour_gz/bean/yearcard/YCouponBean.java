package krt.wid.tour_gz.bean.yearcard;

import java.util.List;

public class YCouponBean {
    private String cardName;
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
        }
    }
}
