/*
 * Pairs an image with a para object whose single item holds an enterprise number. Para and item
 * start null, so reading it through getPara().getItem() needs a check at each step.
 */
package krt.wid.tour_gz.bean.cell;

public class Cell99 {

    private String img;
    private ParaBean para;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public ParaBean getPara() {
        return para;
    }

    public void setPara(ParaBean para) {
        this.para = para;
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
             * Spelled enterPriceNo with a capital P, unlike enterpriceNo in Cell90, so the getter
             * names differ too.
             */
            private String enterPriceNo;

            public String getEnterPriceNo() {
                return enterPriceNo;
            }

            public void setEnterPriceNo(String enterPriceNo) {
                this.enterPriceNo = enterPriceNo;
            }
        }
    }
}
