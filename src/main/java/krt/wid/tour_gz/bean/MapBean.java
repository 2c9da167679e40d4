/*
 * Holds the tiles to place on a map: each DataBean pairs a type and an image url with an x/y
 * origin and a width and height, plus a CityModelBean carrying a code. No field has a setter, so
 * values come only from reflective parsing.
 */
package krt.wid.tour_gz.bean;

import java.util.List;

/** The tiles of the promotional map (LocationFragment); not the resource packs of bean.map.MapBean. */
public class MapBean {
    private List<DataBean> list;

    public List<DataBean> getList() {
        return list;
    }

    public static class DataBean {
        private String type;
        private String url;
        /**
         * A coordinate or size key absent from the input reads as 0, and an absent cityModel reads
         * as null.
         */
        private int x;
        private int y;
        private int width;
        private int height;
        private CityModelBean cityModel;

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public int getX() {
            return x;
        }

        public int getY() {
            return y;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public CityModelBean getCityModel() {
            return cityModel;
        }

        public static class CityModelBean {
            private String code;

            public String getCode() {
                return code;
            }
        }
    }
}
