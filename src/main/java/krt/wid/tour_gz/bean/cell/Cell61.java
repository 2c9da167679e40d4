/*
 * Holds a name and a nested Para1Bean whose ItemBean carries lat and lng strings. The accessors
 * only read or replace fields.
 */
package krt.wid.tour_gz.bean.cell;

public class Cell61 {

    private String name;
    /**
     * Named para1 rather than para, so its accessors are getPara1 and setPara1, and code written
     * against getPara on the other cell classes will not compile against this one.
     */
    private Para1Bean para1;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Para1Bean getPara1() {
        return para1;
    }

    public void setPara1(Para1Bean para1) {
        this.para1 = para1;
    }

    public static class Para1Bean {

        private ItemBean item;

        public ItemBean getItem() {
            return item;
        }

        public void setItem(ItemBean item) {
            this.item = item;
        }

        public static class ItemBean {

            private String lat;
            private String lng;

            public String getLat() {
                return lat;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }

            public String getLng() {
                return lng;
            }

            public void setLng(String lng) {
                this.lng = lng;
            }
        }
    }
}
