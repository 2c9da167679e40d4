/*
 * Only the nested DataBean carries data: a name and an informationType, both as text with getters
 * and setters.
 */
package krt.wid.tour_gz.bean;

public class InformationBean {

    /**
     * Being static, it can be created without an outer instance.
     */
    public static class DataBean {
        private String name;
        private String informationType;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getInformationType() {
            return informationType;
        }

        public void setInformationType(String informationType) {
            this.informationType = informationType;
        }
    }
}
