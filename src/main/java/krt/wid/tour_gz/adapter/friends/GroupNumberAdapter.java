/*
 * Shows one page of a member list in a ListView adapter: pageIndex and pageSize pick a window of
 * the full data, getCount reports that window's size and getView maps each position into it. Each
 * row has avatar, nickname and a role badge whose text and colour come from userType. Rows are
 * reused through a ViewHolder kept as the view's tag.
 */
package krt.wid.tour_gz.adapter.friends;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.bean.friends.DiscussionFriendBean;

import unnamed.BaseListAdapter;
import unnamed.ImageLoadUtil;

public class GroupNumberAdapter extends BaseListAdapter<DiscussionFriendBean> {

    /**
     * Zero-based page number; the page's first item is at pageIndex * pageSize.
     */
    private int pageIndex ;
    private int pageSize = 10;

    public GroupNumberAdapter(Context mContext, List<DiscussionFriendBean> data ,int pageIndex , int pageSize) {
        super(mContext, data);
        this.pageIndex = pageIndex ;
        this.pageSize = pageSize ;
    }

    @Override
    public int getCount() {
        // A full page when more items lie past this page, else the remainder. With 23 items and
        // size 10, page 0 gives 10 and page 2 gives 23 - 20 = 3; with exactly 20 items, page 1
        // takes the second branch and gives 20 - 10 = 10.
        return (getItems().size() > (pageIndex + 1) * pageSize ? pageSize : (getItems().size() - pageIndex * pageSize));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.item_discussionfriend , parent ,false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) (convertView.getTag());
        }

        // Positions are local to the page, so position 2 on page 1 with size 10 reads item 12.
        final DiscussionFriendBean item = getItem(position + pageIndex * pageSize);

        holder.name.setText(item.getNickName());
        ImageLoadUtil.loadCircle(context, item.getProfilePicture(), holder.icon);
        // Shown first because a reused row may have had the badge hidden by its earlier item.
        holder.userType.setVisibility(View.VISIBLE);
        // mutate keeps this row's colour change from reaching other rows that share the background
        // drawable; the cast needs a GradientDrawable background.
        final Drawable background = holder.userType.getBackground().mutate();
        GradientDrawable gradientDrawable = (GradientDrawable) background;

        if (item.getUserType() != null) {
            switch (item.getUserType()) {
                case "1":
                    holder.userType.setText("群主");
                    gradientDrawable.setColor(ContextCompat.getColor(context, R.color.color_ff5b51));
                    break;
                case "2":
                    holder.userType.setText("管理员");
                    gradientDrawable.setColor(ContextCompat.getColor(context, R.color.color_ffc800));
                    break;
                case "3":
                    holder.userType.setText("客服");
                    gradientDrawable.setColor(ContextCompat.getColor(context, R.color.color_0df98a));
                    break;
                // Any other type string hides the badge, as a null type does below.
                default:
                    holder.userType.setVisibility(View.GONE);
                    break;

            }
        } else {
            holder.userType.setVisibility(View.GONE);
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.userType)
        TextView userType;

        ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }



}
