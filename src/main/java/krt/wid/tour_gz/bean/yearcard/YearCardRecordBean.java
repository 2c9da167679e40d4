/*
 * The outer class holds nothing itself; its nested UseListBean is a read-only name with an insert
 * time, both of them text.
 */
package krt.wid.tour_gz.bean.yearcard;

public class YearCardRecordBean {

    public static class UseListBean {
        private String name;
        private String insertTime;

        public String getName() {
            return name;
        }

        public String getInsertTime() {
            return insertTime;
        }
    }
}
