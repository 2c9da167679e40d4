/*
 * Shows one row per specification: a title plus its options as tappable tags in a flow layout.
 * Tapping a tag collects every id that shares a group in tagGroups with the tapped id. Options in
 * other rows stay enabled only if they are in that collection, and the tapped tag becomes the only
 * selection in its own row. The list is then redrawn. While rows are drawn, selectedIds records
 * one selected id per row position. Once it is as long as the row count and each row has a
 * selected option, the listener gets those ids joined with underscores.
 */
package krt.wid.tour_gz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.bean.SpecificationBean;

import org.apmem.tools.layouts.FlowLayout;

import unnamed.ScreenUtil;

public class SpecificationAdapter extends BaseAdapter {
    private List<SpecificationBean> specifications;
    /**
     * Lists of option ids; after a tap, an option in another row stays enabled only if its id
     * shares one of these lists with the tapped id.
     */
    private List<List<String>> tagGroups;
    private Context context;
    private LayoutInflater inflater;
    private OnSelectedListener listener;
    /**
     * Selected id per row position, filled while rows are drawn: an id is appended only when the
     * list is exactly as long as the row index, and an existing slot is overwritten otherwise.
     */
    private List<String> selectedIds=new ArrayList<>();
    private int lastIndex=0;

    public SpecificationAdapter(Context context, List<SpecificationBean> specifications, List<List<String>> tagGroups) {
        this.specifications = specifications;
        this.context = context;
        this.tagGroups = tagGroups;
        this.inflater = LayoutInflater.from(context);
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return specifications.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself rather than the specification, so callers must read the data
        // from the list.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // The cast assumes every view handed back was created here and tagged with a ViewHolder.
        if (view == null || ((ViewHolder) view.getTag()).tagViews.size() != specifications.get(position).getList().size()) {
            view = inflater.inflate(R.layout.item_list, viewGroup, false);
            holder = new ViewHolder(view);
            // Tags are built when a row view is inflated; a recycled view is reused only when it
            // has as many tag views as this row has tags.
            for (int j = 0; j < specifications.get(position).getList().size(); j++) {
                SpecificationBean.DataBean data = specifications.get(position).getList().get(j);
                // Inflated without a parent, so the layout params are supplied below when the tag
                // is added to the flow layout.
                TextView tagView = (TextView) inflater.inflate(R.layout.layout_item_tag, null);
                // The view id is the option's index in the row list, which the click handler uses
                // to pick the option to select.
                tagView.setId(j);
                tagView.setText(data.getName());
                // The view tag holds the option id, which the click handler looks up in tagGroups.
                tagView.setTag(data.getId());
                tagView.setEnabled(data.isEnable());

                FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(ScreenUtil.dpToPx(context, 10f), ScreenUtil.dpToPx(context, 5f), ScreenUtil.dpToPx(context, 10f), ScreenUtil.dpToPx(context, 5f));
                holder.tagViews.add(tagView);
                holder.mFlowLayout.addView(tagView, layoutParams);
            }
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.title.setText(specifications.get(position).getTitle());
        // Text, id tag, selection and enabled state are rebound from the data on every call, so a
        // reused view shows the latest state after notifyDataSetChanged.
        for (int j = 0; j < holder.tagViews.size(); j++) {
            holder.tagViews.get(j).setText(specifications.get(position).getList().get(j).getName());
            holder.tagViews.get(j).setTag(specifications.get(position).getList().get(j).getId());
            holder.tagViews.get(j).setSelected(specifications.get(position).getList().get(j).isSelect());
            // Example: drawing row 0 with selectedIds empty appends its id; redrawing row 0 with
            // one entry replaces slot 0; drawing row 2 while only one entry exists records
            // nothing.
            if (specifications.get(position).getList().get(j).isSelect() && selectedIds.size() == position) {
                selectedIds.add(specifications.get(position).getList().get(j).getId());
            } else if (specifications.get(position).getList().get(j).isSelect() && selectedIds.size() > position) {
                selectedIds.set(position,specifications.get(position).getList().get(j).getId());
            }
            holder.tagViews.get(j).setEnabled(specifications.get(position).getList().get(j).isEnable());
            holder.tagViews.get(j).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Collect every id that appears in a group together with the clicked tag
                    List<String> usefulIds = new ArrayList<>();
                    for (List list : tagGroups) {
                        if (list.contains(v.getTag())) {
                            for (String id : (List<String>) list) {
                                if (!usefulIds.contains(id)) {
                                    usefulIds.add(id);
                                }
                            }
                        }
                    }
                    // Example: with groups [a,x] and [b,y], tapping a keeps x enabled and disables
                    // y, and y also loses any selection.
                    for (int i = 0; i < specifications.size(); i++) {
                        if (i != position) {
                            for (SpecificationBean.DataBean data : specifications.get(i).getList()) {
                                data.setEnable(usefulIds.contains(data.getId()));
                                if (!usefulIds.contains(data.getId())) {
                                    data.setSelect(false);
                                }
                            }
                        }
                    }

                    // Clearing the whole row first keeps at most one selected option per row.
                    for (SpecificationBean.DataBean data : specifications.get(position).getList()) {
                        data.setSelect(false);
                    }
                    // v.getId() is the index assigned when the tag view was built.
                    specifications.get(position).getList().get(v.getId()).setSelect(true);

                    notifyDataSetChanged();
                }
            });
        }

        // Once every row has a selection, report the joined ids
        if (selectedIds.size()==specifications.size()){
            String ids="";
            int selectedCount=0;
            for (SpecificationBean spec:specifications){
                for (SpecificationBean.DataBean data:spec.getList()){
                    if (data.isSelect()){
                        // Takes the first selected option of each row and adds a trailing
                        // underscore, so ids 12 and 7 give "12_7_".
                        ids+=data.getId()+"_";
                        selectedCount++;
                        break;
                    }
                }
            }
            // Fires only when every row really has a selected option, not merely when enough ids
            // were recorded.
            if (listener!=null&&selectedCount==specifications.size()){
                listener.onSelected(ids);
            }
            // Drops this row's slot after the check, so the list falls below the row count until
            // that row is drawn again.
            selectedIds.remove(position);
        }
        return view;
    }

    public interface OnSelectedListener {
        void onSelected(String ids);
    }

    public class ViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.flow)
        FlowLayout mFlowLayout;
        /**
         * Tag views in option order, so getView can rebind each one by index.
         */
        public List<TextView> tagViews = new ArrayList<>();

        public ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }
}
