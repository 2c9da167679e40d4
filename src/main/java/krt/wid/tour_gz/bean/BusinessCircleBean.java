/*
 * Offers getters only. backImg is the area's backdrop image, and each list entry gives a
 * merchant's id, name, picture and distance.
 */
package krt.wid.tour_gz.bean;

import java.util.List;

/** A trading area with its merchants. */
public class BusinessCircleBean {
    private String backImg;
    /**
     * Null when the data has no list entry.
     */
    private List<ListBean> list;

    public String getBackImg() {
        return backImg;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        private String name;
        private String pic;
        /** metres */
        private int distance;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public int getDistance() {
            return distance;
        }
    }
}
