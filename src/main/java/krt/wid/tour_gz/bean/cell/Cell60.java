/*
 * Holds one list entry with address, distance, several image and icon strings, id, name, title,
 * price and an isBook flag, plus a ParaBean that carries a type string and an ItemBean with a url.
 * The accessors only read or replace fields. The String fields default to null, but isBook
 * defaults to 0.
 */
package krt.wid.tour_gz.bean.cell;

public class Cell60 {

    private String address;
    /**
     * Stored as display text, not as a number, so sorting by distance requires parsing; "2.5" and
     * "10" compare wrongly as strings.
     */
    private String distance;
    private String dwimg;
    private String id;
    /**
     * An int, so when it is never set it reads as 0, unlike the String fields, which read as null;
     * a reader cannot tell an unset value from an explicit 0.
     */
    private int isBook;
    private String mainImg;
    private String name;
    private ParaBean para;
    /**
     * Text, like distance, so a value such as "99.00" keeps its formatting.
     */
    private String price;
    private String title;
    private String videoIcon;
    private String vrIcon;
    private String wzimg;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsBook() {
        return isBook;
    }

    public void setIsBook(int isBook) {
        this.isBook = isBook;
    }

    public String getMainImg() {
        return mainImg;
    }

    public void setMainImg(String mainImg) {
        this.mainImg = mainImg;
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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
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

    public String getWzimg() {
        return wzimg;
    }

    public void setWzimg(String wzimg) {
        this.wzimg = wzimg;
    }

    /**
     * Groups the type string with the ItemBean, and the type can be set or left null independently
     * of the item.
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
         * Carries only a url, which stays null until setUrl is called.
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
