/*
 * Lists the user's purchased card coupons, grouped by card, with one tab per group. loadData posts
 * the stored token, and on success builds one YCouponListFragment per returned group before
 * calling setupPager. setupPager attaches a FragmentPagerAdapter over those fragments and a
 * MagicIndicator navigator whose titles are the card names, and then links the indicator to the
 * pager. An empty or null reply shows the empty image instead, and no pager is set up.
 */
package krt.wid.tour_gz.activity.yearcard;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import krt.wid.http.MCallBack;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.bean.yearcard.YCouponBean;
import krt.wid.tour_gz.fragment.yearcard.YCouponListFragment;
import krt.wid.tour_gz.manager.TitleManager;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import unnamed.ServerConfig;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import unnamed.ToastUtil;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class YCouponListActivity extends BaseActivity {


    /**
     * Filled from the server reply; the navigator reads both its tab count and its titles from
     * this list, so it must be set before setupPager runs.
     */
    private List<YCouponBean> coupons;
    /**
     * Holds one page per coupon group in reply order, so page i shows the coupons of
     * coupons.get(i).
     */
    private List<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.empty_view)
    ImageView emptyView;

    @Override
    public void initView() {

        TitleManager titleManager = new TitleManager(this);
        titleManager.addText("已购卡券");
    }


    @Override
    public void loadData() {
        PostRequest postRequest = OkGo.<Result<List<YCouponBean>>>post(ServerConfig.apiUrl("queryMyCardEnterpriceList"))
                .params("token", spUtil.getToken());
        postRequest.execute(new MCallBack<Result<List<YCouponBean>>>(this) {
            @Override
            public void onSuccess(Response<Result<List<YCouponBean>>> response) {
                Result<List<YCouponBean>> result = response.body();
                if (result.isSuccess()) {
                    coupons = result.data;
                    // Returning here skips setupPager, so the pager and indicator have no adapter
                    // when there is nothing to show.
                    if (coupons == null || coupons.size() == 0) {
                        emptyView.setVisibility(View.VISIBLE);
                        return;
                    } else {
                        emptyView.setVisibility(View.GONE);
                    }

                    for (YCouponBean bean : coupons) {
                        YCouponListFragment fragment = new YCouponListFragment();
                        // The value returned by setCouponBeans is what gets stored as the page,
                        // and it carries that group's coupon list.
                        fragments.add(fragment.setCouponBeans(bean.getList()));
                    }
                    // Runs only after fragments is complete, because the pager adapter's count
                    // reads fragments.size().
                    setupPager();
                } else {
                    ToastUtil.showToast(YCouponListActivity.this, result.msg);
                }
            }
        });
    }

    private void setupPager() {

        // Keeps two pages on each side of the current page attached.
        viewpager.setOffscreenPageLimit(2);
        viewpager.setAdapter(new CouponFragmentAdapter(getSupportFragmentManager()));

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Matches the pager's page count because exactly one fragment was added per
                // element of coupons.
                return coupons.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(coupons.get(index).getCardName());
                // getDimension already returns pixels, so the size is applied in PX units to avoid
                // scaling it a second time.
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,  context.getResources().getDimension(R.dimen.text_14));
                simplePagerTitleView.setGravity(Gravity.CENTER);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color_333333));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.color_1b9ef6));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewpager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 60dp width set below, whatever the
                // width of the title text.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2.0));
                indicator.setLineWidth(UIUtil.dip2px(context, 60.0));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3.0));
                // The two ends of the line use different easing while swiping, so the line
                // stretches and then shrinks as it moves between tabs.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(context, R.color.color_1b9ef6));
                return indicator;
            }


        });
        indicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, so the line position
        // and title colors follow swipes as well as title taps.
        ViewPagerHelper.bind(indicator, viewpager);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_y_coupon_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind looks up views in the activity's window, so the layout must already be
        // set when super.onCreate returns.
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * FragmentPagerAdapter keeps each created fragment in the FragmentManager, and getItem is only
     * asked for positions it does not already hold.
     */
    class CouponFragmentAdapter extends FragmentPagerAdapter {

        public CouponFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt fragment rather than creating one, so each page keeps the
            // coupon list given to it in loadData.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
