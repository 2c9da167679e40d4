/*
 * Holds title, topicImg, vedioIcon and vrIcon strings, plus a ParaBean whose ItemBean carries only
 * a url. All members are plain fields with direct accessors, so unset values read as null.
 */
package krt.wid.tour_gz.bean.cell;

public class Cell124 {

    private ParaBean para;
    private String title;
    private String topicImg;
    /**
     * The accessors for this field are getVedioIcon and setVedioIcon, matching the field name as
     * spelled; Cell125 names its counterpart videoIcon.
     */
    private String vedioIcon;
    private String vrIcon;

    /**
     * Null until set, so code that reaches item.url must check both para and item first.
     */
    public ParaBean getPara() {
        return para;
    }

    public void setPara(ParaBean para) {
        this.para = para;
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

    public String getVedioIcon() {
        return vedioIcon;
    }

    public void setVedioIcon(String vedioIcon) {
        this.vedioIcon = vedioIcon;
    }

    public String getVrIcon() {
        return vrIcon;
    }

    public void setVrIcon(String vrIcon) {
        this.vrIcon = vrIcon;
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
         * A url is the only thing this item holds, and it is not checked for form or emptiness.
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
