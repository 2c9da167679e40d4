/*
 * Groups three downloaded packs: imgJson and jsonJson each carry a version string and two lists of
 * NewDataBean entries, newData and delData, while mapJson carries only newData, a list of placed
 * map items. The image and json packs share one entry type, JsonJsonBean.NewDataBean, which holds
 * an int id, a name, a source url and a local path that stays null until it is set. Each map item
 * has an int id, an integer rectangle x, y, w, h and a jsonlist of detail entries. All of these
 * classes are plain holders with no logic, so no version comparison, download or deletion happens
 * here.
 */
package krt.wid.tour_gz.bean.map;

import java.util.List;

/** The offline resource packs of the animated guide: images, models and map items. */
public class MapBean {
    /**
     * Image pack; its lists use JsonJsonBean.NewDataBean, the same entry type as jsonJson.
     */
    private ImgJsonBean imgJson;
    private JsonJsonBean jsonJson;
    /**
     * The map pack has no version and no delData, unlike the other two packs.
     */
    private MapJsonBean mapJson;

    public ImgJsonBean getImgJson() {
        return imgJson;
    }

    public void setImgJson(ImgJsonBean imgJson) {
        this.imgJson = imgJson;
    }

    public JsonJsonBean getJsonJson() {
        return jsonJson;
    }

    public void setJsonJson(JsonJsonBean jsonJson) {
        this.jsonJson = jsonJson;
    }

    public MapJsonBean getMapJson() {
        return mapJson;
    }

    public void setMapJson(MapJsonBean mapJson) {
        this.mapJson = mapJson;
    }

    /**
     * Has the same shape as JsonJsonBean but no entry class of its own, so any change to
     * JsonJsonBean.NewDataBean changes this pack's entries too.
     */
    public static class ImgJsonBean {
        /**
         * Kept as text; nothing here orders versions, so a caller that compares them must define
         * how.
         */
        private String version;
        private List<JsonJsonBean.NewDataBean> newData;
        private List<JsonJsonBean.NewDataBean> delData;

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public List<JsonJsonBean.NewDataBean> getNewData() {
            return newData;
        }

        public void setNewData(List<JsonJsonBean.NewDataBean> newData) {
            this.newData = newData;
        }

        public List<JsonJsonBean.NewDataBean> getDelData() {
            return delData;
        }

        public void setDelData(List<JsonJsonBean.NewDataBean> delData) {
            this.delData = delData;
        }
    }

    public static class JsonJsonBean {
        private String version;
        private List<NewDataBean> newData;
        private List<NewDataBean> delData;

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public List<NewDataBean> getNewData() {
            return newData;
        }

        public void setNewData(List<NewDataBean> newData) {
            this.newData = newData;
        }

        public List<NewDataBean> getDelData() {
            return delData;
        }

        public void setDelData(List<NewDataBean> delData) {
            this.delData = delData;
        }

        public static class NewDataBean {
            /**
             * Primitive int, so an entry without an id reads as 0, not null.
             */
            private int id;
            private String name;
            /**
             * Source address of the resource; local is a separate field that holds the path of the
             * downloaded copy.
             */
            private String url;
            /** path of the downloaded file */
            private String local;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getLocal() {
                return local;
            }

            public void setLocal(String local) {
                this.local = local;
            }
        }
    }

    public static class MapJsonBean {
        private List<NewDataBeanX> newData;

        public List<NewDataBeanX> getNewData() {
            return newData;
        }

        public void setNewData(List<NewDataBeanX> newData) {
            this.newData = newData;
        }

        /**
         * One map item; its position and size are integers, and it may list several detail entries
         * in jsonlist.
         */
        public static class NewDataBeanX {
            private int id;
            /**
             * x, y, w and h default to 0 when absent, and this class sets no unit for them.
             */
            private int x;
            private int y;
            private int w;
            private int h;
            /**
             * Null when absent; the getter returns the field as it is, with no empty-list default.
             */
            private List<JsonlistBean> jsonlist;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getX() {
                return x;
            }

            public void setX(int x) {
                this.x = x;
            }

            public int getY() {
                return y;
            }

            public void setY(int y) {
                this.y = y;
            }

            public int getW() {
                return w;
            }

            public void setW(int w) {
                this.w = w;
            }

            public int getH() {
                return h;
            }

            public void setH(int h) {
                this.h = h;
            }

            public List<JsonlistBean> getJsonlist() {
                return jsonlist;
            }

            public void setJsonlist(List<JsonlistBean> jsonlist) {
                this.jsonlist = jsonlist;
            }

            /**
             * Detail entry of a map item; every field is a String, including id, lat and lng,
             * which look numeric.
             */
            public static class JsonlistBean {
                private String id;
                private String jsonfile;
                private String soundurl;
                /**
                 * lat and lng are text, so a caller must parse them to numbers before any map use
                 * and must handle null or malformed values itself.
                 */
                private String lat;
                private String lng;
                private String mapurl;
                private String viewImg;
                private String vrUrl;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getJsonfile() {
                    return jsonfile;
                }

                public void setJsonfile(String jsonfile) {
                    this.jsonfile = jsonfile;
                }

                public String getSoundurl() {
                    return soundurl;
                }

                public void setSoundurl(String soundurl) {
                    this.soundurl = soundurl;
                }

                public String getLat() {
                    return lat;
                }

                public void setLat(String lat) {
                    this.lat = lat;
                }

                public String getLng() {
                    return lng;
                }

                public void setLng(String lng) {
                    this.lng = lng;
                }

                public String getMapurl() {
                    return mapurl;
                }

                public void setMapurl(String mapurl) {
                    this.mapurl = mapurl;
                }

                public void setViewImg(String viewImg) {
                    this.viewImg = viewImg;
                }

                public String getVrUrl() {
                    return vrUrl;
                }

                public void setVrUrl(String vrUrl) {
                    this.vrUrl = vrUrl;
                }
            }
        }
    }
}
