/*
 * Groups four separate lists of order beans named list, list2, list3 and list4; the code gives
 * them no different meaning, and each getter returns the very reference its setter stored, so a
 * caller's changes show through.
 */
package krt.wid.tour_gz.bean.yearcard.ja_yearcard;

import java.util.List;

public class JA_OrderListBean {

    /**
     * Null until setList is called, as are the other three lists.
     */
    private List<JA_OrderBean> list;

    private List<JA_OrderBean> list2;

    private List<JA_OrderBean> list3;

    private List<JA_OrderBean> list4;

    public List<JA_OrderBean> getList4() {
        return list4;
    }

    public void setList4(List<JA_OrderBean> list4) {
        this.list4 = list4;
    }

    public List<JA_OrderBean> getList3() {
        return list3;
    }

    public void setList3(List<JA_OrderBean> list3) {
        this.list3 = list3;
    }

    public List<JA_OrderBean> getList2() {
        return list2;
    }

    public void setList2(List<JA_OrderBean> list2) {
        this.list2 = list2;
    }

    public List<JA_OrderBean> getList() {
        return list;
    }

    public void setList(List<JA_OrderBean> list) {
        this.list = list;
    }
}
