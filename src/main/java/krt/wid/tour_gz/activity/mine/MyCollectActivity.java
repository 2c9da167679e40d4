/*
 * Shows the user's collected merchants and collected goods as two swipeable pages, with a tab
 * strip in the title bar. initView builds a ViewPager in code, adds it to the content frame and
 * fills fragments with MyCollectFragment instances of type 2 then 1. createIndicator builds the
 * strip and binds it to the pager so swipes and taps stay in sync. titles and the fragments list
 * share index order, so tab i selects page i. CollectPagerAdapter reads the shared fragments list.
 */
package krt.wid.tour_gz.activity.mine;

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
import android.widget.FrameLayout;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.fragment.MyCollectFragment;
import krt.wid.tour_gz.manager.TitleManager;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import unnamed.CommonUtils;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * 我的收藏
 */
public class MyCollectActivity extends BaseActivity {

    @BindView(R.id.content)
    FrameLayout content;

    /**
     * The tab count comes from titles.length and the page count from fragments.size(), so both
     * must keep two entries in the same order.
     */
    private String[] titles = new String[]{"收藏商家", "收藏商品"};
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public void initView() {
        ViewPager viewPager = new ViewPager(this);
        viewPager.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // FragmentPagerAdapter tags its fragments using the container's id, so a pager created in
        // code needs a generated id.
        viewPager.setId(View.generateViewId());
        content.addView(viewPager);
        // Type 2 backs the first tab, "收藏商家", and type 1 backs the second, "收藏商品".
        fragments.add(MyCollectFragment.newInstance(2));
        fragments.add(MyCollectFragment.newInstance(1));
        // A limit of 3 exceeds the two pages, so neither page is destroyed while swiping.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new CollectPagerAdapter(getSupportFragmentManager()));
        new TitleManager(this)
                .addView(createIndicator(viewPager));
    }

    /**
     * Builds the tab strip and binds it to the given pager. The pager's page limit and adapter are
     * set again here over the same fragments list.
     */
    private MagicIndicator createIndicator(final ViewPager pager) {
        MagicIndicator indicator = new MagicIndicator(this);
        pager.setOffscreenPageLimit(3);
        pager.setAdapter(new CollectPagerAdapter(getSupportFragmentManager()));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titles[position]);
                // Adds 25dp of horizontal padding on each side of every title.
                simplePagerTitleView.setPadding(CommonUtils.convertDpToPx(MyCollectActivity.this, 25), 0, CommonUtils.convertDpToPx(MyCollectActivity.this, 25), 0);
                // getDimension returns pixels, so the unit must be COMPLEX_UNIT_PX to avoid
                // scaling the size twice.
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_14));
                simplePagerTitleView.setGravity(Gravity.CENTER);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color_333333));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.color_1b9ef6));
                // Tapping a title jumps the pager to the same index.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pager.setCurrentItem(position);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws a fixed 50dp line under each title whatever the title's
                // width.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 3.0));
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 50.0));
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 3.0));
                // The accelerating start and decelerating end make the line stretch and then catch
                // up during a swipe.
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                linePagerIndicator.setColors(ContextCompat.getColor(context, R.color.color_1b9ef6));
                return linePagerIndicator;
            }
        });

        indicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator.
        ViewPagerHelper.bind(indicator, pager);
        return indicator;
    }

    @Override
    public int bindLayout() {
        return R.layout.layout_frame_title;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Serves pages straight from the shared fragments list, so pages appear in the order they were
     * added in initView.
     */
    class CollectPagerAdapter extends FragmentPagerAdapter {
        public CollectPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
