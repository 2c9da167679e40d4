/*
 * Turns the tab beans picked in a pop-up filter into a comma-joined title and a MyFilterBean
 * holding one key, type and value entry per pick. Only first-level results are built, since the
 * secondary title and result methods return null, and no method reads the int argument.
 */
package unnamed;

import com.ccj.poptabview.base.BaseFilterTabBean;
import com.ccj.poptabview.loader.ResultLoader;

import java.util.ArrayList;
import java.util.List;

import krt.wid.tour_gz.bean.MyFilterBean;
import krt.wid.tour_gz.bean.ScreenListBean;

public class FilterBeanConverter implements ResultLoader {
    @Override
    public String buildFilterTitle(List list, int i) {
        // Appends each tab name followed by a comma, so names a and b give "a,b," before
        // CommaTrimmer.trim; every element must be a BaseFilterTabBean or the cast throws.
        StringBuilder stringBuilder = new StringBuilder();
        for(int j=0;j<list.size();j++){
            stringBuilder.append(((BaseFilterTabBean)list.get(j)).getTab_name()+",");
        }
        return CommaTrimmer.trim(stringBuilder);
    }

    @Override
    public String buildSecondaryFilterTitle(List list, int i) {
        return null;
    }

    @Override
    public Object buildFilterResult(List list, int i) {
        // The raw List goes into the generic signature unchecked, so element types are only tested
        // by the cast inside toFilterBean.
        return toFilterBean(list, i);
    }

    @Override
    public Object buildSecondaryFilterResult(List list, int i) {
        return toSecondaryFilterBean(list, i);
    }

    /**
     * Keeps input order, one ParamBean per entry; an empty list gives a MyFilterBean with an empty
     * bean list, not null.
     */
    public MyFilterBean toFilterBean(List<BaseFilterTabBean> list, int i) {
        MyFilterBean myFilterBean = new MyFilterBean();
        ArrayList<MyFilterBean.ParamBean> beanList = new ArrayList<>();
        for(int j=0;j<list.size();j++){
            MyFilterBean.ParamBean paramBean = new MyFilterBean.ParamBean();
            // Every element must be a RecsBean; any other BaseFilterTabBean throws ClassCastException.
            ScreenListBean.RecBean.RecsBean bean  = (ScreenListBean.RecBean.RecsBean) list.get(j);
            paramBean.setKey(bean.getKey());
            paramBean.setType(bean.getType());
            paramBean.setValue(bean.getValue());
            beanList.add(paramBean);
        }
        myFilterBean.setBeanList(beanList);
        return myFilterBean;
    }

    public MyFilterBean toSecondaryFilterBean(List<BaseFilterTabBean> list, int i) {
        return null;
    }
}
