/*
 * Describes one entry with a title, a theme, a day count, a price, a list of picture strings and
 * two icon strings. It also holds a para object with a type and an item with a url. There is no
 * logic: setters store values as given and getters return them, with all fields null on a new
 * instance.
 */
package krt.wid.tour_gz.bean.cell;

import java.util.List;

public class Cell95 {

    /**
     * days and price are Strings, so no arithmetic or range check applies here.
     */
    private String days;
    private ParaBean para;
    /**
     * Stored and returned by reference without copying. It may be null or empty, so callers must
     * check before indexing into it.
     */
    private List<String> pics;
    private String price;
    private String theme;
    private String title;
    /**
     * Both icon fields are plain Strings with no logic attached.
     */
    private String videoIcon;
    private String vrIcon;

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public ParaBean getPara() {
        return para;
    }

    public void setPara(ParaBean para) {
        this.para = para;
    }

    public List<String> getPics() {
        return pics;
    }

    public void setPics(List<String> pics) {
        this.pics = pics;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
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
