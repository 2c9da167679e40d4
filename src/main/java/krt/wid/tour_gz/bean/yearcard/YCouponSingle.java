/*
 * Read-only flat list of coupon entries. Each ListBean carries both id and cid, plus title, image,
 * price, state and begin and end times, all as Strings.
 */
package krt.wid.tour_gz.bean.yearcard;

import java.util.List;

public class YCouponSingle {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        /**
         * A second identifier beside id; this class does not link the two.
         */
        private String cid;
        private String title;
        private String img;
        private String price;
        private String state;
        private String beginTime;
        private String endTime;

        public String getId() {
            return id;
        }

        public String getCid() {
            return cid;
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
