/*
 * Holds one record's text fields (area_info, trueName, mobile) alongside names and images for
 * default, edit and delete entries, plus a para/item pair carrying an id and its own default_val.
 * Every value is a String reference kept as given and null until set, with no parsing or
 * validation.
 */
package krt.wid.tour_gz.bean.cell;

public class Cell38 {

    private String area_info;
    /**
     * defaultImg0 and defaultImg1 are independent fields; nothing here chooses between them, so
     * that choice sits with the code that reads them.
     */
    private String defaultImg0;
    private String defaultImg1;
    private String defaultName;
    /**
     * This default_val is separate from ParaBean.ItemBean's default_val; setting one leaves the
     * other untouched, so code that needs them to match must set both.
     */
    private String default_val;
    private String deleteImg;
    private String deleteName;
    private String editImg;
    private String editName;
    /**
     * mobile is an unchecked String, so leading zeros or a plus sign survive as written, which a
     * numeric type would lose.
     */
    private String mobile;
    private ParaBean para;
    private String trueName;

    public String getArea_info() {
        return area_info;
    }

    public void setArea_info(String area_info) {
        this.area_info = area_info;
    }

    public String getDefaultImg0() {
        return defaultImg0;
    }

    public void setDefaultImg0(String defaultImg0) {
        this.defaultImg0 = defaultImg0;
    }

    public String getDefaultImg1() {
        return defaultImg1;
    }

    public void setDefaultImg1(String defaultImg1) {
        this.defaultImg1 = defaultImg1;
    }

    public String getDefaultName() {
        return defaultName;
    }

    public void setDefaultName(String defaultName) {
        this.defaultName = defaultName;
    }

    public String getDefault_val() {
        return default_val;
    }

    public void setDefault_val(String default_val) {
        this.default_val = default_val;
    }

    public String getDeleteImg() {
        return deleteImg;
    }

    public void setDeleteImg(String deleteImg) {
        this.deleteImg = deleteImg;
    }

    public String getDeleteName() {
        return deleteName;
    }

    public void setDeleteName(String deleteName) {
        this.deleteName = deleteName;
    }

    public String getEditImg() {
        return editImg;
    }

    public void setEditImg(String editImg) {
        this.editImg = editImg;
    }

    public String getEditName() {
        return editName;
    }

    public void setEditName(String editName) {
        this.editName = editName;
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

    public static class ParaBean {

        private ItemBean item;

        public ItemBean getItem() {
            return item;
        }

        public void setItem(ItemBean item) {
            this.item = item;
        }

        /**
         * Reached through getPara().getItem(), either of which may return null before it is set;
         * id is a String, so ids compare by equals rather than numerically.
         */
        public static class ItemBean {

            private String default_val;
            private String id;

            public String getDefault_val() {
                return default_val;
            }

            public void setDefault_val(String default_val) {
                this.default_val = default_val;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
