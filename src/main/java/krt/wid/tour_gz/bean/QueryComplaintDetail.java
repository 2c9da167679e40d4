/*
 * Holds a complaint's type name, insert time, text and picture paths, each path wrapped in
 * PicListBean. With no setters, only reflective parsing fills it; an absent picList is null, not
 * empty.
 */
package krt.wid.tour_gz.bean;

import java.util.List;

public class QueryComplaintDetail {
    private String typeName;
    private String insertTime;
    private String contents;
    private List<PicListBean> picList;

    public String getTypeName() {
        return typeName;
    }

    public String getInsertTime() {
        return insertTime;
    }

    public String getContents() {
        return contents;
    }

    public List<PicListBean> getPicList() {
        return picList;
    }

    public static class PicListBean {
        private String path;

        public String getPath() {
            return path;
        }
    }
}
