/*
 * Mirrors a nested response: results is a list, each entry has a now object with temperature and
 * code, both Strings; with no setters, only reflective parsing fills it, and a missing level reads
 * null.
 */
package krt.wid.tour_gz.bean;

import java.util.List;

public class Weather {
    private List<ResultsBean> results;

    public List<ResultsBean> getResults() {
        return results;
    }

    public static class ResultsBean {
        private NowBean now;

        public NowBean getNow() {
            return now;
        }

        public static class NowBean {
            private String temperature;
            /** weather icon code */
            private String code;

            public String getTemperature() {
                return temperature;
            }

            public String getCode() {
                return code;
            }
        }
    }
}
