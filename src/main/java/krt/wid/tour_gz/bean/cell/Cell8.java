/*
 * Holds three text values and a nested para object for one cell, with plain getters and setters
 * and no logic. The item state sits two levels down and is reached as
 * getPara().getItem().getState(). Both para and item start null, so each step of that chain needs
 * a null check.
 */
package krt.wid.tour_gz.bean.cell;

public class Cell8 {

    private String img;
    private String name;
    /**
     * Kept as a String, and nothing here parses or checks it, so any number format is left to
     * callers.
     */
    private String num;
    private ParaBean para;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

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

            private String state;

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }
        }
    }
}
