/*
 * Shows each ScanGroup.GmUserBean as a circular avatar in an item_groupdetailadmin row; convert
 * hands the row to bindItem, which loads getProfilePicture into the img view and sets nothing
 * else, so the row has no name or text.
 */
package krt.wid.tour_gz.adapter.friends;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.bean.friends.ScanGroup;

import unnamed.ImageLoadUtil;
import android.support.annotation.Nullable;
/**
 * 群组管理员头像列表
 */
public class GroupDetailAdminAdapter extends BaseQuickAdapter<ScanGroup.GmUserBean , BaseViewHolder >{

    public GroupDetailAdminAdapter(@Nullable List<ScanGroup.GmUserBean> data) {
        super(R.layout.item_groupdetailadmin,data);
    }

    @Override
    protected void convert(BaseViewHolder h, ScanGroup.GmUserBean item) {
        bindItem(h ,item);
    }

    protected void bindItem(BaseViewHolder helper ,ScanGroup.GmUserBean item){
        ImageLoadUtil.loadCircle(mContext,item.getProfilePicture(),helper.getView(R.id.img));

    }



}
