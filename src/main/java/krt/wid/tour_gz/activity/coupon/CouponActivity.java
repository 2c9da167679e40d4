/*
 * Pages through the user's coupons of one category. initView maps the intent's "type" extra (0–4)
 * to a background image and a code type1…type5, then configures the pager. loadData posts that
 * code with the token, state 1 and today 1 to ibeacon/ibeaconMyCoupon; on success it replaces
 * coupons and installs a CouponPagerAdapter that builds one CouponFragment per coupon. A "current/
 * total" counter tracks the page, and the layout and qrcode views hide while the pager is moving.
 * loadData reads pageType, so initView has to run first.
 */
package krt.wid.tour_gz.activity.coupon;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import krt.wid.http.MCallBack;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.bean.CouponBean;
import krt.wid.tour_gz.fragment.CouponFragment;

import com.jaeger.library.StatusBarUtil;
import unnamed.ServerConfig;
import unnamed.CardScalePageTransformer;
import unnamed.ToastUtil;

public class CouponActivity extends BaseActivity {

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.bg)
    LinearLayout bg;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.qrcode)
    ImageView qrcode;
    /**
     * Category code sent to the server. It stays null when the type extra is outside 0–4.
     */
    String pageType;
    @BindView(R.id.page)
    TextView page;

    /**
     * Starts as an empty list so size() works before loading; a success replaces the whole list.
     */
    List<CouponBean> coupons = new ArrayList<>();

    @Override
    public void initView() {
        // A missing extra defaults to 0, giving yhq_8 and type1; values outside 0–4 match no case
        // and change neither the background nor pageType.
        int type = getIntent().getIntExtra("type", 0);
        switch (type){
            case 0:bg.setBackgroundResource(R.mipmap.yhq_8);pageType="type1";break;
            case 1:bg.setBackgroundResource(R.mipmap.yhq_9);pageType="type2";break;
            case 2:bg.setBackgroundResource(R.mipmap.yhq_10);pageType="type3";break;
            case 3:bg.setBackgroundResource(R.mipmap.yhq_11);pageType="type4";break;
            case 4:bg.setBackgroundResource(R.mipmap.yhq_12);pageType="type5";break;
        }
        // Overlays start visible, matching the pager's idle state.
        layout.setVisibility(View.VISIBLE);
        qrcode.setVisibility(View.VISIBLE);

        // Keeps two pages on each side of the current one alive, so neighbouring fragments are not
        // rebuilt on every swipe.
        viewpager.setOffscreenPageLimit(2);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position is 0-based, so selecting the third of five coupons shows "3/ 5".
                page.setText((position+1)+"/ "+coupons.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // 0, 1 and 2 are ViewPager's idle, dragging and settling states; the overlays hide
                // while dragging or settling and reappear when idle.
                switch (state) {
                    case 0:
                        layout.setVisibility(View.VISIBLE);
                        qrcode.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                    case 1:
                        layout.setVisibility(View.GONE);
                        qrcode.setVisibility(View.GONE);
                        break;
                    default:
                        layout.setVisibility(View.VISIBLE);
                        qrcode.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });

        // false keeps the pager's normal child drawing order while CardScalePageTransformer
        // adjusts each page as it scrolls.
        viewpager.setPageTransformer(false, new CardScalePageTransformer(0.85f));
    }

    @Override
    public void loadData() {
        OkGo.<Result<List<CouponBean>>>post(ServerConfig.apiUrl("ibeacon/ibeaconMyCoupon"))
                .params("token", spUtil.getToken())
                .params("code", pageType)
                .params("state",1)
                .params("today",1)
                .execute(new MCallBack<Result<List<CouponBean>>>(this,false) {
                    @Override
                    public void onSuccess(Response<Result<List<CouponBean>>> response) {
                        Result<List<CouponBean>> body = response.body();
                        if (body.isSuccess()) {
                            coupons = body.data;
                            // A new adapter is installed after coupons is replaced, because
                            // getItem and getCount read that field directly.
                            viewpager.setAdapter(new CouponPagerAdapter(getSupportFragmentManager()));
                            // Resets the counter to the first page; with 4 coupons it shows "1/
                            // 4".
                            page.setText("1/ "+coupons.size());
                        } else {
                            ToastUtil.showToast(CouponActivity.this, body.msg);
                        }
                    }

                });
    }

    @Override
    protected void onClick(View v) {

    }

    @Override
    protected void setStatusBar() {
        // Makes the status bar fully transparent over the content with no offset view, then
        // switches it to light mode.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_coupon;
    }

    class CouponPagerAdapter extends FragmentPagerAdapter {

        public CouponPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when no fragment exists yet for the position;
            // each call builds a fresh CouponFragment holding that coupon.
            return new CouponFragment().setCoupon(coupons.get(position));
        }

        @Override
        public int getCount() {
            return coupons.size();
        }
    }
}
