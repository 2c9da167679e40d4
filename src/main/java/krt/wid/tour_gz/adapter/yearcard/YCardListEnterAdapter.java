package krt.wid.tour_gz.adapter.yearcard;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.lzyzsd.circleprogress.DonutProgress;

import java.util.List;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.bean.yearcard.YCardList;
import krt.wid.tour_gz.manager.MViewHolder;

import unnamed.ImageLoadUtil;
import android.support.annotation.Nullable;
public class YCardListEnterAdapter extends BaseQuickAdapter<YCardList.EnterpriceListBean, MViewHolder> {

    /**
     * 构造方法
     */
    public YCardListEnterAdapter(@Nullable List<YCardList.EnterpriceListBean> data) {
        super(R.layout.item_ycardlistenter, data);
    }

    @Override
    protected void convert(final MViewHolder h, final YCardList.EnterpriceListBean item) {
        convertEnterprise(h, item);
    }

    protected void convertEnterprise(MViewHolder h, YCardList.EnterpriceListBean data) {

        String logo = data.getLogo();
        ImageView imageView = h.getView(R.id.img_xz);
        DonutProgress progress = h.getView(R.id.progress);
        // Percent of lasttime over yearDays, truncated to an int, so 73 of 365 gives 20. Both
        // strings must parse as floats. A yearDays of "0" yields Infinity (Integer.MAX_VALUE after
        // the cast), or NaN (0) when lasttime is also 0.
        progress.setProgress((int) (Float.parseFloat(data.getLasttime()) / Float.parseFloat(data.getYearDays()) * 100));
        ImageLoadUtil.loadCircle(mContext, logo, imageView);

    }
}
