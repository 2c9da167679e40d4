/*
 * Describes an order summary cell: a main order id, money and yhMoney strings, and three parallel
 * para objects, each pairing a type string with its own item class. para's item carries a main
 * order id, para1's item carries a main order id and a state, and para2's item carries nothing.
 * The top-level main_order_id and the ids inside the items are separate fields, and no setter
 * copies one into another, so whoever fills the object must keep them in step.
 */
package krt.wid.tour_gz.bean.cell;

public class Cell74 {

    private String main_order_id;
    /**
     * money and yhMoney are both text; this class does no arithmetic between them and does not
     * check that either parses as a number.
     */
    private String money;
    private ParaBean para;
    private Para1Bean para1;
    private Para2Bean para2;
    private String yhMoney;

    public String getMain_order_id() {
        return main_order_id;
    }

    public void setMain_order_id(String main_order_id) {
        this.main_order_id = main_order_id;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public ParaBean getPara() {
        return para;
    }

    public void setPara(ParaBean para) {
        this.para = para;
    }

    public Para1Bean getPara1() {
        return para1;
    }

    public void setPara1(Para1Bean para1) {
        this.para1 = para1;
    }

    public Para2Bean getPara2() {
        return para2;
    }

    public void setPara2(Para2Bean para2) {
        this.para2 = para2;
    }

    public String getYhMoney() {
        return yhMoney;
    }

    public void setYhMoney(String yhMoney) {
        this.yhMoney = yhMoney;
    }

    /**
     * ParaBean, Para1Bean and Para2Bean each have their own item type, so the compiler rejects an
     * ItemBean set on Para1Bean or Para2Bean.
     */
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

            private String main_order_id;

            public String getMain_order_id() {
                return main_order_id;
            }

            public void setMain_order_id(String main_order_id) {
                this.main_order_id = main_order_id;
            }
        }
    }

    public static class Para1Bean {

        private ItemBeanX item;
        private String type;

        public ItemBeanX getItem() {
            return item;
        }

        public void setItem(ItemBeanX item) {
            this.item = item;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * ItemBeanX adds state to the main order id; the two are set separately, and either may be
         * null.
         */
        public static class ItemBeanX {

            private String main_order_id;
            private String state;

            public String getMain_order_id() {
                return main_order_id;
            }

            public void setMain_order_id(String main_order_id) {
                this.main_order_id = main_order_id;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }
        }
    }

    public static class Para2Bean {

        private ItemBeanXX item;
        private String type;

        public ItemBeanXX getItem() {
            return item;
        }

        public void setItem(ItemBeanXX item) {
            this.item = item;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * ItemBeanXX declares no fields, so para2 holds no data apart from its type value.
         */
        public static class ItemBeanXX {
        }
    }
}
