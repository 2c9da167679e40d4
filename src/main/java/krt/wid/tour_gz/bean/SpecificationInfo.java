package krt.wid.tour_gz.bean;

public class SpecificationInfo {

    public static class GlistBean {
        /** option ids joined by ',' */
        private String id;

        public String getId() {
            return id;
        }
    }
}
