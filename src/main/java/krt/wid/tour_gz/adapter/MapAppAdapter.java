/*
 * Lists apps as grid tiles, each showing the drawable icon and name from an AppUtils.AppInfo.
 */
package krt.wid.tour_gz.adapter;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.manager.MViewHolder;

import com.blankj.utilcode.util.AppUtils;
import android.support.annotation.Nullable;
public class MapAppAdapter extends BaseQuickAdapter<AppUtils.AppInfo, MViewHolder> {


    public MapAppAdapter(@Nullable List<AppUtils.AppInfo> data) {
        super(R.layout.item_channel_grid, data);
    }

    @Override
    protected void convert(MViewHolder helper, AppUtils.AppInfo item) {
        convertMapApp(helper, item);
    }

    protected void convertMapApp(MViewHolder helper, final AppUtils.AppInfo item) {


        // The icon is fixed at 145 by 145 raw pixels, not dp, on every bind; because these are
        // LinearLayout params, the icon's parent must be a LinearLayout.
        helper.getView(R.id.iv_image).setLayoutParams(new LinearLayout.LayoutParams(
                145, 145));

        helper
                .setImageDrawable(R.id.iv_image, item.getIcon())
                .setText(R.id.tv_title, item.getName());
        ;




    }
}
