/*
 * Describes one spec group, a title and its options; each option has an id and name that only
 * parsing fills, plus enable and select flags that can be changed through setters.
 */
package krt.wid.tour_gz.bean;

import java.util.List;

/** A spec group of a goods item (e.g. colour) with its options. */
public class SpecificationBean {
    private String title;
    private List<DataBean> list;

    public String getTitle() {
        return title;
    }

    public List<DataBean> getList() {
        return list;
    }

    public static class DataBean {
        private String id;
        private String name;
        /**
         * Both flags start false when absent, so an option reads as not enabled and not selected
         * until set.
         */
        private boolean enable;
        private boolean select;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
