/*
 * Repeats the Cell52 fields and adds two more nested objects, paraVideo and paraVr, each ending in
 * an item url, plus videoBackImg and vrBackImg strings. The three para objects are filled and read
 * independently, so any of them may be null while the others are set. Values are stored as given
 * and returned unchanged; the class chooses nothing between para, paraVideo and paraVr and leaves
 * that to its callers.
 */
package krt.wid.tour_gz.bean.cell;

public class Cell52_1 {

    private String img;
    private String num;
    private ParaBean para;
    /**
     * paraVideo carries its own type field while paraVr has none, so code treating the two alike
     * cannot call getType on a ParaVrBean.
     */
    private ParaVideoBean paraVideo;
    private ParaVrBean paraVr;
    private String picture;
    /**
     * videoBackImg and vrBackImg are plain strings with no link to the url in paraVideo or paraVr;
     * setting one never updates the other.
     */
    private String videoBackImg;
    private String vrBackImg;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public ParaBean getPara() {
        return para;
    }

    public void setPara(ParaBean para) {
        this.para = para;
    }

    public ParaVideoBean getParaVideo() {
        return paraVideo;
    }

    public void setParaVideo(ParaVideoBean paraVideo) {
        this.paraVideo = paraVideo;
    }

    public ParaVrBean getParaVr() {
        return paraVr;
    }

    public void setParaVr(ParaVrBean paraVr) {
        this.paraVr = paraVr;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getVideoBackImg() {
        return videoBackImg;
    }

    public void setVideoBackImg(String videoBackImg) {
        this.videoBackImg = videoBackImg;
    }

    public String getVrBackImg() {
        return vrBackImg;
    }

    public void setVrBackImg(String vrBackImg) {
        this.vrBackImg = vrBackImg;
    }

    public static class ParaBean {

        private ItemBean item;

        public ItemBean getItem() {
            return item;
        }

        public void setItem(ItemBean item) {
            this.item = item;
        }

        /**
         * Here type lives on the item, matching Cell52; reaching it takes
         * getPara().getItem().getType(), with a null check at each step.
         */
        public static class ItemBean {

            private String id;
            private String type;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }

    public static class ParaVideoBean {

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

            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }

    /**
     * ParaVideoBean.ItemBean and ParaVrBean.ItemBean each hold only a url, yet they are different
     * static types, so one cannot be passed where the other is expected.
     */
    public static class ParaVrBean {

        private ItemBean item;

        public ItemBean getItem() {
            return item;
        }

        public void setItem(ItemBean item) {
            this.item = item;
        }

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
