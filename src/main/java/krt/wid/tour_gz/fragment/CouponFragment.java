/*
 * Shows one coupon image. setCoupon stores the coupon as JSON in the arguments, and initView
 * parses it back and loads its image with a placeholder. Tapping the image opens CouponUseActivity
 * with a shared-element transition named "use_img" and the coupon id.
 */
package krt.wid.tour_gz.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.activity.coupon.CouponUseActivity;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.base.BaseFragment;
import krt.wid.tour_gz.bean.CouponBean;

import unnamed.ImageLoadUtil;
import unnamed.JsonUtils;

public class CouponFragment extends BaseFragment {
    @BindView(R.id.img)
    ImageView img;

    /**
     * Read back in initView from the arguments that setCoupon sets, so a fragment that the system
     * recreates still has it.
     */
    CouponBean coupon;

    /**
     * Must be called before initView runs, since initView reads the "coupon" argument. It returns
     * this, so it can be chained after the constructor.
     */
    public CouponFragment setCoupon(CouponBean coupon) {
        Bundle args = new Bundle();
        args.putString("coupon", JsonUtils.toJson(coupon));
        setArguments(args);
        return this;
    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_coupon;
    }

    @Override
    protected void initView(View view) {
        coupon = JsonUtils.parseObject(getArguments().getString("coupon"), CouponBean.class);
        // default_load is shown until the coupon's image has loaded.
        ImageLoadUtil.loadImageWithPlaceholder(mContext, coupon.getImg(), R.drawable.default_load, img);
    }

    @Override
    protected void loadData() {

    }



    /**
     * The host activity must be a BaseActivity for the cast. The id goes as a string, built by ""
     * + getId().
     */
    @OnClick(R.id.img)
    public void onClick() {
        ((BaseActivity)getActivity()).startActivityTransform(img, "use_img", new Intent(mContext, CouponUseActivity.class).putExtra("id", "" + coupon.getId()));
    }
}
