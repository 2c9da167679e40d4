/*
 * Holds a name, a right-hand image and name, a money value and a para object that wraps a single
 * order code. All access goes through plain getters and setters with no validation. Fields start
 * null, so reading the order code through getPara().getItem() needs null checks at each step.
 */
package krt.wid.tour_gz.bean.cell;

public class Cell81 {

    private String name;
    private ParaBean para;
    private String rightImg;
    private String rightName;
    /**
     * Stored as text, not a number, and no rounding or parsing happens here.
     */
    private String yhMoney;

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

    public String getRightName() {
        return rightName;
    }

    public void setRightName(String rightName) {
        this.rightName = rightName;
    }

    public String getYhMoney() {
        return yhMoney;
    }

    public void setYhMoney(String yhMoney) {
        this.yhMoney = yhMoney;
    }

    /**
     * Unlike the para beans in most sibling cells, this one has no type field, only the item.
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

            private String orderCode;

            public String getOrderCode() {
                return orderCode;
            }

            public void setOrderCode(String orderCode) {
                this.orderCode = orderCode;
            }
        }
    }
}
