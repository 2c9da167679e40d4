/*
 * Holds img, num and picture strings plus a para whose item carries an id and a type; unlike most
 * cells here, the type sits on the item, not on ParaBean.
 */
package krt.wid.tour_gz.bean.cell;

public class Cell52 {

    private String img;
    /**
     * num is a String, so no count or range is enforced, and "" or null pass through unchanged.
     */
    private String num;
    private ParaBean para;
    private String picture;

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

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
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
         * Reach id and type through getPara().getItem(), guarding both steps since each is null
         * until set.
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
}
