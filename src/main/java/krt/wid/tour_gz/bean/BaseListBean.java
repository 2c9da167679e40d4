/*
 * Wraps one list of ListsectionBean items; getListsection returns the stored list itself, so edits
 * through it change this bean.
 */
package krt.wid.tour_gz.bean;

import java.util.List;

import krt.wid.tour_gz.bean.cell.ListsectionBean;

public class BaseListBean {
    private List<ListsectionBean> listsection;

    public List<ListsectionBean> getListsection() {
        return listsection;
    }

    public void setListsection(List<ListsectionBean> listsection) {
        this.listsection = listsection;
    }

}
