/*
 * Query object that can only be written: every field has a setter and none has a getter, so its
 * values cannot be read back through this class's methods.
 */
package krt.wid.tour_gz.bean.pojo;

/** The query of a goods search. */
public class QueryGoodsListBean {
    /**
     * Primitive int, so the page is 0 unless it is set.
     */
    private int page;
    private String className;
    private String id;
    private String keyword;
    /**
     * lat and lng are doubles that default to 0.0 when not set, which cannot be told apart from a
     * real zero coordinate.
     */
    private double lat;
    private double lng;
    private String orderBy;
    private String select;
    private String typekey;
    private String code;

    public void setPage(int page) {
        this.page = page;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public void setSelect(String select) {
        this.select = select;
    }

    public void setTypekey(String typekey) {
        this.typekey = typekey;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
