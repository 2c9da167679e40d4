package krt.wid.tour_gz.adapter.yearcard;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.bean.yearcard.YCardEnterDetail;
import krt.wid.tour_gz.manager.MViewHolder;

import android.support.annotation.Nullable;
/**
 * convert casts the holder to MViewHolder, so this adapter's holders must be MViewHolder instances
 * or the cast throws.
 */
public class YCardEnterDetailapter extends BaseQuickAdapter<YCardEnterDetail.ListBean, BaseViewHolder> {

    /**
     * 构造方法
     */
    public YCardEnterDetailapter(@Nullable List<YCardEnterDetail.ListBean> data) {
        super(R.layout.item_ycardenter_detail, data);
    }

    @Override
    protected void convert(final BaseViewHolder h, final YCardEnterDetail.ListBean item) {
        convertDetail((MViewHolder) h, item);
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
