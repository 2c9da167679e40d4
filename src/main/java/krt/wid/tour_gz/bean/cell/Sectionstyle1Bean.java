/*
 * Describes a section style made of a para block and six numbered sub-sections, each pairing a
 * show flag with one piece of content: an image, a name with a text colour, a background colour or
 * a background image. The outer bean only holds references, every nested bean is a plain holder,
 * and any field left unset reads as null. Nothing here creates the sections, so readers must
 * null-check each one before touching its fields.
 */
package krt.wid.tour_gz.bean.cell;

public class Sectionstyle1Bean {

    /**
     * A plain String with no default, so null when never set.
     */
    private String morename;
    private ParaBean para;
    private Section0Bean section0;
    private Section1Bean section1;
    /**
     * Sections are numbered 0 to 5, and each has its own field and type rather than a list, so
     * adding a section means a new field, class and accessor pair.
     */
    private Section2Bean section2;
    private Section3Bean section3;
    private Section4Bean section4;
    private Section5Bean section5;

    public String getMorename() {
        return morename;
    }

    public void setMorename(String morename) {
        this.morename = morename;
    }

    public ParaBean getPara() {
        return para;
    }

    public void setPara(ParaBean para) {
        this.para = para;
    }

    public Section0Bean getSection0() {
        return section0;
    }

    public void setSection0(Section0Bean section0) {
        this.section0 = section0;
    }

    public Section1Bean getSection1() {
        return section1;
    }

    public void setSection1(Section1Bean section1) {
        this.section1 = section1;
    }

    public Section2Bean getSection2() {
        return section2;
    }

    public void setSection2(Section2Bean section2) {
        this.section2 = section2;
    }

    public Section3Bean getSection3() {
        return section3;
    }

    public void setSection3(Section3Bean section3) {
        this.section3 = section3;
    }

    public Section4Bean getSection4() {
        return section4;
    }

    public void setSection4(Section4Bean section4) {
        this.section4 = section4;
    }

    public Section5Bean getSection5() {
        return section5;
    }

    public void setSection5(Section5Bean section5) {
        this.section5 = section5;
    }

    /**
     * Distinct from Sectionstyle3Bean.ParaBean despite the shared name; its item carries select
     * and three typekey fields instead of length and typekey.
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
             * Stored as text, not as a boolean or an index, so callers compare or parse it
             * themselves.
             */
            private String select;
            private String typekey;
            /**
             * typekey, typekey1 and typekey2 are three independent strings; nothing ties them
             * together or requires any of them to be set.
             */
            private String typekey1;
            private String typekey2;

            public String getSelect() {
                return select;
            }

            public void setSelect(String select) {
                this.select = select;
            }

            public String getTypekey() {
                return typekey;
            }

            public void setTypekey(String typekey) {
                this.typekey = typekey;
            }

            public String getTypekey1() {
                return typekey1;
            }

            public void setTypekey1(String typekey1) {
                this.typekey1 = typekey1;
            }

            public String getTypekey2() {
                return typekey2;
            }

            public void setTypekey2(String typekey2) {
                this.typekey2 = typekey2;
            }
        }
    }

    /**
     * Shares its fields with Section4Bean, but the two are separate types, so code handling both
     * must handle each one.
     */
    public static class Section0Bean {

        private String img;
        /**
         * Each section's show is a String rather than a boolean, so visibility is decided by
         * comparing text, and it is null when absent.
         */
        private String show;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getShow() {
            return show;
        }

        public void setShow(String show) {
            this.show = show;
        }
    }

    /**
     * Same shape as Section3Bean: a name, a show string and a text colour.
     */
    public static class Section1Bean {

        private String name;
        private String show;
        /**
         * Held as a String, so it must be parsed into a colour value before use; a null or
         * malformed value is not caught here.
         */
        private String textColor;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getShow() {
            return show;
        }

        public void setShow(String show) {
            this.show = show;
        }

        public String getTextColor() {
            return textColor;
        }

        public void setTextColor(String textColor) {
            this.textColor = textColor;
        }
    }

    public static class Section2Bean {

        /**
         * Also a String that must be parsed into a colour; nothing checks its format.
         */
        private String backgroundColor;
        private String show;

        public String getBackgroundColor() {
            return backgroundColor;
        }

        public void setBackgroundColor(String backgroundColor) {
            this.backgroundColor = backgroundColor;
        }

        public String getShow() {
            return show;
        }

        public void setShow(String show) {
            this.show = show;
        }
    }

    public static class Section3Bean {

        private String name;
        private String show;
        private String textColor;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getShow() {
            return show;
        }

        public void setShow(String show) {
            this.show = show;
        }

        public String getTextColor() {
            return textColor;
        }

        public void setTextColor(String textColor) {
            this.textColor = textColor;
        }
    }

    public static class Section4Bean {

        private String img;
        private String show;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getShow() {
            return show;
        }

        public void setShow(String show) {
            this.show = show;
        }
    }

    public static class Section5Bean {

        /**
         * An image reference held as a String, unlike Section2Bean, which gives a colour for the
         * background.
         */
        private String backgroundImg;
        private String show;

        public String getBackgroundImg() {
            return backgroundImg;
        }

        public void setBackgroundImg(String backgroundImg) {
            this.backgroundImg = backgroundImg;
        }

        public String getShow() {
            return show;
        }

        public void setShow(String show) {
            this.show = show;
        }
    }
}
