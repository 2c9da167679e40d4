/*
 * Binds AddGroupMemberBean entries to item_transfergroupmember rows: a circular avatar with the tx
 * mipmap as placeholder, the nickname, and a selection mark shown only while isSelect is true.
 */
package krt.wid.tour_gz.adapter.friends;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.bean.friends.AddGroupMemberBean;

import unnamed.ImageLoadUtil;
import android.support.annotation.Nullable;
public class AddGroupMemeberAdapter extends BaseQuickAdapter<AddGroupMemberBean,BaseViewHolder>{

    public AddGroupMemeberAdapter(@Nullable List<AddGroupMemberBean> data) {
        super(R.layout.item_transfergroupmember,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddGroupMemberBean item) {
        bindItem(helper ,item) ;

    }


    protected void bindItem(BaseViewHolder helper, AddGroupMemberBean item){
        ImageLoadUtil.loadCircleWithPlaceholder(mContext,item.getProfilePicture() ,R.mipmap.tx,helper.getView(R.id.img));
        // BaseViewHolder.setVisible switches between visible and invisible, so the mark keeps its
        // space and the row layout does not shift when selection changes.
        helper.setVisible(R.id.selectImg,item.isSelect()) ;
        helper.setText(R.id.title ,item.getNickname()) ;
    }
}
