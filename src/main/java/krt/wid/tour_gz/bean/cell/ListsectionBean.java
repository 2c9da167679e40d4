/*
 * Holds one list section of a cell layout: a column count, a list of typed entries and a section
 * style, where each entry and the style carry a type string and a typejson string. Plain fields
 * with getters and setters; nothing is derived or checked.
 */
package krt.wid.tour_gz.bean.cell;

import java.util.List;

public class ListsectionBean {

    /**
     * An int, so it reads 0 when never set; any code dividing by it or laying out a grid from it
     * must guard against 0.
     */
    private int column;
    private List<ListBean> list;
    private SectionstyleBean sectionstyle;
    /**
     * A String rather than a boolean, so callers compare its text; null when unset.
     */
    private String show;

    public int getColumn() {
        return column;
    }

    public void setColumn(int column) {
        this.column = column;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public SectionstyleBean getSectionstyle() {
        return sectionstyle;
    }

    public void setSectionstyle(SectionstyleBean sectionstyle) {
        this.sectionstyle = sectionstyle;
    }

    public String getShow() {
        return show;
    }

    public void setShow(String show) {
        this.show = show;
    }

    /**
     * Same two fields as SectionstyleBean, yet a separate type, so one cannot be passed where the
     * other is expected.
     */
    public static class ListBean {

        private String type;
        private String typejson;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTypejson() {
            return typejson;
        }

        public void setTypejson(String typejson) {
            this.typejson = typejson;
        }
    }

    public static class SectionstyleBean {

        private String type;
        private String typejson;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTypejson() {
            return typejson;
        }

        public void setTypejson(String typejson) {
            this.typejson = typejson;
        }
    }
}
