/*
 * Shows the user's orders with one tab per order state, where the states come from the server.
 * loadData posts queryOrderState. On success it parses the states into orders, creates one
 * NewOrderFragment per state and calls setupViewPager. setupViewPager attaches the pager adapter
 * and tab strip and preselects the tab named by the "state" extra. Index i of orders and of
 * fragments describe the same state, because both are filled in one loop. The adapter reads
 * fragments, and the strip reads orders.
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

import butterknife.BindView;

import com.google.gson.JsonArray;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import krt.wid.http.JsonCallback;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.bean.OrderBean;
import krt.wid.tour_gz.fragment.NewOrderFragment;
import krt.wid.tour_gz.manager.TitleManager;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import unnamed.ServerConfig;
import unnamed.ScreenUtil;
import unnamed.ToastUtil;
import unnamed.JsonUtils;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * 我的订单
 */
public class MyOrderActivity extends BaseActivity {

    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Stays null until the first successful response; setupViewPager runs only after it is
     * assigned.
     */
    private List<OrderBean> orders;
    /**
     * Gains one fragment per state on each successful response, in server order.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public void initView() {
        new TitleManager(this).addText("我的订单");
    }

    @Override
    public void loadData() {
        //获取订单状态列表
        OkGo.<Result<JsonArray>>post(ServerConfig.apiUrl("queryOrderState"))
                .params("token", spUtil.getToken(), new boolean[0])
                .execute(new JsonCallback<Result<JsonArray>>() {
                    @Override
                    public void onSuccess(Response<Result<JsonArray>> response) {
                        Result<JsonArray> result = response.body();
                        // On failure, the server's message is shown and the pager is left without
                        // an adapter.
                        if (result.isSuccess()) {
                            // The array is turned back into JSON text and parsed into OrderBean
                            // objects.
                            orders = JsonUtils.parseArray(result.data.toString(), OrderBean.class);
                            for (OrderBean order : orders) {
                                fragments.add(NewOrderFragment.newInstance(order.getState()));
                            }
                            setupViewPager();
                        } else {
                            ToastUtil.showToast(MyOrderActivity.this, result.msg);
                        }
                    }
                });
    }

    private void setupViewPager() {
        // MyOrderActivity_ViewBinding.unbind sets the bound views to null; this check makes a
        // response that arrives after that do nothing.
        if (viewpager == null) {
            return;
        }

        // Setting the limit to the state count keeps every order page alive. For example, five
        // states keep all five fragments alive whichever tab is shown.
        viewpager.setOffscreenPageLimit(orders.size());
        viewpager.setAdapter(new OrderPagerAdapter(getSupportFragmentManager()));

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return orders.size();
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int position) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(orders.get(position).getName());
                // Pixel unit because getDimension already returns pixels.
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_13));
                // Splits the screen width evenly among the tabs. For example, 1080 px across 4
                // states gives 270 px per tab; integer division drops any remainder.
                simplePagerTitleView.setWidth(ScreenUtil.getScreenWidth(MyOrderActivity.this) / orders.size());
                simplePagerTitleView.setGravity(Gravity.CENTER);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color_333333));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.color_1b9ef6));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewpager.setCurrentItem(position);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // A fixed 45dp by 2dp line sits under each title, with the same accelerate and
                // decelerate motion as the title colors change.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 2.0));
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 45.0));
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 3.0));
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                linePagerIndicator.setColors(ContextCompat.getColor(context, R.color.color_1b9ef6));
                return linePagerIndicator;
            }
        });
        indicator.setNavigator(commonNavigator);

        // Keeps the strip's selection and scrolling in step with the pager.
        ViewPagerHelper.bind(indicator, viewpager);

        // Opens the first tab whose state equals the "state" extra, and stays on index 0 if none
        // matches or, as from the home feed's jump, no state is passed.
        for (int i = 0; i < orders.size(); i++) {
            // The state is compared as text, so the caller must pass "state" as a String extra. An
            // int extra reads back as null here and never matches.
            if (String.valueOf(orders.get(i).getState()).equals(getIntent().getStringExtra("state"))) {
                viewpager.setCurrentItem(i);
                break;
            }
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_order;
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Serves pages from fragments, which setupViewPager only sees after every state's fragment has
     * been added.
     */
    class OrderPagerAdapter extends FragmentPagerAdapter {
        public OrderPagerAdapter(FragmentManager fm) {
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
