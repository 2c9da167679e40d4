/*
 * Carries a cell's name, right-side image and goods choice type, plus a para whose item wraps one
 * GoodItem. Accessors only store and return references, so the GoodItem passed to setGooditem is
 * the same object later returned, and changes made to it are visible through this cell.
 */
package krt.wid.tour_gz.bean.cell;

import krt.wid.tour_gz.bean.GoodItem;

public class Cell58 {
    private String name;
    private String rightImg;
    private String goodsChoiceType;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRightImg() {
        return rightImg;
    }

    public void setRightImg(String rightImg) {
        this.rightImg = rightImg;
    }

    public String getGoodsChoiceType() {
        return goodsChoiceType;
    }

    public void setGoodsChoiceType(String goodsChoiceType) {
        this.goodsChoiceType = goodsChoiceType;
    }

    /**
     * para is declared after the accessors above, but where a field is declared has no effect on
     * behaviour.
     */
    private ParaBean para;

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

        /**
         * The item holds a single reference, which stays null until setGooditem is called.
         */
        public static class ItemBean {

            private GoodItem gooditem;

            public GoodItem getGooditem() {
                return gooditem;
            }

            public void setGooditem(GoodItem gooditem) {
                this.gooditem = gooditem;
            }

        }
    }
}
