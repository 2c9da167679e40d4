/*
 * List adapter that shows each label of a group member in an item_personallabel row. convert only
 * forwards to convertLabel, so a subclass can override convertLabel to change a row.
 */
package krt.wid.tour_gz.adapter.friends;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.bean.friends.GroupMemberDetailBean;

import android.support.annotation.Nullable;
public class PersonalLabelAdapter extends BaseQuickAdapter<GroupMemberDetailBean.LabelListBean, BaseViewHolder> {

    /**
     * 构造方法
     */
    public PersonalLabelAdapter(@Nullable List<GroupMemberDetailBean.LabelListBean> data) {
        // Rows are inflated from item_personallabel; a null list is accepted by the annotated
        // parameter.
        super(R.layout.item_personallabel, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final GroupMemberDetailBean.LabelListBean item) {
        convertLabel(helper, item);
    }

    /**
     * label
     */
    protected void convertLabel(BaseViewHolder helper, GroupMemberDetailBean.LabelListBean data) {

        // Only the label name is shown; no click handling is attached.
        helper.setText(R.id.text, data.getLabelName());
    }
}
