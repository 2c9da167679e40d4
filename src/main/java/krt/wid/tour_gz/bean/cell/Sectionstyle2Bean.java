/*
 * Holds an order section style: button, down, line and right images, a main order id, money and
 * yhMoney strings, three para objects, and a list of ListsectionBean.ListBean entries. Each para
 * pairs a type string with its own item class. para's item has id, state and main order id,
 * para1's item has state and main order id, and para2's item has no fields. All accessors store
 * and return references directly, with no validation, copying or cross-field updates. The
 * top-level main_order_id and the ids inside the items therefore agree only if the caller sets
 * them to match.
 */
package krt.wid.tour_gz.bean.cell;

import java.util.List;

public class Sectionstyle2Bean {

    private String button1Img;
    private String button2Img;
    private String downImg;
    private String lineImg;
    private String main_order_id;
    /**
     * money and yhMoney are both text, and neither is derived from the other; no arithmetic
     * happens in this class.
     */
    private String money;
    private String rightImg;
    private String yhMoney;


    public String getButton1Img() {
        return button1Img;
    }

    public void setButton1Img(String button1Img) {
        this.button1Img = button1Img;
    }

    public String getButton2Img() {
        return button2Img;
    }

    public void setButton2Img(String button2Img) {
        this.button2Img = button2Img;
    }

    public String getDownImg() {
        return downImg;
    }

    public void setDownImg(String downImg) {
        this.downImg = downImg;
    }

    public String getLineImg() {
        return lineImg;
    }

    public void setLineImg(String lineImg) {
        this.lineImg = lineImg;
    }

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

    public String getRightImg() {
        return rightImg;
    }

    public void setRightImg(String rightImg) {
        this.rightImg = rightImg;
    }

    public String getYhMoney() {
        return yhMoney;
    }

    public void setYhMoney(String yhMoney) {
        this.yhMoney = yhMoney;
    }

    private ParaBean para;
    private Para1Bean para1;
    private Para2Bean para2;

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

    /**
     * ItemBean allows an id alongside state and main_order_id, while Para1Bean's ItemBeanX has
     * only the latter two, so an id can be carried only on para.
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
            private String id;
            private String state;
            private String main_order_id;
            public String getId() {
                return id;
            }
            public void setId(String id) {
                this.id = id;
            }
            public String getState() {
                return state;
            }
            public void setState(String state) {
                this.state = state;
            }
            public String getMain_order_id() {
                return main_order_id;
            }
            public void setMain_order_id(String main_order_id) {
                this.main_order_id = main_order_id;
            }
        }
    }

    /**
     * Here type is declared before item, the reverse of ParaBean, but the accessors behave the
     * same either way.
     */
    public static class Para1Bean {

        private String type;
        private ItemBeanX item;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public ItemBeanX getItem() {
            return item;
        }

        public void setItem(ItemBeanX item) {
            this.item = item;
        }

        public static class ItemBeanX {

            private String state;
            private String main_order_id;

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public String getMain_order_id() {
                return main_order_id;
            }

            public void setMain_order_id(String main_order_id) {
                this.main_order_id = main_order_id;
            }
        }
    }

    public static class Para2Bean {

        private String type;
        private ItemBeanXX item;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public ItemBeanXX getItem() {
            return item;
        }

        public void setItem(ItemBeanXX item) {
            this.item = item;
        }

        /**
         * ItemBeanXX has no fields, so para2 carries nothing beyond its type string.
         */
        public static class ItemBeanXX {
        }
    }
    /**
     * The element type is the nested ListBean of ListsectionBean, used here rather than declared
     * in this class.
     */
    private List<ListsectionBean.ListBean> list;

    /**
     * Returns the stored list itself, so adding or removing elements through it changes this
     * bean's list; the list is null until setList is called.
     */
    public List<ListsectionBean.ListBean> getList() {
        return list;
    }

    /**
     * Keeps the caller's list object rather than a copy, and a null argument is stored as is.
     */
    public void setList(List<ListsectionBean.ListBean> list) {
        this.list = list;
    }
}
