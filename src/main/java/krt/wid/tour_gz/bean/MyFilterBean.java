/*
 * Collects the key, type and value triples chosen in a filter tab into one list that callers build
 * with the setters and read back whole.
 */
package krt.wid.tour_gz.bean;

import java.util.List;

/** The options picked in a filter tab. */
public class MyFilterBean {
    /**
     * Stored by reference as given, so a change made through getBeanList is seen by every holder
     * of that list; it is null until setBeanList is called.
     */
    private List<ParamBean> beanList;

    public List<ParamBean> getBeanList() {
        return beanList;
    }

    public void setBeanList(List<ParamBean> beanList) {
        this.beanList = beanList;
    }

    public static class ParamBean {
        private String key;
        private String type;
        private String value;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
