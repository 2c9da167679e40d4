/*
 * Builds a two-level list: each tribe row shows its image, title, remark and a three-column grid
 * of its groups through the inner GroupAdapter. A tap on a group card opens the group chat if the
 * user is in the group, and otherwise opens GroupDetailActivity. Taps on allGroup are not handled
 * here but are passed to the outer adapter's item-child click listener.
 */
package krt.wid.tour_gz.adapter.friends;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.rong.imkit.RongIM;

import java.util.List;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.activity.friends.GroupDetailActivity;
import krt.wid.tour_gz.bean.friends.TribeBean;

import unnamed.ImageLoadUtil;
import android.support.annotation.Nullable;
public class TribeAdapter extends BaseQuickAdapter<TribeBean, BaseViewHolder> {

    /**
     * 构造方法
     */
    public TribeAdapter(@Nullable List<TribeBean> data) {
        super(R.layout.item_tribe, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final TribeBean item) {
        convertTribe(helper, item);
    }

    /**
     * tribe
     */
    protected void convertTribe(BaseViewHolder helper, final TribeBean data) {
        ImageLoadUtil.loadImage(mContext, data.getPic(), helper.getView(R.id.img));
        helper.setText(R.id.title, data.getTitle())
                .setText(R.id.remark, data.getRemark())
                .addOnClickListener(R.id.allGroup);
        RecyclerView groupRecy = helper.getView(R.id.groupRecy);
        // A new layout manager and adapter are created on every bind, so a recycled row drops the
        // previous tribe's grid.
        groupRecy.setLayoutManager(new GridLayoutManager(mContext, 3));
        groupRecy.setAdapter(new GroupAdapter(data.getGroup()));

    }

    /**
     * Non-static inner adapter; it uses its own mContext, which the library sets when the grid
     * binds it.
     */
    class GroupAdapter extends BaseQuickAdapter<TribeBean.GroupBean, BaseViewHolder> {
        /**
         * 构造方法
         */
        public GroupAdapter(@Nullable List<TribeBean.GroupBean> data) {
            super(R.layout.item_tribe_child, data);
        }


        @Override
        protected void convert(final BaseViewHolder helper, final TribeBean.GroupBean item) {
            convertGroup(helper, item);
        }

        /**
         * group
         */
        protected void convertGroup(BaseViewHolder helper, final TribeBean.GroupBean data) {
            ImageLoadUtil.loadCircle(mContext, data.getPic(), helper.getView(R.id.groupImg));
            helper.setText(R.id.groupName, data.getGroupName());
            // Marks groups the user has joined; setVisible keeps the marker's space even when it
            // is hidden.
            helper.setVisible(R.id.ifInGroup, data.isInGroup());
            helper.setOnClickListener(R.id.cardView, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Joined groups go straight to the chat. Other groups open the detail page
                    // with the id as a string and an empty userId.
                    if (data.isInGroup())
                        RongIM.getInstance().startGroupChat(mContext, "" + data.getId(), data.getGroupName());
                    else
                        mContext.startActivity(new Intent(mContext, GroupDetailActivity.class)
                                .putExtra("groupId", "" + data.getId())
                                .putExtra("userId", ""));
                }
            });

        }

    }
}
