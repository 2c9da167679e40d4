/*
 * Binds each business circle listing to a card row with four images, a discount badge, a price
 * tag, title texts, the district and a distance. The distance runs from the app's stored position
 * to the item's coordinates. The main image's size and the card radius are set again on every
 * bind, and several views of the row layout are hidden for this list.
 */
package krt.wid.tour_gz.adapter;

import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.baidu.mapapi.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.bean.BusinessCircleListBean;

import unnamed.CommonUtils;
import unnamed.LocationHelper;
import unnamed.ImageLoadUtil;
import android.support.annotation.Nullable;
import unnamed.SpanFormatter;

public class BusinessCircleListAdapter extends BaseQuickAdapter<BusinessCircleListBean, BaseViewHolder> {

    public BusinessCircleListAdapter(@Nullable List<BusinessCircleListBean> data) {
        super(R.layout.item_cell51_1, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, BusinessCircleListBean item) {
        convertBusinessCircleList(helper, item);
    }

    protected void convertBusinessCircleList(BaseViewHolder helper, final BusinessCircleListBean item) {
        ImageLoadUtil.loadImage(mContext, item.getMainImg(), helper.getView(R.id.img));

        ImageLoadUtil.loadImage(mContext, item.getBackImg(), helper.getView(R.id.discountImg));
        ImageLoadUtil.loadImage(mContext, item.getWzimg(), helper.getView(R.id.address_img));
        ImageLoadUtil.loadImage(mContext, item.getDwimg(), helper.getView(R.id.dw_img));
        // The main image fills the width and is 394 design pixels high, passed through
        // scaleDesignPx; because these are RelativeLayout params, its parent must be a
        // RelativeLayout.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, CommonUtils.scaleDesignPx(394));
        ((ImageView) helper.getView(R.id.img)).setLayoutParams(params);

        ((CardView) helper.getView(R.id.cardView)).setRadius(CommonUtils.convertDpToPx(mContext, 15));
        // The discount frame shows only when the first discount is non-empty, and
        // TextUtils.isEmpty treats null as empty. buy_btn is made invisible and then gone, so it
        // ends gone. The distance goes to rightdistance, not distance. mContext is cast to
        // BaseActivity to read the stored latitude and longitude, so the adapter must be used
        // inside a BaseActivity.
        helper
                .setVisible(R.id.discountFrame, !TextUtils.isEmpty(item.getFirstDiscount()))
                .setVisible(R.id.buy_btn, false)
                .setText(R.id.discountText, item.getFirstDiscount())
                .setText(R.id.price, SpanFormatter.formatPriceTag("￥" + item.getPrice() + "起"))
                .setText(R.id.title, item.getEnterpriceName())
                .setText(R.id.content, item.getTitle())
                .setText(R.id.address_tv, item.getDistrict())

                .setVisible(R.id.distance, false)
                .setVisible(R.id.rightdistance, true)

                .setGone(R.id.TravelAgencyName, false)
                .setGone(R.id.buy_btn, false)
                .setText(R.id.rightdistance, LocationHelper.getDistanceText(new LatLng(((BaseActivity) mContext).mApp.getLatitude(), ((BaseActivity) mContext).mApp.getLongitude()), new LatLng(Double.valueOf(item.getLat()), Double.valueOf(item.getLng()))))

        ;

    }
}
