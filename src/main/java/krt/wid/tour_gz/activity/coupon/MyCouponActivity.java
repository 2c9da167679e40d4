/*
 * Shows the user's coupon kinds as a swipeable card pager, with one MyCouponFragment per kind.
 * loadData fetches per-kind counts and only then installs the pager adapter, which reads
 * couponCounts by position to build each page.
 */
package krt.wid.tour_gz.activity.coupon;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.List;

import krt.wid.http.MCallBack;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.bean.coupon.CouponCountBean;
import krt.wid.tour_gz.fragment.MyCouponFragment;

import com.jaeger.library.StatusBarUtil;
import unnamed.ServerConfig;
import unnamed.CardScalePageTransformer;
import unnamed.ToastUtil;

/**
 * describe：我的卡券 (左右滑动)
 */
public class MyCouponActivity extends BaseActivity {
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    /**
     * Null until the count request succeeds; the adapter is created only after this list holds at
     * least one entry.
     */
    List<CouponCountBean> couponCounts;

    @Override
    public int bindLayout() {
        return R.layout.activity_my_coupon;
    }

    @Override
    public void initView() {
        viewPager.setOffscreenPageLimit(2);
        // Pages are drawn through CardScalePageTransformer built with 0.7; false keeps the normal
        // drawing order.
        viewPager.setPageTransformer(false, new CardScalePageTransformer(0.7f));
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this, Color.TRANSPARENT, null);
    }

    @Override
    public void loadData() {
        PostRequest<Result<List<CouponCountBean>>> rqt = OkGo.post(ServerConfig.apiUrl("ibeacon/ibeaconMyCouponNum"));
        rqt.params("token", spUtil.getToken());
        rqt.execute(new MCallBack<Result<List<CouponCountBean>>>(this) {
            @Override
            public void onSuccess(Response<Result<List<CouponCountBean>>> response) {
                Result result = response.body();
                if (result.isSuccess()) {
                    couponCounts = (List<CouponCountBean>) result.data;
                    // A null or empty list leaves the pager without an adapter, so no pages
                    // appear.
                    if (couponCounts != null && !couponCounts.isEmpty()) {
                        viewPager.setAdapter(new MyCouponPagerAdapter(getSupportFragmentManager()));
                    }
                } else {
                    ToastUtil.showToast(MyCouponActivity.this, result.msg);
                }
            }
        });
    }

    @Override
    protected void onClick(View v) {
    }

    class MyCouponPagerAdapter extends FragmentPagerAdapter {

        public MyCouponPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets its position as the coupon type and the matching count as a string;
            // e.g. position 1 with num 4 gives type 1 and "4".
            return new MyCouponFragment().setCouponType(position).setCount(couponCounts.get(position).getNum() + "");
        }

        @Override
        public int getCount() {
            // At most five pages. getItem reads couponCounts by position, so the count is capped
            // by the number of entries returned.
            return Math.min(5, couponCounts.size());
        }
    }
}
