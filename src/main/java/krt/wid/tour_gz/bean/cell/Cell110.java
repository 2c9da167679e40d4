/*
 * Holds an address entry with name, phone, area text and three image strings, plus a ParaBean
 * whose ItemBean carries only an id. Every field has a getter and setter. Reading that id goes
 * through getPara().getItem(), so para and item must be null-checked first.
 */
package krt.wid.tour_gz.bean.cell;

public class Cell110 {

    private String area_info;
    private String deleteImg;
    private String editImg;
    private String lineimg;
    private String mobile;
    /**
     * Null until setPara runs.
     */
    private ParaBean para;
    private String trueName;

    public String getArea_info() {
        return area_info;
    }

    public void setArea_info(String area_info) {
        this.area_info = area_info;
    }

    public String getDeleteImg() {
        return deleteImg;
    }

    public void setDeleteImg(String deleteImg) {
        this.deleteImg = deleteImg;
    }

    public String getEditImg() {
        return editImg;
    }

    public void setEditImg(String editImg) {
        this.editImg = editImg;
    }

    public String getLineimg() {
        return lineimg;
    }

    public void setLineimg(String lineimg) {
        this.lineimg = lineimg;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public ParaBean getPara() {
        return para;
    }

    public void setPara(ParaBean para) {
        this.para = para;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    /**
     * Has only an item and no type field.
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

            /**
             * The one value at the end of the nested chain.
             */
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
