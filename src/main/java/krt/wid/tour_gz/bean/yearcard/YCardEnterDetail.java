/*
 * Read-only detail record: card image, name, title, start and end times, info, count and price,
 * plus a list of ListBean entries with their own image, title, time range and price. Every value,
 * including times, count and price, is a String, so callers parse them for arithmetic or date
 * logic. No class here has setters.
 */
package krt.wid.tour_gz.bean.yearcard;

import java.util.List;

public class YCardEnterDetail {
    private String img;
    private String cardName;
    private String title;
    private String startTime;
    private String endTime;
    private String info;
    /**
     * Text, not an int, so it must be parsed before counting and may be null.
     */
    private String num;
    private String price;
    private List<ListBean> list;

    public String getImg() {
        return img;
    }

    public String getCardName() {
        return cardName;
    }

    public String getTitle() {
        return title;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getInfo() {
        return info;
    }

    public String getNum() {
        return num;
    }

    public String getPrice() {
        return price;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String img;
        private String title;
        /**
         * Entries name their start time beginTime, while the outer record uses startTime.
         */
        private String beginTime;
        private String endTime;
        private String price;

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getPrice() {
            return price;
        }
    }
}
