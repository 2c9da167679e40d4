/*
 * Read-only list of places plus one guide text. Each DataBean has an id, enterpriceNo, name, main
 * image, address, num and star rating, all as Strings with getters only.
 */
package krt.wid.tour_gz.bean.yearcard;

import java.util.List;

public class YCardScenicSpot {
    private String guide;
    private List<DataBean> data;

    public String getGuide() {
        return guide;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String enterpriceNo;
        private String name;
        private String mainImg;
        private String address;
        /**
         * Text, so it must be parsed before use as a count.
         */
        private String num;
        /**
         * A String, so it must be parsed before any numeric comparison.
         */
        private String starRating;

        public String getId() {
            return id;
        }

        public String getEnterpriceNo() {
            return enterpriceNo;
        }

        public String getName() {
            return name;
        }

        public String getMainImg() {
            return mainImg;
        }

        public String getAddress() {
            return address;
        }

        public String getNum() {
            return num;
        }

        public String getStarRating() {
            return starRating;
        }
    }
}
