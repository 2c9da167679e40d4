package krt.wid.tour_gz.bean;

import java.util.List;

/** The spec groups of a goods item and its priced spec combinations. */
public class SpecificationInfo {
    private List<SpecificationBean> list;
    private List<GlistBean> glist;

    public List<SpecificationBean> getList() {
        return list;
    }

    public List<GlistBean> getGlist() {
        return glist;
    }

    public static class GlistBean {
        /** option ids joined by ',' */
        private String id;
        private String name;
        private String price;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }
    }
}
