/*
 * Describes a section style with a hidden flag, two titles and a para block whose item carries a
 * length and a typekey, all held as strings with getters and setters.
 */
package krt.wid.tour_gz.bean.cell;

public class Sectionstyle3Bean {

    /**
     * A String, not a boolean; null when unset, so callers compare its text.
     */
    private String hidden;
    private ParaBean para;
    private String title1;
    private String title2;

    public String getHidden() {
        return hidden;
    }

    public void setHidden(String hidden) {
        this.hidden = hidden;
    }

    public ParaBean getPara() {
        return para;
    }

    public void setPara(ParaBean para) {
        this.para = para;
    }

    public String getTitle1() {
        return title1;
    }

    public void setTitle1(String title1) {
        this.title1 = title1;
    }

    public String getTitle2() {
        return title2;
    }

    public void setTitle2(String title2) {
        this.title2 = title2;
    }

    /**
     * Not the same type as Sectionstyle1Bean.ParaBean, although the name is shared.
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
             * Kept as text, so it must be parsed before use as a number; a null or non-numeric
             * value is not caught here.
             */
            private String length;
            private String typekey;

            public String getLength() {
                return length;
            }

            public void setLength(String length) {
                this.length = length;
            }

            public String getTypekey() {
                return typekey;
            }

            public void setTypekey(String typekey) {
                this.typekey = typekey;
            }
        }
    }
}
