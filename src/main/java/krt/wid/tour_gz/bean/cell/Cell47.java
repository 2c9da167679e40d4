/*
 * Holds img, lineImg and name strings plus a para whose item holds one url; there is no type field
 * at either level.
 */
package krt.wid.tour_gz.bean.cell;

public class Cell47 {

    private String img;
    private String lineImg;
    private String name;
    private ParaBean para;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getLineImg() {
        return lineImg;
    }

    public void setLineImg(String lineImg) {
        this.lineImg = lineImg;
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

    /**
     * Unlike most ParaBean types in this package it has no type field, only item, so code written
     * against Cell44's ParaBean will not compile against this one.
     */
    public static class ParaBean {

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
