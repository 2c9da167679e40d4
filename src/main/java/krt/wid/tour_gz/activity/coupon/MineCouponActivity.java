/*
 * Shows the user's coupons: a horizontal strip of five coupon kinds with held and allowed counts,
 * and below it a three-tab pager of coupon lists by use state. loadData chains three requests in a
 * fixed order: the VIP check, then the coupon rules (which depend on isVip), then the counts. Each
 * step starts the next even when it fails, so the strip is always filled. Picking a kind in the
 * strip sets selectedIndex, recolours the title and status bar, and pushes that kind's type code
 * into every page fragment recorded in fragments.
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
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import krt.wid.http.JsonCallback;
import krt.wid.http.MCallBack;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.bean.coupon.CouponCountBean;
import krt.wid.tour_gz.bean.coupon.CouponLabelBean;
import krt.wid.tour_gz.fragment.UseStateFragment;
import krt.wid.util.MTitle;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import unnamed.ServerConfig;
import com.jaeger.library.StatusBarUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import unnamed.ToastUtil;
import unnamed.CommonUtils;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

/**
 * describe：我的卡券
 */
public class MineCouponActivity extends BaseActivity {
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.vip_layout)
    LinearLayout vipLayout;
    @BindView(R.id.normal_layout)
    LinearLayout normalLayout;
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.title)
    MTitle mTitle;
    @BindView(R.id.date)
    TextView date;
    /**
     * Strip adapter; it is created with no data in initView and is filled only when
     * loadCouponCounts finishes.
     */
    private CouponCountAdapter adapter;
    /**
     * Set only by a successful checkVip reply and read by loadCouponRules to pick the rule code,
     * so it is settled before that request goes out.
     */
    private boolean isVip = false;//是否是会员
    /**
     * Tab titles; their count sets both the number of pager pages and the number of tabs.
     */
    private String[] tabTitles = new String[]{"等待使用", "已经使用", "待领取"};
    /**
     * One icon per coupon kind, in strip order; its length of five fixes the size of couponCounts
     * and the indexes that updateTypeAndColor handles.
     */
    private int[] tabIcons = new int[]{R.mipmap.quan_icon_lq, R.mipmap.quan_icon_zq, R.mipmap.quan_icon_hq, R.mipmap.quan_icon_jq, R.mipmap.quan_icon_smq};
    /**
     * Five local beans built in initView; server counts are copied into them by position rather
     * than replacing the list.
     */
    private List<CouponCountBean> couponCounts = new ArrayList<>();   //整合数据
    /**
     * Per-kind rules from the server, read by strip position; stays null if the rule request
     * fails.
     */
    private List<CouponLabelBean> couponLabels; //券标签
    private int selectedIndex = 0;  //选中下标
    /**
     * Stays empty until the user picks a different strip item; the first pick sets it to a typeN
     * code.
     */
    private String couponType = "";  //券类型
    /**
     * Holds the fragments that UseStatePagerAdapter has created or that the FragmentManager has
     * restored. refreshFragments reaches no others.
     */
    private List<UseStateFragment> fragments = new ArrayList<>();   //使用状态的Fragment

    @Override
    public int bindLayout() {
        return R.layout.activity_mine_coupon;
    }

    @Override
    public void initView() {
        //初始化CouponCountBean,设置默认选择第一项
        for (int i = 0; i < tabIcons.length; i++) {
            // Index 0 starts selected to match selectedIndex = 0 and the blue title colour set
            // below.
            CouponCountBean bean = new CouponCountBean();
            bean.setImg(tabIcons[i]);
            if (i == 0) {
                bean.setSelected(true);
            }
            couponCounts.add(bean);
        }

        //设置蓝色状态栏
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.color_blue_coupon), 0);
        mTitle.setBackgroundColor(ContextCompat.getColor(this, R.color.color_blue_coupon));

        //领取空间不够?9.9元升级解锁更多空间
        tv.setText(buildUpgradeText());
        tv.setMovementMethod(LinkMovementMethod.getInstance());//允许点击span

        //适配标签切换
        initTabs();

        //横向RecyclerView--标签
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        // Data stays null here; loadCouponCounts later fills the strip with couponCounts.
        adapter = new CouponCountAdapter(null);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the already-selected item does nothing, so there is no colour change and
                // no fragment refresh.
                if (position != selectedIndex) {
                    //更新选中状态
                    for (CouponCountBean bean : MineCouponActivity.this.adapter.getData()) {
                        bean.setSelected(false);
                    }
                    // selectedIndex must be stored before updateTypeAndColor, which switches on
                    // it; e.g. tapping position 2 gives the pink colour and type3.
                    selectedIndex = position;
                    //更新type和色值
                    updateTypeAndColor();
                    //UI更新
                    MineCouponActivity.this.adapter.getData().get(position).setSelected(true);
                    // A full refresh rebinds every row, so the previously selected item hides its
                    // indicator and the new one shows it.
                    MineCouponActivity.this.adapter.notifyDataSetChanged();
                    //刷新三个数据展示的Fragment
                    refreshFragments();
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }


    /**
     * Starts the request chain; the strip stays empty until its last step completes.
     */
    @Override
    public void loadData() {
        //查询当前是否是会员
        PostRequest request = OkGo.post(ServerConfig.apiUrl("ibeacon/checkVip"));
        // The saved login token identifies the user to the server.
        request.params("token", spUtil.getToken());
        request.execute(new JsonCallback<Result<Object>>() {
            @Override
            public void onSuccess(Response<Result<Object>> response) {
                Result result = response.body();
                // Only a successful reply marks the user as VIP; its data is shown as the expiry
                // and the VIP panel replaces the normal one. A failed reply leaves isVip false.
                if (result.isSuccess()) {
                    isVip = true;
                    date.setText("有效期至 : " + result.data.toString());
                    vipLayout.setVisibility(View.VISIBLE);
                    normalLayout.setVisibility(View.GONE);
                }
                // Rules are requested only after the VIP answer, because their code depends on
                // isVip.
                loadCouponRules();
            }

            @Override
            public void onError(Response<Result<Object>> response) {
                super.onError(response);
                // On a network error the user is treated as non-VIP and the chain still goes on.
                loadCouponRules();
            }
        });
    }

    //查询券标签
    private void loadCouponRules() {
        // VIP users get the vip1 rule set, others vip0.
        String code = isVip ? "vip1" : "vip0";
        GetRequest<Result<List<CouponLabelBean>>> rqt = OkGo.get(ServerConfig.apiUrl("ibeacon/queryVipCouponRule"));
        rqt.params("code", code);
        rqt.execute(new JsonCallback<Result<List<CouponLabelBean>>>() {
            @Override
            public void onSuccess(Response<Result<List<CouponLabelBean>>> response) {
                Result result = response.body();
                if (result.isSuccess()) {
                    // Rules are kept by position and read by the strip adapter as the allowed
                    // count for each kind.
                    couponLabels = (List<CouponLabelBean>) result.data;
                    //查询卡券数量
                    loadCouponCounts();
                } else {
                    // A server-side failure is shown as a toast, and counts are still loaded.
                    ToastUtil.showToast(MineCouponActivity.this, result.msg);
                    //查询卡券数量
                    loadCouponCounts();
                }
            }

            @Override
            public void onError(Response<Result<List<CouponLabelBean>>> response) {
                super.onError(response);
                //查询卡券数量
                loadCouponCounts();
            }
        });
    }

    //查询当前用户的卡券数量
    private void loadCouponCounts() {
        PostRequest request = OkGo.post(ServerConfig.apiUrl("ibeacon/ibeaconMyCouponNum"));
        request.params("token", spUtil.getToken());
        request.execute(new MCallBack<Result<List<CouponCountBean>>>(MineCouponActivity.this) {
            @Override
            public void onSuccess(Response<Result<List<CouponCountBean>>> response) {
                Result result = response.body();
                if (result.isSuccess()) {
                    // The server list is copied into the local beans by index, so entry i updates
                    // the count of kind i while the icon and selection set in initView are kept.
                    for (int i = 0; i < ((List<CouponCountBean>) result.data).size(); i++) {
                        couponCounts.get(i).setNum(((List<CouponCountBean>) result.data).get(i).getNum());
                    }
                } else {
                    ToastUtil.showToast(MineCouponActivity.this, result.msg);
                }
                // The local list is shown whether or not the reply succeeded, so the strip appears
                // once the chain ends.
                adapter.setNewData(couponCounts);
            }

            @Override
            public void onError(Response<Result<List<CouponCountBean>>> response) {
                super.onError(response);
                adapter.setNewData(couponCounts);
            }
        });
    }

    @Override
    protected void onClick(View v) {
    }

    //领取空间不够?9.9元升级解锁更多空间
    private SpannableStringBuilder buildUpgradeText() {
        // Only the "9.9" part reacts to taps and opens BelcomeVipActivity; the click reaches the
        // span only because tv uses LinkMovementMethod.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("领取空间不够?");
        //文本点击事件
        SpannableString str = new SpannableString("9.9");
        ClickableSpan clickSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                //跳转到升级页面
                startActivity(new Intent(MineCouponActivity.this, BelcomeVipActivity.class));
            }
        };
        str.setSpan(clickSpan, 0, str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        //文本色值
        str.setSpan(new ForegroundColorSpan(Color.parseColor("#E07388")), 0, str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        //文字大小
        str.setSpan(new AbsoluteSizeSpan(14, true), 0, str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(str);
        builder.append("元升级解锁更多空间>");
        return builder;
    }

    //张数规格文字
    private SpannableStringBuilder buildCountText(int check, int count) {
        // Formats check/count followed by 张, with check in large type. E.g. check 2 and count 10
        // give "2/10 张", where "2" is 72px, "/10" keeps the view's own size and " 张" is 30px.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableString str = new SpannableString(check + "");
        //文字大小
        str.setSpan(new AbsoluteSizeSpan(72), 0, str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(str);
        builder.append("/" + count);

        SpannableString str2 = new SpannableString(" 张");
        //文字大小
        str2.setSpan(new AbsoluteSizeSpan(30), 0, str2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(str2);
        return builder;
    }


    /**
     * Binds one strip item per CouponCountBean: the icon, the count text and a selection
     * indicator.
     */
    class CouponCountAdapter extends BaseQuickAdapter<CouponCountBean, BaseViewHolder> {
        public CouponCountAdapter(@Nullable List<CouponCountBean> data) {
            super(R.layout.item_mine_coupon, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CouponCountBean item) {
            TextView count = helper.getView(R.id.count);
            // Fresh layout params on each bind place the count text near the bottom-left of the
            // item's FrameLayout.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.BOTTOM;
            params.bottomMargin = CommonUtils.scaleDesignPx(80);
            params.leftMargin = CommonUtils.scaleDesignPx(28);
            count.setLayoutParams(params);
            // The denominator comes from the rule at the same position, or 0 when rules were not
            // loaded; the indicator view is visible only on the selected item.
            helper.setImageResource(R.id.img, item.getImg())
                    .setText(R.id.count, buildCountText(item.getNum(), couponLabels != null ? couponLabels.get(helper.getLayoutPosition()).getUseNum() : 0))
                    .setGone(R.id.indicator, item.isSelected());
        }
    }

    /**
     * 使用状态的Fragment的ViewPager适配器
     */
    class UseStatePagerAdapter extends FragmentPagerAdapter {

        public UseStatePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Pages 0 to 2 get states 1 to 3.
            UseStateFragment fragment = new UseStateFragment().setState(position + 1);
            // Fragments created here are recorded. Fragments restored by the FragmentManager
            // skip getItem and are recorded in instantiateItem.
            fragments.add(fragment);
            return fragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super either returns a fragment the FragmentManager already holds, including one
            // restored after recreation, or calls getItem to make a new one.
            Object item = super.instantiateItem(container, position);
            // The check keeps a fragment from being added twice, since one made by getItem is
            // already recorded.
            if (!fragments.contains(item)) {
                fragments.add((UseStateFragment) item);
            }
            return item;
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }
    }

    //TAB设置
    private void initTabs() {
        // With three pages, a limit of 3 keeps every page alive once created, so refreshFragments
        // can reach all of them.
        viewPager.setOffscreenPageLimit(3);//预加载个数
        viewPager.setAdapter(new UseStatePagerAdapter(getSupportFragmentManager()));

        //自定义导航器
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Tab bar with one coloured title per tabTitles entry and a single line indicator under
        // the current tab.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // ColorTransitionPagerTitleView blends between the normal and selected colours as
                // the pager scrolls.
                SimplePagerTitleView title = new ColorTransitionPagerTitleView(context);
                title.setText(tabTitles[index]);
                title.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_14));
                title.setGravity(Gravity.CENTER);
                title.setNormalColor(ContextCompat.getColor(context, R.color.color_333333));
                title.setSelectedColor(ContextCompat.getColor(context, R.color.color_1b9ef6));
                title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a tab moves the pager; the ViewPagerHelper bind below moves the
                        // tab highlight back when the user swipes.
                        viewPager.setCurrentItem(index);
                    }
                });
                return title;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 50dp width set next, not at the title's
                // width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 50));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(context, R.color.color_1b9ef6));
                return indicator;
            }
        });
        indicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(indicator, viewPager);
    }

    //更新券类型的name和顶部标题的色值
    private void updateTypeAndColor() {
        int color = R.color.color_blue_coupon;
        switch (selectedIndex) {
            case 0:
                couponType = "type1";
                break;
            case 1:
                color = R.color.color_purple_coupon;
                couponType = "type2";
                break;
            case 2:
                color = R.color.color_pink_coupon;
                couponType = "type3";
                break;
            case 3:
                color = R.color.color_gold_coupon;
                couponType = "type4";
                break;
            case 4:
                color = R.color.black;
                couponType = "type5";
                break;
        }
        mTitle.setBackgroundColor(ContextCompat.getColor(this, color));
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, color), 0);
    }

    //刷新所有加载过的Fragment
    private void refreshFragments() {
        for (UseStateFragment fragment : fragments) {
            fragment.setCode(couponType);
        }
    }
}
