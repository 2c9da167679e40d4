/*
 * Read-only response wrapper of a code, a message and a list of shop items. Each DataBean holds
 * id, title, card name, image, info, two prices (price and oprice), num and couponNum, all as
 * Strings, so any price difference or count check needs parsing first.
 */
package krt.wid.tour_gz.bean.yearcard;

import java.util.List;

public class YCouponShop {
    private String code;
    private String msg;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String title;
        private String cardName;
        private String img;
        private String info;
        private String price;
        /**
         * Kept apart from price; this class computes no relation between the two.
         */
        private String oprice;
        private String num;
        private String couponNum;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCardName() {
            return cardName;
        }

        public String getImg() {
            return img;
        }

        public String getInfo() {
            return info;
        }

        public String getPrice() {
            return price;
        }

        public String getOprice() {
            return oprice;
        }

        public String getNum() {
            return num;
        }

        public String getCouponNum() {
            return couponNum;
        }
    }
}
