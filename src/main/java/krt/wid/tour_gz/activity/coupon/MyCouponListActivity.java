/*
 * Lists the user's coupons of one colour type, chosen by the intent's "type" extra from 0 to 4.
 * initView sets the logo and builds two tab pages through setupTabs, writes the heading and the
 * type code "type1" to "type5" through updateCountText, and fills a horizontal strip of five card
 * images with the current type highlighted. Each tab page is a UseStateFragment that receives a
 * state number and that type code. The tab strip and the pager are linked so that taps and swipes
 * stay in step, and one button opens MergeCouponActivity.
 */
package krt.wid.tour_gz.activity.coupon;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Arrays;
import java.util.List;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.fragment.UseStateFragment;
import krt.wid.util.MTitle;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import com.blankj.utilcode.util.ScreenUtils;
import com.jaeger.library.StatusBarUtil;
import android.support.annotation.Nullable;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class MyCouponListActivity extends BaseActivity {

    /**
     * Server type code, set by updateCountText from the "type" extra and read by
     * CouponPagerAdapter when it creates pages; it stays null for a type outside 0 to 4.
     */
    String couponType;

    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.layout)
    RelativeLayout layout;
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.count)
    TextView countTv;
    @BindView(R.id.recycler_tag)
    RecyclerView recyclerView;
    @BindView(R.id.title)
    MTitle title;
    /**
     * Two tab titles; their count must match CouponPagerAdapter.getCount.
     */
    private String[] tabTitles = {"\u7b49\u5f85\u4f7f\u7528", "\u5df2\u7ecf\u4f7f\u7528"};
    /**
     * Card images in type order, so position i in the strip stands for type i and the highlighted
     * card follows the "type" extra.
     */
    private Integer[] cardBackgrounds = {R.drawable.selector_coupon_v1, R.drawable.selector_coupon_v2,
            R.drawable.selector_coupon_v3, R.drawable.selector_coupon_v4, R.drawable.selector_coupon_v5};

    @Override
    public int bindLayout() {
        return R.layout.activity_my_coupon_list;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, Color.parseColor("#8b79e1"), 0);
    }

    @Override
    public void initView() {
        title.setOnBackClickListener(new MTitle.OnBackClickListener() {
            @Override
            public void onBackClick() {
                onBackPressed();
            }
        });
        // couponType is read only when getItem builds a page, not when the adapter is set, so it
        // has to be assigned before the pager creates its first page.
        setupTabs();
        updateCountText();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        // The "type" extra doubles as the highlighted position; with the default 0, the first card
        // is selected.
        recyclerView.setAdapter(new CouponTypeAdapter(Arrays.asList(cardBackgrounds),
                getIntent().getIntExtra("type", 0)));
    }

    private void updateCountText() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The same 0-to-4 switch appears in setupTabs; a value outside that range adds no colour
        // word and leaves couponType unset.
        switch (getIntent().getIntExtra("type", 0)) {
            case 0:
                builder.append("\u84dd\u8272");
                couponType = "type1";
                break;
            case 1:
                builder.append("\u7d2b\u8272");
                couponType = "type2";
                break;
            case 2:
                builder.append("\u7c89\u8272");
                couponType = "type3";
                break;
            case 3:
                builder.append("\u91d1\u8272");
                couponType = "type4";
                break;
            case 4:
                builder.append("\u795e\u79d8");
                couponType = "type5";
                break;
        }
        builder.append("\u4f18\u60e0\u5238\u5171");
        // CouponUseActivity opens this screen after a write-off without a "num"; no number is shown then.
        String num = getIntent().hasExtra("num") ? getIntent().getStringExtra("num") : "";
        // The number gets a size span; with no "num", the span covers an empty string and the text
        // reads as prefix then suffix. For "5", the same words appear with a large 5 between them.
        SpannableString spannableString = new SpannableString(num);
        // 30 with true means 30 density-independent pixels, not raw pixels.
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(30, true);
        spannableString.setSpan(sizeSpan, 0, num.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(spannableString);
        builder.append("\u5f20");
        countTv.setText(builder);
    }

    private void setupTabs() {
        switch (getIntent().getIntExtra("type", 0)) {
            case 0:
                logo.setImageResource(R.mipmap.lqlogo);
                break;
            case 1:
                logo.setImageResource(R.mipmap.zqlogo);
                break;
            case 2:
                logo.setImageResource(R.mipmap.hqlogo);
                break;
            case 3:
                logo.setImageResource(R.mipmap.jqlogo);
                break;
            case 4:
                logo.setImageResource(R.mipmap.smqlogo);
                break;
        }
        viewpager.setAdapter(new CouponPagerAdapter(getSupportFragmentManager()));
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setText(tabTitles[index]);
                // getDimension returns pixels, so the size is passed as COMPLEX_UNIT_PX to avoid
                // scaling it twice.
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.dp16));
                // Each tab is a third of the screen width; on a 1080 px screen that is 360 px per
                // tab, so the two tabs span 720 px.
                titleView.setWidth(ScreenUtils.getScreenWidth() / 3);
                titleView.setGravity(Gravity.CENTER);
                titleView.setNormalColor(ContextCompat.getColor(context, R.color.color_999999));
                titleView.setSelectedColor(ContextCompat.getColor(context, R.color.color_333333));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final so that this listener can use it; tapping a title moves
                        // the pager, and the pager then moves the indicator through
                        // ViewPagerHelper.
                        viewpager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 45));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(context, R.color.color_333333));
                return indicator;
            }
        });
        indicator.setNavigator(navigator);
        // Forwards the pager's scroll and page-selected events to the indicator, so the line and
        // title colours follow swipes.
        ViewPagerHelper.bind(indicator, viewpager);
    }

    /**
     * Nothing is fetched at activity level.
     */
    @Override
    public void loadData() {

    }

    @OnClick({R.id.hb, R.id.fj})
    @Override
    protected void onClick(View v) {
        switch (v.getId()) {
            case R.id.hb:
                startActivity(new Intent(this, MergeCouponActivity.class));
                break;
            case R.id.fj:
                break;
        }
    }

    /**
     * Shows the five card images in a row and marks one as selected; nothing here changes
     * selectedPosition after construction.
     */
    class CouponTypeAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

        int selectedPosition;

        public CouponTypeAdapter(@Nullable List<Integer> data, int currentType) {
            super(R.layout.item_coupon_vip, data);
            selectedPosition = currentType;
        }

        @Override
        protected void convert(BaseViewHolder helper, Integer item) {
            convertIcon(helper, item);
        }

        /**
         * The item is the drawable id itself, such as selector_coupon_v2 at position 1;
         * setImageResource draws it, so its selector can react to setSelected.
         */
        protected void convertIcon(BaseViewHolder helper, Integer item) {
            helper.setImageResource(R.id.img, item);
            // highlight the card of the coupon type being shown
            helper.getView(R.id.img).setSelected(helper.getLayoutPosition() == selectedPosition);
        }
    }

    /**
     * Builds the two pages; FragmentPagerAdapter keeps created fragments in the manager, so
     * getItem is not called again for a page that already exists there.
     */
    class CouponPagerAdapter extends FragmentPagerAdapter {

        public CouponPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            // Tab 0 gets state 1 and tab 1 gets state 2.
            UseStateFragment page = new UseStateFragment().setState(i+1);
            page.setCode(couponType);
            return page;
        }

        @Override
        public int getCount() {
            // Hard-coded to match tabTitles.length.
            return 2;
        }
    }
}
