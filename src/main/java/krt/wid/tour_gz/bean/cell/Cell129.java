/*
 * Holds ten fields: nine strings, among them distance, shareCount, store_price and thumbsUpCount,
 * plus a ParaBean carrying a type and an ItemBean of id and url. Every value, counts included, is
 * text, and the accessors pass it through untouched.
 */
package krt.wid.tour_gz.bean.cell;

public class Cell129 {

    /**
     * distance is a String, so no unit or numeric form is imposed, and formatting or sorting by it
     * needs parsing by the caller.
     */
    private String distance;
    private String img;
    private String name;
    private ParaBean para;
    /**
     * shareCount and thumbsUpCount are Strings rather than ints, so incrementing one means
     * parsing, adding and storing text again; for example, "7" becomes "8" only through that round
     * trip.
     */
    private String shareCount;
    private String store_price;
    private String thumbsUpCount;
    /**
     * name and title are both present and independent, so setting one does not fill the other.
     */
    private String title;
    private String videoIcon;
    private String vrIcon;

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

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

    /**
     * Null until set, so reading item.id or item.url requires checking para and getItem() first.
     */
    public ParaBean getPara() {
        return para;
    }

    public void setPara(ParaBean para) {
        this.para = para;
    }

    public String getShareCount() {
        return shareCount;
    }

    public void setShareCount(String shareCount) {
        this.shareCount = shareCount;
    }

    public String getStore_price() {
        return store_price;
    }

    public void setStore_price(String store_price) {
        this.store_price = store_price;
    }

    public String getThumbsUpCount() {
        return thumbsUpCount;
    }

    public void setThumbsUpCount(String thumbsUpCount) {
        this.thumbsUpCount = thumbsUpCount;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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
