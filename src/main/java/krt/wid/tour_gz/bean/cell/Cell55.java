/*
 * Holds a name, a right-hand image and a ParaBean whose ItemBean carries a single tel string. Each
 * accessor only reads or replaces its field.
 */
package krt.wid.tour_gz.bean.cell;

public class Cell55 {

    private String name;
    private ParaBean para;
    private String rightImg;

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

    public String getRightImg() {
        return rightImg;
    }

    public void setRightImg(String rightImg) {
        this.rightImg = rightImg;
    }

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
             * Kept as a String rather than a number, so leading zeros, spaces or symbols in the
             * value are kept exactly as given.
             */
            private String tel;

            public String getTel() {
                return tel;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }
        }
    }
}
