/*
 * Holds name, theme, topicImg, videoIcon and vrIcon strings, plus a ParaBean whose type string
 * sits beside an ItemBean holding one id. Setters replace the stored reference and getters return
 * it unchanged, so unset fields are null.
 */
package krt.wid.tour_gz.bean.cell;

public class Cell125 {

    private String name;
    private ParaBean para;
    /**
     * theme is free text, and no set of allowed values is enforced.
     */
    private String theme;
    private String topicImg;
    private String videoIcon;
    private String vrIcon;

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

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public String getTopicImg() {
        return topicImg;
    }

    public void setTopicImg(String topicImg) {
        this.topicImg = topicImg;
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
     * Because it is static and nested, a ParaBean can be built and filled on its own before
     * setPara attaches it. Later changes to that object show through getPara, because the
     * reference is stored rather than copied.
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

        public static class ItemBean {

            private String id;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
