/*
 * Wraps a list of region sections. Each section carries a code, an image, a name and a sortNo.
 */
package krt.wid.tour_gz.bean;

import java.util.List;

/** The region tabs of the illustrated map and of the discover page. */
public class AppMapData {
    /**
     * Null if the source has no listsection entry.
     */
    private List<ListsectionBean> listsection;

    public List<ListsectionBean> getListsection() {
        return listsection;
    }

    /**
     * sortNo can be set but has no getter. Code reading a section therefore sees only code, img
     * and name.
     */
    public static class ListsectionBean {
        private String code;
        private String img;
        private String name;
        private String sortNo;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSortNo(String sortNo) {
            this.sortNo = sortNo;
        }
    }
}
