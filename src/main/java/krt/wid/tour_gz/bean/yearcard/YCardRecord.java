/*
 * Read-only response wrapper holding a code, a message and a list of day entries. Each DataBean
 * day carries its date, weekday, holiday name, throttle name and a list of ListBean items that
 * hold only a name.
 */
package krt.wid.tour_gz.bean.yearcard;

import java.util.List;

public class YCardRecord {
    /**
     * Held as text, so any status check has to compare strings.
     */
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
        private String date;
        private String weekday;
        private String holidayName;
        private String throttleName;
        /**
         * Null when absent; it is returned as it is.
         */
        private List<ListBean> list;

        public String getDate() {
            return date;
        }

        public String getWeekday() {
            return weekday;
        }

        public String getHolidayName() {
            return holidayName;
        }

        public String getThrottleName() {
            return throttleName;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
