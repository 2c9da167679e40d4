/*
 * Holds enterpriceNo and mainImg strings, plus a ParaBean whose ItemBean carries a title and a url
 * but, unlike most sibling classes, no id. Accessors read and write fields directly.
 */
package krt.wid.tour_gz.bean.cell;

public class Cell131 {

    /**
     * Kept as a String, so leading zeros or non-digit characters are preserved exactly as given.
     */
    private String enterpriceNo;
    private String mainImg;
    private ParaBean para;

    public String getEnterpriceNo() {
        return enterpriceNo;
    }

    public void setEnterpriceNo(String enterpriceNo) {
        this.enterpriceNo = enterpriceNo;
    }

    public String getMainImg() {
        return mainImg;
    }

    public void setMainImg(String mainImg) {
        this.mainImg = mainImg;
    }

    /**
     * Null until set, so title and url can only be reached after checking both para and getItem()
     * for null.
     */
    public ParaBean getPara() {
        return para;
    }

    public void setPara(ParaBean para) {
        this.para = para;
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

            private String title;
            private String url;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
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
