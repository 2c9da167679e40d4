/*
 * Shows information categories as swipeable tabs, with one InformationFragment for each category.
 * initView sets the title from the "title" extra. loadData posts to queryInformationType, parses
 * the returned array into informationTypes and only then calls initTabs. initTabs builds both the
 * ViewPager adapter and the MagicIndicator navigator from that same list, so tab count, tab titles
 * and pages all follow informationTypes by position. ViewPagerHelper keeps the indicator in step
 * with swipes, and tapping a tab moves the pager.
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

import com.google.gson.JsonArray;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

import krt.wid.http.MCallBack;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.bean.InformationBean;
import krt.wid.tour_gz.fragment.InformationFragment;
import krt.wid.tour_gz.manager.TitleManager;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import unnamed.ServerConfig;
import unnamed.ScreenUtil;
import unnamed.JsonUtils;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class InformationActivity extends BaseActivity {

    @BindView(R.id.indicator)
    MagicIndicator mIndicator;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    /**
     * This stays null until the first successful load, and initTabs and both adapters read it, so
     * none of them can run before loadData succeeds.
     */
    private List<InformationBean.DataBean> informationTypes;

    @Override
    public void initView() {

        new TitleManager(this).addText(getIntent().getStringExtra("title"),R.color.color_333333);

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_order;
    }

    @Override
    public void loadData() {
        OkGo.<Result<JsonArray>>post(ServerConfig.apiUrl("queryInformationType"))

                .execute(new MCallBack<Result<JsonArray>>(this) {
                    @Override
                    public void onSuccess(Response<Result<JsonArray>> response) {
                        // An unsuccessful answer leaves informationTypes unset and builds no tabs.
                        if (response.body().isSuccess()) {
                            informationTypes = JsonUtils.parseArray(response.body().data.toString(),InformationBean.DataBean.class);
                            initTabs();
                        }

                    }
                });

    }
    private void initTabs(){
        // With the limit equal to the category count, every page stays alive once created, so
        // switching tabs does not rebuild fragments.
        mViewPager.setOffscreenPageLimit(informationTypes.size());
        mViewPager.setAdapter(new InformationPagerAdapter(getSupportFragmentManager()));

        CommonNavigator commonNavigator = new CommonNavigator(this);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return informationTypes.size();
            }

            // ColorTransitionPagerTitleView blends each title between the normal and selected
            // colours as the pager moves. With a 1080 px screen and 4 categories, each title is
            // 1080 / 4 = 270 px wide, and integer division drops any remainder.
            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                SimplePagerTitleView simplePagerTitleView =new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(informationTypes.get(position).getName());
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimension(R.dimen.text_14));
                // tabs share the screen width equally
                simplePagerTitleView.setWidth(ScreenUtil.getScreenWidth(InformationActivity.this)/informationTypes.size());
                simplePagerTitleView.setGravity(Gravity.CENTER);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context,R.color.color_333333));

                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context,R.color.color_1b9ef6));
                // position is final so that the listener can capture it and select the matching
                // page.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(position);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 60 dp width set below, rather than
                // sizing it from the title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 60));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                // The accelerating start and decelerating end move the two ends of the line at
                // different rates during a swipe, so the line stretches and then shrinks between
                // tabs.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(context,R.color.color_1b9ef6));
                return indicator;
            }
        });
        mIndicator.setNavigator(commonNavigator);
        // Binding forwards the pager's scroll and selection events to the indicator.
        ViewPagerHelper.bind(mIndicator, mViewPager);
    }

    class InformationPagerAdapter extends FragmentPagerAdapter{
        public InformationPagerAdapter(FragmentManager fm) {
            super(fm);

        }

        /**
         * FragmentPagerAdapter calls this only for a page whose fragment it has not created yet.
         * The new fragment gets its index as category and gets the informationType of the bean at
         * that same position.
         */
        @Override
        public Fragment getItem(int position) {
            InformationFragment informationFragment = new InformationFragment();
            informationFragment.setCategory(position);
            informationFragment.setInformationType(informationTypes.get(position).getInformationType());
            return informationFragment;
        }

        @Override
        public int getCount() {
            return informationTypes.size();
        }
    }

    @Override
    public void onClick(View v) {

    }
}
