/*
 * Holds a title and a para object whose item carries a single agreeType string, all as plain
 * settable fields with no checks.
 */
package krt.wid.tour_gz.bean.cell;

public class Cell138 {

    private ParaBean para;
    private String title;

    public ParaBean getPara() {
        return para;
    }

    public void setPara(ParaBean para) {
        this.para = para;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Static and distinct from the ParaBean types in the other cell classes, so values cannot be
     * passed between them without copying fields.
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

            private String agreeType;

            public String getAgreeType() {
                return agreeType;
            }

            public void setAgreeType(String agreeType) {
                this.agreeType = agreeType;
            }
        }
    }
}
