/*
 * Feeds a tag flow layout from a plain item list and marks as initially selected each item whose
 * note matches one of the user's labels. The labels are read from AppPreferences once, in the
 * constructor, so saved labels that change later are not reflected. Items arrive only through
 * addItems or replaceItems, and both refresh the view.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hhl.library.OnInitSelectedPosition;

import java.util.ArrayList;
import java.util.List;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.bean.UserInfo;

/**
 * A simple adapter that use a plain list to hold items.
 */
public class TagFlowAdapter<T> extends BaseAdapter implements OnInitSelectedPosition {

    private final Context context;
    private final List<T> items;

    private AppPreferences userSession;

    private List<UserInfo.UserVOBean.LabelListBean> labels;

    public TagFlowAdapter(Context context) {
        super();
        this.context = context;
        userSession = new AppPreferences(context);
        items = new ArrayList<>();
        // The user info, its user VO and its label list must all be present when the adapter is
        // built.
        labels = userSession.getUserInfo().getUserVo().getLabelList();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it does not follow an item after replaceItems or an
        // insert ahead of it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call and convertView is not reused. Only GroupInfoBean
        // items get text, so other types show the layout's default.
        View view = LayoutInflater.from(context).inflate(R.layout.item_tag_flow, null);
        TextView tvTag = view.findViewById(R.id.tv_tag);
        T t = items.get(position);
        if (t instanceof GroupInfoBean) {
            tvTag.setText(((GroupInfoBean) t).getNote());
        }
        return view;
    }

    /**
     * 添加一堆条目
     */
    public void addItems(List<T> moreItems) {
        items.addAll(moreItems);
        notifyDataSetChanged();
    }

    /**
     * 替换所有条目
     */
    public void replaceItems(List<T> newItems) {
        // Clearing first and then going through addItems gives one notifyDataSetChanged for the
        // whole swap.
        items.clear();
        addItems(newItems);
    }

    @Override
    public boolean isSelectedPosition(int position) {
        return hasLabel(position);
    }

    private boolean hasLabel(int position) {
        // Selection checks require the items to be GroupInfoBean. Any other type throws
        // ClassCastException here.
        GroupInfoBean groupInfoBean = (GroupInfoBean) items.get(position);
        for (UserInfo.UserVOBean.LabelListBean labelListBean : labels) {
            // The check stops at the first label whose name equals the note exactly, with case
            // counted. An empty label list means no item starts selected.
            if (labelListBean.getLabelName().equals(groupInfoBean.getNote())) {
                return true;
            }
        }
        return false;
    }
}
