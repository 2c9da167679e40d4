/*
 * Binds the activity's PopTabView to a set of filter tabs and keeps the latest choice for each of
 * three filter kinds, select, className and orderBy, as strings. setData rebuilds the tabs from
 * ScreenListBean groups and clears the stored choices. When the user picks an item, the tab
 * callback stores its value under its type and then notifies OnFilterChangedListener, which can
 * read the new values through the getters.
 */
package unnamed;

import android.app.Activity;

import com.ccj.poptabview.PopTabView;
import com.ccj.poptabview.base.BaseFilterTabBean;
import com.ccj.poptabview.listener.OnPopTabSetListener;
import com.ccj.poptabview.loader.PopEntityLoaderImp;

import java.util.ArrayList;
import java.util.List;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.bean.MyFilterBean;
import krt.wid.tour_gz.bean.ScreenListBean;

public class FilterPopController {
    private Activity activity;
    private PopTabView popTabView;
    private OnFilterChangedListener listener;
    /**
     * An empty string means no choice has been made for that filter; setData resets all three to
     * it.
     */
    private String className = "";
    private String orderBy = "";
    private String selectValue = "";

    public FilterPopController(Activity activity) {
        this.activity = activity;
        initPopTabView();
    }

    public void setOnFilterChangedListener(OnFilterChangedListener listener){
      this.listener=listener;
    }

    public String getClassName() {
        return className;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public String getSelectValue() {
        return selectValue;
    }

    private void initPopTabView() {
        // Runs from the constructor, so the activity's content view must already hold a PopTabView
        // with id expandpop.
        popTabView = (PopTabView) activity.findViewById(R.id.expandpop);
        popTabView.setPopEntityLoader(new PopEntityLoaderImp())
                .setResultLoader(new FilterBeanConverter())
                .setOnPopTabSetListener(new OnPopTabSetListener<MyFilterBean>() {
                    @Override
                    public void onPopTabSet(int position, String tab, MyFilterBean myFilterBean, String itemName) {
                        // Only the first bean of the selection is read; its type picks which field
                        // gets its value. An unrecognised type stores nothing but still notifies
                        // the listener.
                        if (myFilterBean.getBeanList().get(0).getType().equals("select")) {
                            selectValue = myFilterBean.getBeanList().get(0).getValue();
                        } else if (myFilterBean.getBeanList().get(0).getType().equals("className")) {
                            className = myFilterBean.getBeanList().get(0).getValue();
                        } else if (myFilterBean.getBeanList().get(0).getType().equals("orderBy")) {
                            orderBy = myFilterBean.getBeanList().get(0).getValue();
                        }
                        if(listener!=null){
                            listener.onFilterChanged();
                        }
                    }
                });
    }

    public interface OnFilterChangedListener{
        void onFilterChanged();
    }

    public void setData(List<ScreenListBean.RecBean> list) {
        // Null or empty input leaves the current tabs and stored choices as they are.
        if (list == null || list.isEmpty()) {
            return;
        }
        // Old choices are cleared because the tabs they came from are removed next.
        this.className = "";
        this.orderBy = "";
        this.selectValue = "";
        popTabView.removeItems();
        for (int i = 0; i < list.size(); i++) {
            // Each group must hold at least one rec, since its first entry's key becomes the tab
            // title; every tab is built with filter type 1 and single-or-multiple mode 1.
            FilterTabConfig config = createTabConfig(list.get(i).getRecs().get(0).getKey(), 1, 1, list.get(i).getRecs());
            popTabView.addFilterItem(config.getTitle(), config.getItems(), config.getFilterType(), config.getSingleOrMultiple());
        }
    }

    private FilterTabConfig createTabConfig(String tabName, int type, int orientation, List<ScreenListBean.RecBean.RecsBean> item) {

        FilterTabConfig config = new FilterTabConfig();
        config.setTitle(tabName);
        config.setFilterType(type);
        config.setSingleOrMultiple(orientation);

        List<BaseFilterTabBean> items = new ArrayList<>();

        for (int i = 0; i < item.size(); i++) {
            // Each entry is copied into a new RecsBean whose tab_name is set from the key; the
            // copies, not the input beans, are handed to the tab.
            ScreenListBean.RecBean.RecsBean item1 = new ScreenListBean.RecBean.RecsBean();
            item1.setTab_name(item.get(i).getKey());
            item1.setKey(item.get(i).getKey());
            item1.setType(item.get(i).getType());
            item1.setValue(item.get(i).getValue());

            items.add(item1);
        }

        config.setItems(items);

        return config;
    }
}
