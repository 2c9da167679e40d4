/*
 * Fills item_discussionfriend rows from DiscussionFriendBean: convert passes each row to bindItem,
 * which loads the profile picture as a circle into the icon view and sets the nickname.
 */
package krt.wid.tour_gz.adapter.friends;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.bean.friends.DiscussionFriendBean;
import krt.wid.tour_gz.manager.MViewHolder;

import unnamed.ImageLoadUtil;
import android.support.annotation.Nullable;
public class DiscussionFriendAdapter extends BaseQuickAdapter<DiscussionFriendBean,MViewHolder> {
    public DiscussionFriendAdapter(@Nullable List<DiscussionFriendBean> data) {
        super(R.layout.item_discussionfriend, data);
    }

    @Override
    protected void convert(MViewHolder helper, DiscussionFriendBean item) {
        bindItem(helper ,item);

    }

    protected void bindItem(MViewHolder helper ,DiscussionFriendBean item){
        // Unlike the loadCircleWithPlaceholder calls in this package, no placeholder resource is
        // passed here.
        ImageLoadUtil.loadCircle(mContext,item.getProfilePicture() ,helper.getView(R.id.icon));
        helper.setText(R.id.name,item.getNickName()) ;
    }
}
