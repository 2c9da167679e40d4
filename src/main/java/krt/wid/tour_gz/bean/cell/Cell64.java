/*
 * Holds an activity card with activityTime, distance, dwimg, img, name, timeImg and wzimg strings,
 * plus a ParaBean whose ItemBean carries a url. The accessors only read or replace fields, and
 * nothing here derives one field from another.
 */
package krt.wid.tour_gz.bean.cell;

public class Cell64 {

    /**
     * Stored as plain text, with no parsing or format check, so callers that need a real time
     * value must parse it themselves.
     */
    private String activityTime;
    /**
     * A String, so ordering cards by distance requires parsing each value first.
     */
    private String distance;
    private String dwimg;
    private String img;
    private String name;
    private ParaBean para;
    private String timeImg;
    private String wzimg;

    public String getActivityTime() {
        return activityTime;
    }

    public void setActivityTime(String activityTime) {
        this.activityTime = activityTime;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDwimg() {
        return dwimg;
    }

    public void setDwimg(String dwimg) {
        this.dwimg = dwimg;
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

    public ParaBean getPara() {
        return para;
    }

    public void setPara(ParaBean para) {
        this.para = para;
    }

    public String getTimeImg() {
        return timeImg;
    }

    public void setTimeImg(String timeImg) {
        this.timeImg = timeImg;
    }

    public String getWzimg() {
        return wzimg;
    }

    public void setWzimg(String wzimg) {
        this.wzimg = wzimg;
    }

    /**
     * Holds only the item here; unlike several other cells it has no type string.
     */
    public static class ParaBean {

        private ItemBean item;

        public ItemBean getItem() {
            return item;
        }

        public void setItem(ItemBean item) {
            this.item = item;
        }

        /**
         * The url stays null until setUrl is called, so callers must check it before using it.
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
