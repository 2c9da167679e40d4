/*
 * Lists groups in item_grouplist rows with the group name and a circular picture using the tx
 * placeholder; mode decides whether a transfer icon can appear, while the ifInGroup mark follows
 * isInGroup in every mode.
 */
package krt.wid.tour_gz.adapter.friends;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.bean.friend.GroupListBean;

import unnamed.ImageLoadUtil;
import android.support.annotation.Nullable;
public class GroupListAdapter extends BaseQuickAdapter<GroupListBean,BaseViewHolder >{

    /**
     * 0 shows transferImg only for groups the user is not in; any other value removes it. setMode
     * does not refresh rows already shown.
     */
    private int mode = 0 ;
    public GroupListAdapter(@Nullable List<GroupListBean> data) {
        super(R.layout.item_grouplist,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupListBean item) {
    bindItem( helper ,item ) ;

    }

    protected void bindItem(BaseViewHolder helper, GroupListBean item){
        helper.setText(R.id.groupName ,item.getGroupName()) ;
        ImageLoadUtil.loadCircleWithPlaceholder(mContext , item.getPic(),R.mipmap.tx,helper.getView(R.id.groupImg));
        if (mode == 0){
            helper.setVisible(R.id.transferImg,!item.isInGroup()) ;
        }else {
            // setGone(id, false) removes the view from layout entirely.
            helper.setGone(R.id.transferImg , false) ;
        }
        // In BaseViewHolder, setGone(id, true) means visible, so ifInGroup shows exactly when the
        // user is already in the group.
        helper.setGone(R.id.ifInGroup,item.isInGroup()) ;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
