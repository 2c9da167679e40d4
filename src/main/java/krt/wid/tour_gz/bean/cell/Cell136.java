/*
 * Holds a title and a list of ParaBeanX entries, each with its own float star, theme, title and
 * topicImg, plus a ParaBean that pairs a type with an ItemBean holding a url. The name ParaBean is
 * reused one level down, inside ParaBeanX, so its full type is Cell136.ParaBeanX.ParaBean. The
 * list is kept by reference, so changes made through a caller's list show in getPara.
 */
package krt.wid.tour_gz.bean.cell;

import java.util.List;

public class Cell136 {

    /**
     * Here para is a List rather than a single object, and it is null until set, which is not the
     * same as an empty list.
     */
    private List<ParaBeanX> para;
    private String title;

    public List<ParaBeanX> getPara() {
        return para;
    }

    public void setPara(List<ParaBeanX> para) {
        this.para = para;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static class ParaBeanX {

        private ParaBean para;
        /**
         * A primitive float, so an entry whose star was never set reads 0.0, the same as an
         * explicit zero.
         */
        private float star;
        private String theme;
        /**
         * This entry-level title is separate from the outer Cell136 title, so setting one leaves
         * the other unchanged.
         */
        private String title;
        private String topicImg;

        public ParaBean getPara() {
            return para;
        }

        public void setPara(ParaBean para) {
            this.para = para;
        }

        public float getStar() {
            return star;
        }

        public void setStar(float star) {
            this.star = star;
        }

        public String getTheme() {
            return theme;
        }

        public void setTheme(String theme) {
            this.theme = theme;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTopicImg() {
            return topicImg;
        }

        public void setTopicImg(String topicImg) {
            this.topicImg = topicImg;
        }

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
             * Each entry's item holds only a url, which may be null even when para and item exist.
             */
            public static class ItemBean {

                private String url;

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
