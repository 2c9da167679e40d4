/*
 * Shows search results in two swipeable tabs, goods and shops, and feeds the list for the visible
 * tab into one shared FilterPopController. initView reads the search keywords from the Intent and
 * builds the tab strip, which also wires the ViewPager. loadData fetches the goods list up front.
 * The shop list is fetched only the first time the shop tab is selected. Both lists are cached in
 * fields, and each page change pushes the matching cached list into the controller, so the
 * controller always reflects whichever tab is showing.
 */
package krt.wid.tour_gz.activity.search;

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
import krt.wid.tour_gz.fragment.SearchResultFragment;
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

public class SearchResultActivity extends BaseActivity {


    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    /**
     * Tab titles read "goods" and "shops"; the order must match the page positions used by
     * SearchPagerAdapter and the page-change switch (0 goods, 1 shops).
     */
    private String[] titles = {"商品", "商家"};

    /**
     * Cached results for each tab; each stays null until its request succeeds, and a null shopList
     * is what triggers the lazy shop request.
     */
    private List<ScreenListBean.RecBean> goodsList;
    private List<ScreenListBean.RecBean> shopList;

    /**
     * One filter controller shared by both fragments; its data is swapped to the current tab's
     * list on every page selection.
     */
    private FilterPopController adapter;

    private String keyword;
    /**
     * Optional; when the "keyword_2" extra is absent this is null and the shop tab falls back to
     * keyword.
     */
    private String secondKeyword;//商家页优先使用的关键字

    @Override
    public void initView() {
        keyword = getIntent().getStringExtra("keyword");
        secondKeyword = getIntent().getStringExtra("keyword_2");

        TitleManager manager = new TitleManager(this);
        // createIndicator also attaches the pager adapter and page listener, so calling it here
        // sets up the whole pager as well as the title strip.
        manager.addView(createIndicator());

        adapter = new FilterPopController(this);

    }

    class SearchPagerAdapter extends FragmentPagerAdapter {

        public SearchPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            SearchResultFragment f = new SearchResultFragment();
            // Page 0 gets type 1 and page 1 gets type 2, the same type values sent as "type" in
            // the goods and shop requests.
            f.setType(position+1);
            f.setFilter(adapter);
            if(0==position){
                f.setKeyword(keyword);
            }else{
                //商家 有第二个关键字时用第二个关键字，否则用第一个关键字
                f.setKeyword(secondKeyword==null?keyword:secondKeyword);
            }
            return f;
        }

        @Override
        public int getCount() {
            // Must stay equal to titles.length, which the navigator uses as its tab count.
            return 2;
        }
    }

    private MagicIndicator createIndicator() {
        MagicIndicator indicator = new MagicIndicator(this);
        // A limit of 3 is above the two pages, so both fragments stay alive and keep their state
        // when the user switches tabs.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(new SearchPagerAdapter(getSupportFragmentManager()));
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0://商品
                        adapter.setData(goodsList);
                        break;
                    case 1://商家
                        // Fetched only on the first visit. If the request fails, shopList stays
                        // null and the next selection of this tab tries again.
                        if (shopList == null) {//请求商家列表数据
                            OkGo.<Result<ScreenListBean>>post(ServerConfig.apiUrl("queryScreenList"))
                                    .params("typekey","")
                                    .params("code","")
                                    .params("keyword",secondKeyword==null?keyword:secondKeyword)
                                    .params("type","2")
                                    .execute(new JsonCallback<Result<ScreenListBean>>() {
                                        @Override
                                        public void onSuccess(Response<Result<ScreenListBean>> response) {
                                            Result<ScreenListBean> result = response.body();
                                            if (result.isSuccess()) {
                                                shopList = result.data.getRec();
                                                // The response can arrive after the user has gone
                                                // back to the goods tab; the check stops shop data
                                                // from replacing the goods data in the shared
                                                // controller.
                                                if (mViewPager.getCurrentItem() == 1) {
                                                    adapter.setData(shopList);
                                                }
                                            } else {
                                                ToastUtil.showToast(SearchResultActivity.this, result.msg);
                                            }
                                        }
                                    });
                        } else {//数据已加载过 直接通知adapter刷新
                            adapter.setData(shopList);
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

        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Tab count comes from the title array, so titles and the pager's count of 2 must
                // change together.
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                SimplePagerTitleView view = new ColorTransitionPagerTitleView(context);

                view.setText(titles[position]);
                // Adds 25 dp of horizontal padding on each side of the title text, converted to
                // pixels.
                view.setPadding(CommonUtils.convertDpToPx(SearchResultActivity.this, 25), 0, CommonUtils.convertDpToPx(SearchResultActivity.this, 25), 0);
                // getDimension already returns pixels, so the size is applied as COMPLEX_UNIT_PX
                // to avoid scaling it twice.
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_14));
                view.setGravity(Gravity.CENTER);
                view.setNormalColor(ContextCompat.getColor(context, R.color.color_333333));
                view.setSelectedColor(ContextCompat.getColor(context, R.color.color_1b9ef6));
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager, and that fires onPageSelected, which
                        // swaps the filter data.
                        mViewPager.setCurrentItem(position);
                    }
                });
                return view;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 50 dp width set below, whatever the
                // title's width.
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
        indicator.setNavigator(navigator);
        // Forwards pager scroll and selection events to the indicator, so the underline follows
        // swipes.
        ViewPagerHelper.bind(indicator, mViewPager);
        return indicator;
    }


    @Override
    public void loadData() {
        // Goods search uses type "1" and always the primary keyword; the shop request differs only
        // in type and keyword choice.
        OkGo.<Result<ScreenListBean>>post(ServerConfig.apiUrl("queryScreenList"))
                .params("typekey","")
                .params("code","")
                .params("keyword",keyword)
                .params("type","1")
                .execute(new JsonCallback<Result<ScreenListBean>>() {
                    @Override
                    public void onSuccess(Response<Result<ScreenListBean>> response) {
                        Result<ScreenListBean> result = response.body();
                        if (result.isSuccess()) {
                            goodsList = result.data.getRec();
                            // Pushes the list only when the goods tab is showing. Otherwise it
                            // stays cached until onPageSelected(0) uses it.
                            if (mViewPager.getCurrentItem() == 0) {
                                adapter.setData(goodsList);
                            }
                        } else {
                            ToastUtil.showToast(SearchResultActivity.this, result.msg);
                        }
                    }

                });
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_search_result;
    }

    @Override
    public void onClick(View v) {

    }


}
