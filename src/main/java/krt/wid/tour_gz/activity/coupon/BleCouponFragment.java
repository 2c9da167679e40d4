/*
 * Shows one coupon image and lets the user claim it. The host passes the coupon through setCoupon,
 * initView loads its image into img, and tapping the get control posts the token and coupon id to
 * ibeacon/insertCouponUse. The outcome is reported only by a toast; loadData does nothing.
 */
package krt.wid.tour_gz.activity.coupon;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import krt.wid.http.MCallBack;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseFragment;
import krt.wid.tour_gz.bean.coupon.BleCouponDetailBean;

import unnamed.ImageLoadUtil;
import unnamed.ServerConfig;
import unnamed.ToastUtil;

public class BleCouponFragment extends BaseFragment {
    private BleCouponDetailBean.CouponListBean coupon;
    @BindView(R.id.img)
    ImageView img;

    /**
     * Must be called before the fragment's views are created; initView and onClick do nothing
     * while coupon is unset. Returns this for chaining.
     */
    public BleCouponFragment setCoupon(BleCouponDetailBean.CouponListBean coupon) {
        this.coupon = coupon;
        return this;
    }

    @Override
    protected void initView(View mContentView) {
        if (coupon == null) {
            return;
        }
        // Loads the coupon's image URL into the bound ImageView using the fragment's context.
        ImageLoadUtil.loadImage(mContext, coupon.getImg(), img);
    }

    @Override
    protected void loadData() {

    }

    @OnClick(R.id.get)
    public void onClick() {
        if (coupon == null) {
            return;
        }
        // The callback is built with getActivity(), so the fragment must still be attached when
        // the tap happens.
        OkGo.<Result<Object>>post(ServerConfig.apiUrl("ibeacon/insertCouponUse"))
                .params("token", spUtil.getToken())
                .params("id", coupon.getId())
                .execute(new MCallBack<Result<Object>>(getActivity()) {
                    @Override
                    public void onSuccess(Response<Result<Object>> response) {
                        Result<Object> body = response.body();
                        // Success shows the fixed text "领取成功" (claimed); a failed result shows the
                        // server's msg instead.
                        if (body.isSuccess()) {
                            ToastUtil.showToast(mContext, "领取成功");
                        } else {
                            ToastUtil.showToast(mContext, body.msg);
                        }
                    }
                });
    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_ble_coupon;
    }
}
