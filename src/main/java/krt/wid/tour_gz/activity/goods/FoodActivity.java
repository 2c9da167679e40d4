/*
 * Shows search results split into two tabs, goods and merchants, each one a FoodFragment in a
 * ViewPager, with a tab indicator placed in the title bar. A single FilterPopController is shared
 * by both fragments and is fed the filter options of whichever tab is showing. loadData fetches
 * page 0's options up front. Page 1's options are fetched the first time that page is selected and
 * then reused. initView reads the Intent extras code, typekey1 and typekey2 before the pager or
 * any request uses them.
 */
package krt.wid.tour_gz.activity.goods;

import android.content.Context;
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

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

import krt.wid.http.JsonCallback;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.bean.ScreenListBean;
import krt.wid.tour_gz.fragment.FoodFragment;
import krt.wid.tour_gz.manager.TitleManager;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import unnamed.CommonUtils;
import unnamed.FilterPopController;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import unnamed.ServerConfig;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import unnamed.ToastUtil;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class FoodActivity extends BaseActivity {


    /**
     * Tab labels in page order. The navigator counts this array, while the pager adapter hardcodes
     * two pages, so both must change together.
     */
    private String[] tabTitles = {"商品", "商家"};
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    /**
     * Type key for page 0. It goes to the goods fragment and to the type 1 filter request.
     */
    private String secondTypeKey;
    /**
     * Type key for page 1. It goes to the merchants fragment and to the type 2 filter request.
     */
    private String firstTypeKey;
    private String code;
    /**
     * Handed to both fragments in getItem, and updated from onPageSelected and from the filter
     * responses.
     */
    private FilterPopController filterAdapter;
    /**
     * Filter options for page 0, set by loadData; null until that response succeeds.
     */
    private List<ScreenListBean.RecBean> firstRecList;
    /**
     * Filter options for page 1. It stays null until page 1 is first selected and its request
     * succeeds, and it also serves as the flag that prevents a second fetch.
     */
    private List<ScreenListBean.RecBean> secondRecList;


    @Override
    public int bindLayout() {
        return R.layout.activity_search_result;
    }


    @Override
    public void onClick(View view) {

    }

    @Override
    public void initView() {
        code = getIntent().getStringExtra("code");
        secondTypeKey = getIntent().getStringExtra("typekey2");
        firstTypeKey = getIntent().getStringExtra("typekey1");
        new TitleManager(this).addView(initIndicator());
        filterAdapter = new FilterPopController(this);
    }

    private MagicIndicator initIndicator() {
        final MagicIndicator magicIndicator = new MagicIndicator(this);
        // A limit of 3 exceeds the two pages, so both pages stay attached when the user switches
        // tabs.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(new ScreenPagerAdapter(getSupportFragmentManager()));
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        // Puts page 0's options back into the shared filter.
                        filterAdapter.setData(firstRecList);
                        break;
                    case 1:
                        if (secondRecList == null) {
                            // On the first visit to page 1, fetch its options with type 2 and
                            // typekey1. This mirrors loadData's type 1 request.
                            OkGo.<Result<ScreenListBean>>post(ServerConfig.apiUrl("queryScreenList"))
                                    .params("typekey", firstTypeKey == null ? "" : firstTypeKey)
                                    .params("code", code == null ? "" : code)
                                    .params("keyword", "")
                                    .params("type", "2")
                                    .execute(new JsonCallback<Result<ScreenListBean>>() {
                                        @Override
                                        public void onSuccess(Response<Result<ScreenListBean>> response) {
                                            Result<ScreenListBean> result = response.body();
                                            if (result.isSuccess()) {
                                                ScreenListBean data = result.data;
                                                secondRecList = data.getRec();
                                                // The user may have swiped back before the response
                                                // arrived. The filter is switched only if page 1 is
                                                // still showing; the list is cached either way.
                                                if (mViewPager.getCurrentItem() == 1) {
                                                    filterAdapter.setData(secondRecList);
                                                }
                                            } else {
                                                ToastUtil.showToast(FoodActivity.this, result.msg);
                                            }
                                        }
                                    });
                        } else {
                            // Later visits reuse the cached options without another request.
                            filterAdapter.setData(secondRecList);
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(tabTitles[index]);
                // Adds 25dp of padding on each side of the title, converted to pixels for this
                // display.
                simplePagerTitleView.setPadding(CommonUtils.convertDpToPx(FoodActivity.this, 25), 0, CommonUtils.convertDpToPx(FoodActivity.this, 25), 0);
                // getDimension already returns pixels, so the size is set in COMPLEX_UNIT_PX to
                // avoid scaling it a second time.
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_14));
                simplePagerTitleView.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color_333333));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.color_1b9ef6));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 50dp width set below, regardless of the
                // title's width. Its ends move with the two interpolators.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3.0));
                indicator.setLineWidth(UIUtil.dip2px(context, 50.0));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3.0));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(context, R.color.color_1b9ef6));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, so the line and the
        // title colours follow swipes.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
        return magicIndicator;
    }


    @Override
    public void loadData() {
        // Requests page 0's filter options with type 1 and typekey2. A null key or code is sent as
        // an empty string.
        OkGo.<Result<ScreenListBean>>post(ServerConfig.apiUrl("queryScreenList"))
                .params("typekey", secondTypeKey == null ? "" : secondTypeKey)
                .params("code", code == null ? "" : code)
                .params("keyword", "")
                .params("type", "1")
                .execute(new JsonCallback<Result<ScreenListBean>>() {
                    @Override
                    public void onSuccess(Response<Result<ScreenListBean>> response) {
                        Result<ScreenListBean> result = response.body();
                        if (result.isSuccess()) {
                            ScreenListBean data = result.data;
                            firstRecList = data.getRec();
                            // Applied only while page 0 is visible, since onPageSelected may
                            // already have given the filter page 1's options.
                            if (mViewPager.getCurrentItem() == 0) {
                                filterAdapter.setData(firstRecList);
                            }
                        } else {
                            ToastUtil.showToast(FoodActivity.this, result.msg);
                        }
                    }
                });

    }

    /**
     * Builds a new FoodFragment for each page the pager requests, wiring in the shared filter, the
     * page's type key and the code.
     */
    class ScreenPagerAdapter extends FragmentPagerAdapter {

        public ScreenPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            FoodFragment foodFragment = new FoodFragment();
            // The type follows the position: page 0 gets 1 and page 1 gets 2, matching the type
            // sent in each page's filter request.
            foodFragment.setType(position + 1);
            foodFragment.setFilter(filterAdapter);
            // Page 0 takes typekey2 and page 1 takes typekey1, the same pairing the filter
            // requests use.
            if (position == 0) {
                foodFragment.setTypeKey(secondTypeKey);
            } else {
                foodFragment.setTypeKey(firstTypeKey);
            }
            foodFragment.setCode(code);
            return foodFragment;
        }

        @Override
        public int getCount() {
            return 2;
        }
    }


}
