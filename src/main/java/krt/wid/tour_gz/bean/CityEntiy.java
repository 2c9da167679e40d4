/*
 * Forms a three-level tree: a province holds cities, and each city holds counties. Only the county
 * level carries a code, so provinces and cities are told apart by name alone. Every level has
 * setters, so the tree can be built in code or filled by a parser before it is cached.
 */
package krt.wid.tour_gz.bean;

import java.util.List;

/** A province with its cities and counties; cached as JSON by the address page. */
public class CityEntiy {
    private String name;
    /**
     * Null when the province has no city list. Callers walking the tree need to check this.
     */
    private List<CityBean> city;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityBean> getCity() {
        return city;
    }

    public void setCity(List<CityBean> city) {
        this.city = city;
    }

    public static class CityBean {
        private String name;
        /**
         * Null when the city has no county list.
         */
        private List<CountyBean> county;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<CountyBean> getCounty() {
            return county;
        }

        public void setCounty(List<CountyBean> county) {
            this.county = county;
        }

        public static class CountyBean {
            private String name;
            /**
             * The only code in the tree. A chosen county is identified by it.
             */
            private String code;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }
        }
    }
}
