package krt.wid.tour_gz.adapter.yearcard;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.bean.yearcard.YCardEnterDetail;
import krt.wid.tour_gz.manager.MViewHolder;

import android.support.annotation.Nullable;
/**
 * The coupons of a package; its holders are MViewHolders, which load the coupon images.
 */
public class YCardEnterDetailapter extends BaseQuickAdapter<YCardEnterDetail.ListBean, MViewHolder> {

    /**
     * 构造方法
     */
    public YCardEnterDetailapter(@Nullable List<YCardEnterDetail.ListBean> data) {
        super(R.layout.item_ycardenter_detail, data);
    }

    @Override
    protected void convert(final MViewHolder h, final YCardEnterDetail.ListBean item) {
        convertDetail(h, item);
    }

    protected void convertDetail(MViewHolder h, YCardEnterDetail.ListBean data) {

        // Begin and end times are shown as the raw strings joined by "-".
        h.loadImage(R.id.logo, data.getImg())
                .setText(R.id.title, data.getTitle())
                .setText(R.id.time, "起止时间: " + data.getBeginTime() + "-" + data.getEndTime())
                .setText(R.id.price, "原价: ￥" + data.getPrice())
        ;
    }
}
