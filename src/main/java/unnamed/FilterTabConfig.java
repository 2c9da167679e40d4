package unnamed;

import com.ccj.poptabview.base.BaseFilterTabBean;

import java.util.List;

/**
 * One tab of a PopTabView filter bar: its title, entries, filter type and single/multiple choice,
 * in the order PopTabView.addFilterItem takes them.
 */
public class FilterTabConfig {
    private String title;
    private List<BaseFilterTabBean> items;
    private int filterType;
    private int singleOrMultiple;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<BaseFilterTabBean> getItems() {
        return items;
    }

    public void setItems(List<BaseFilterTabBean> items) {
        this.items = items;
    }

    public int getFilterType() {
        return filterType;
    }

    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    public int getSingleOrMultiple() {
        return singleOrMultiple;
    }

    public void setSingleOrMultiple(int singleOrMultiple) {
        this.singleOrMultiple = singleOrMultiple;
    }
}
