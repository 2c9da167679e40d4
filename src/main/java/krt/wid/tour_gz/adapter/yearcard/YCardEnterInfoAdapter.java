/*
 * Shows year-card entry coupons, one row each: the coupon name, info, a price with "￥" in front,
 * and an image. convert only forwards to convertInfo.
 */
package krt.wid.tour_gz.adapter.yearcard;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.bean.yearcard.YCardEnter;
import krt.wid.tour_gz.manager.MViewHolder;

import unnamed.ImageLoadUtil;
import android.support.annotation.Nullable;
public class YCardEnterInfoAdapter extends BaseQuickAdapter<YCardEnter.ListBean, MViewHolder> {

    /**
     * 构造方法
     */
    public YCardEnterInfoAdapter(@Nullable List<YCardEnter.ListBean> data) {
        super(R.layout.item_ycardenterinfo, data);
    }

    @Override
    protected void convert(final MViewHolder h, final YCardEnter.ListBean item) {
        convertInfo(h, item);
    }

    protected void convertInfo(MViewHolder h, YCardEnter.ListBean data) {

        // The price gets the ￥ sign but is otherwise shown as received.
        h.setText(R.id.tv_title, data.getCouponName()).setText(R.id.tv_info, data.getInfo()).setText(R.id.tv_price, "￥" + data.getPrice());
        ImageView imageView = h.getView(R.id.img_log);
        String img = data.getImg();
        // Shows p20_42 while the coupon image loads, so rows have a picture even before the
        // download finishes.
        ImageLoadUtil.loadImageWithPlaceholder(mContext, img, R.mipmap.p20_42, imageView);

    }
}
