/*
 * Holds an img and a name string, plus a ParaBean whose ItemBean carries a single phone string.
 * Every accessor reads or writes its field directly, so unset values read as null.
 */
package krt.wid.tour_gz.bean.cell;

public class Cell117 {

    private String img;
    private String name;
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

    public ParaBean getPara() {
        return para;
    }

    public void setPara(ParaBean para) {
        this.para = para;
    }

    /**
     * It has the same shape as several sibling ParaBean classes but is a distinct type, so
     * instances cannot be swapped between them.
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

            /**
             * The phone value is a plain String, and no format or length check is made here.
             */
            private String phone;

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }
        }
    }
}
