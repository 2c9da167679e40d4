/*
 * Holds a color, an image, a price, a specifications string and a ParaBean whose ItemBean points
 * to a GoodItem. The accessors store and return references as given, with no copying or checks.
 */
package krt.wid.tour_gz.bean.cell;

import krt.wid.tour_gz.bean.GoodItem;

public class Cell57 {

    private String color;
    private String img;
    private ParaBean para;
    /**
     * Held as text, so any arithmetic or comparison on price needs parsing first, and a null price
     * must be handled.
     */
    private String price;
    private String specifications;

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSpecifications() {
        return specifications;
    }

    public void setSpecifications(String specifications) {
        this.specifications = specifications;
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
             * The setter keeps the GoodItem reference it is handed, so later changes to that
             * object are visible through this bean and through any other holder of the same
             * object.
             */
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
