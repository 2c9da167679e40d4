/*
 * Wraps one list of ListBean entries, each holding img, name, videoIcon and vrIcon strings and its
 * own ParaBean with a type and an ItemBean of id and url. The list is stored and returned by
 * reference, so adding to or clearing the list a caller passed in changes what getList later
 * returns.
 */
package krt.wid.tour_gz.bean.cell;

import java.util.List;

public class Cell126 {

    /**
     * Null until setList is called, which is not the same as an empty list, so check for null
     * before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Each entry carries its own para, so entries in one list can hold different types and item
     * values.
     */
    public static class ListBean {

        private String img;
        private String name;
        private ParaBean para;
        private String videoIcon;
        private String vrIcon;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public ParaBean getPara() {
            return para;
        }

        public void setPara(ParaBean para) {
            this.para = para;
        }

        public String getVideoIcon() {
            return videoIcon;
        }

        public void setVideoIcon(String videoIcon) {
            this.videoIcon = videoIcon;
        }

        public String getVrIcon() {
            return vrIcon;
        }

        public void setVrIcon(String vrIcon) {
            this.vrIcon = vrIcon;
        }

        /**
         * Because it is nested inside ListBean, code refers to it as Cell126.ListBean.ParaBean.
         */
        public static class ParaBean {

            private ItemBean item;
            private String type;

            public ItemBean getItem() {
                return item;
            }

            public void setItem(ItemBean item) {
                this.item = item;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            /**
             * Holds both id and url, and either may be null independently of the other.
             */
            public static class ItemBean {

                private String id;
                private String url;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }
        }
    }
}
