/*
 * Shows group members in item_groupdata rows with avatar, nickname and a coloured role badge. A
 * userId of "-1" marks a row that gets no badge; every other row shows getUserTypeStr as the badge
 * text, with a colour picked by userType.
 */
package krt.wid.tour_gz.adapter.friends;

import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.bean.friends.GroupMemberDataBean;

import unnamed.ImageLoadUtil;
import android.support.annotation.Nullable;
public class GroupAdministorAdapter extends BaseQuickAdapter<GroupMemberDataBean ,BaseViewHolder>{

    public GroupAdministorAdapter(@Nullable List<GroupMemberDataBean> data) {
        super(R.layout.item_groupdata,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupMemberDataBean item) {
        bindItem(helper ,item) ;

    }


    protected void bindItem(BaseViewHolder helper, GroupMemberDataBean item){
        ImageLoadUtil.loadCircle(mContext, item.getProfilePicture(),  helper.getView(R.id.img));
        helper.setText(R.id.name  ,item.getNickname()) ;
        TextView userTypeTx = helper.getView(R.id.userType) ;
        // getUserId must not be null, since equals is called on it here and again below.
        userTypeTx.setVisibility(item.getUserId().equals("-1") ? View.GONE : View.VISIBLE);
        // mutate gives this row's background its own state, so setting a colour does not spread to
        // other badges that share the drawable resource; the cast needs the userType background to
        // be a GradientDrawable, such as a shape.
        GradientDrawable gradientDrawable = (GradientDrawable) userTypeTx.getBackground().mutate();
        if (!item.getUserId().equals("-1")){
            // Type "1" uses colorPrimary, "2" color_ff9800 and "3" color_8BC34A; for any other
            // type no colour is set in this method.
            if (item.getUserType().equals("1")){
                gradientDrawable.setColor(ContextCompat.getColor(mContext , R.color.colorPrimary));
            }else if (item.getUserType().equals("2")){
                gradientDrawable.setColor(ContextCompat.getColor(mContext , R.color.color_ff9800));

            }else if (item.getUserType().equals("3")){
                gradientDrawable.setColor(ContextCompat.getColor(mContext , R.color.color_8BC34A));

            }
            userTypeTx.setText(item.getUserTypeStr()) ;


        }

    }
}
