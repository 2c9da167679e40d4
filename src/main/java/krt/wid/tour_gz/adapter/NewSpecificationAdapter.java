/*
 * Lists specification groups, each as a title and a flow of option tags, and keeps the selected
 * and enabled flags in the SpecificationBean data itself. Tapping a tag selects it alone within
 * its group. It then re-enables in other groups only the options that appear with it in some
 * combination from specInfoGroups, and the whole list is refreshed so every row is rebuilt from
 * those flags.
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
import krt.wid.tour_gz.bean.SpecificationInfo;

import org.apmem.tools.layouts.FlowLayout;

import unnamed.ScreenUtil;

public class NewSpecificationAdapter extends BaseAdapter {

    private Context context;
    private List<SpecificationBean> specifications;
    /**
     * Each combination id joins one option id per group with underscores, in group order, so
     * segment i belongs to group i.
     */
    private List<SpecificationInfo.GlistBean> specInfoGroups;

    public NewSpecificationAdapter(Context context, List<SpecificationBean> specifications, List<SpecificationInfo.GlistBean> specInfoGroups) {
        this.context = context;
        this.specifications = specifications;
        this.specInfoGroups = specInfoGroups;
    }

    @Override
    public int getCount() {
        return specifications.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem returns the position itself, not the group.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class ListItem {
        public List<TextView> tagViews = new ArrayList<>();
        @BindView(R.id.flow)
        FlowLayout mFlowLayout;
        @BindView(R.id.title)
        TextView title;
        public ListItem(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ListItem listItem;
        // Tag views are rebuilt on every bind so they match this group's options, and the
        // loop below pairs tags with options by index.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_list, parent, false);
            listItem = new ListItem(convertView);
            convertView.setTag(listItem);
        } else {
            listItem = (ListItem) convertView.getTag();
            listItem.tagViews.clear();
            listItem.mFlowLayout.removeAllViews();
        }
        for (int i = 0; i < specifications.get(position).getList().size(); i++) {
            SpecificationBean.DataBean dataBean = specifications.get(position).getList().get(i);
            // The tag is inflated with no parent, so its own layout params are dropped, and the
            // margins below are applied through addView.
            TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.layout_item_tag, null);
            // The tag's view id is its option index; the click handler reads it back through
            // v.getId() to pick the option to select.
            tv.setId(i);
            tv.setText(dataBean.getName());
            tv.setTag(dataBean.getId());//以规格选项的id作为tag
            tv.setEnabled(dataBean.isEnable());
            FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(ScreenUtil.dpToPx(context, 10), ScreenUtil.dpToPx(context, 5), ScreenUtil.dpToPx(context, 10), ScreenUtil.dpToPx(context, 5));
            listItem.tagViews.add(tv);
            listItem.mFlowLayout.addView(tv, params);
        }
        listItem.title.setText(specifications.get(position).getTitle());
        for (int i = 0; i < listItem.tagViews.size(); i++) {
            listItem.tagViews.get(i).setSelected(specifications.get(position).getList().get(i).isSelect());
            listItem.tagViews.get(i).setEnabled(specifications.get(position).getList().get(i).isEnable());
            final int finalI = i;
            listItem.tagViews.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击的规格选项的id
                    String ctn = specifications.get(position).getList().get(finalI).getId();
                    //根据点击的选项，更新其他规格组中各选项是否可选（组合id以下划线拼接）
                    for (int j = 0; j < specifications.size(); j++) {//大循环
                        // The tapped group is skipped, so the enabled flags of its own options
                        // stay as they were.
                        if (position != j){//跳过当前点击的规格组
                            for (int m=0;m<specifications.get(j).getList().size();m++){
                                SpecificationBean.DataBean dataBean = specifications.get(j).getList().get(m);

                                    //该方法是单选的
                                    for (int k=0;k<specInfoGroups.size();k++){
                                        // For each option in another group, the combinations that
                                        // contain the tapped id are scanned. A match enables the
                                        // option and stops the scan, and a mismatch disables it,
                                        // so the option ends enabled only if some such combination
                                        // holds it. With combinations red_S and blue_M, tapping
                                        // red enables S and disables M. If no combination holds
                                        // the tapped id, the flags stay unchanged. Option ids must
                                        // not contain underscores, and each combination needs one
                                        // segment per group.
                                        if (specInfoGroups.get(k).getId().split("_")[position].equals(ctn)){//组合中包含点击的选项
                                            if (dataBean.getId().equals(specInfoGroups.get(k).getId().split("_")[j])){
                                                dataBean.setEnable(true);
                                                break;
                                            }else {
                                                dataBean.setEnable(false);
                                            }
                                        }
                                    }
                            }
                        }
                    }

                    //将当前规格组的选项全部取消选中
                    for (SpecificationBean.DataBean dataBean : specifications.get(position).getList()){
                        dataBean.setSelect(false);
                    }

                    //选中点击的选项
                    specifications.get(position).getList().get(v.getId()).setSelect(true);
                    // Rebuilding all rows makes the new selected and enabled flags visible in
                    // every group.
                    notifyDataSetChanged();
                }
            });
        }
        return convertView;
    }

}
