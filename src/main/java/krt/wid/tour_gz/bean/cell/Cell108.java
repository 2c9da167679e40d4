/*
 * Holds an address entry with name, phone, area text, two image strings and a default_val string.
 * A nested ParaBean has an ItemBean with its own default_val and an id. The outer and inner
 * default_val are separate fields, and setting one never changes the other, so code must set both
 * when they should agree.
 */
package krt.wid.tour_gz.bean.cell;

public class Cell108 {

    private String area_info;
    /**
     * defaultImg0 and defaultImg1 are independent strings, and which one a screen uses is not
     * decided here.
     */
    private String defaultImg0;
    private String defaultImg1;
    /**
     * Separate from para.item.default_val; this bean does not copy between them.
     */
    private String default_val;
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

    public String getDefault_val() {
        return default_val;
    }

    public void setDefault_val(String default_val) {
        this.default_val = default_val;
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
     * Has no type field, unlike the ParaBean of several other cell beans.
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
             * Null until set, and may differ from the outer default_val.
             */
            private String default_val;
            /**
             * Null until setId runs.
             */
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
