/*
 * Holds collectionName, img0, img1, name, phone, state and title strings plus a para whose item
 * carries an id and a type, all stored and returned as given.
 */
package krt.wid.tour_gz.bean.cell;

public class Cell53 {

    private String collectionName;
    /**
     * img0 and img1 are independent fields; nothing here picks one based on state, so any such
     * choice is made by the code that reads this object.
     */
    private String img0;
    private String img1;
    private String name;
    private ParaBean para;
    /**
     * phone keeps its text exactly, so formatting such as spaces or a leading plus sign survives.
     */
    private String phone;
    /**
     * state is a free String, so any text or null is accepted; no fixed set of values is enforced
     * here.
     */
    private String state;
    private String title;

    public String getCollectionName() {
        return collectionName;
    }

    public void setCollectionName(String collectionName) {
        this.collectionName = collectionName;
    }

    public String getImg0() {
        return img0;
    }

    public void setImg0(String img0) {
        this.img0 = img0;
    }

    public String getImg1() {
        return img1;
    }

    public void setImg1(String img1) {
        this.img1 = img1;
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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static class ParaBean {

        private ItemBean item;

        public ItemBean getItem() {
            return item;
        }

        public void setItem(ItemBean item) {
            this.item = item;
        }

        /**
         * Same fields as the item in Cell52, but a separate static type, so values must be copied
         * field by field between them.
         */
        public static class ItemBean {

            private String id;
            private String type;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
