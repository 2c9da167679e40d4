/*
 * Read-only except for each car entry's state. Cars are nested under dates, so a chosen car is
 * found by walking carList and then each date's list.
 */
package krt.wid.tour_gz.bean.directtrain;

import java.util.List;

/** The shuttle booking form: dates with their cars and the year-card count. */
public class DirectCardMap {
    /**
     * A String, so it must be parsed before any numeric comparison.
     */
    private String yearcard;
    private String noteDetail;
    private List<CarListBean> carList;

    public String getYearcard() {
        return yearcard;
    }

    public String getNoteDetail() {
        return noteDetail;
    }

    public List<CarListBean> getCarList() {
        return carList;
    }

    public static class CarListBean {
        private String weekday;
        private String datetime;
        private List<ListBean> list;

        public String getWeekday() {
            return weekday;
        }

        public String getDatetime() {
            return datetime;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String gsp;
            private String pwname;
            private String typeName;
            private String storePrice;
            /** 1 when picked */
            private int state;

            public String getGsp() {
                return gsp;
            }

            public String getPwname() {
                return pwname;
            }

            public String getTypeName() {
                return typeName;
            }

            public String getStorePrice() {
                return storePrice;
            }

            /**
             * Defaults to 0 when absent, so an entry starts unpicked unless the data says 1.
             */
            public int getState() {
                return state;
            }

            /**
             * The only setter in the form, so picking a car changes this field and nothing else
             * here.
             */
            public void setState(int state) {
                this.state = state;
            }
        }
    }
}
