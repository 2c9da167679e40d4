/*
 * Wraps a list of places, each with a name, an address, an image url, a type and a location
 * string, all mutable through setters and null until set.
 */
package krt.wid.tour_gz.bean;

import java.util.List;

/** Points of interest near the user. */
public class PoiInfoBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String name;
        private String address;
        private String img;
        private String type;
        /** "lat,lng" */
        private String locationPoint;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Returns the raw text with no parsing; splitting "23.1,113.2" at the comma gives lat 23.1
         * and lng 113.2, and nothing here rejects a value lacking the comma.
         */
        public String getLocationPoint() {
            return locationPoint;
        }

        /**
         * Stores the string as given; the lat,lng shape is not checked.
         */
        public void setLocationPoint(String locationPoint) {
            this.locationPoint = locationPoint;
        }
    }
}
