/*
 * Shows either a product detail or a merchant detail, chosen by the "type" intent extra. For
 * products, initView builds a three-page pager with a tab indicator in the title bar; for
 * merchants, it adds a list fragment. loadData then posts the matching request: for products it
 * fills goods and the collect button state, and for merchants it hands the response to the list
 * fragment. onClick and toggleCollect act on goods, so the bottom buttons do nothing until the
 * product request succeeds. loadData uses the recyclerView created in initView, so initView must
 * run first.
 */
package krt.wid.tour_gz.activity.goods;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import krt.wid.http.JsonCallback;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.base.MRecyclerView;
import krt.wid.tour_gz.bean.ShareInfo;
import krt.wid.tour_gz.bean.gift.ProductBean;
import krt.wid.tour_gz.fragment.EvaluateFragment;
import krt.wid.tour_gz.fragment.ProductFragment;
import krt.wid.tour_gz.fragment.WebFragment;
import krt.wid.tour_gz.manager.TitleManager;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import unnamed.ServerConfig;
import unnamed.ShareDialog;
import unnamed.GoodsSpecDialog;
import unnamed.CommonUtils;
import unnamed.ToastUtil;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import unnamed.DensityUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * *****************************************************************************<br>
 * <p>
 * 功能说明：商品详情，商家详情
 * <p>
 * *****************************************************************************<br>
 */
public class FuncDetailActivity extends BaseActivity {

    @BindView(R.id.content)
    FrameLayout content;
    @BindView(R.id.collect_img)
    ImageView collect_img;
    @BindView(R.id.collect_tv)
    TextView collect_tv;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    /**
     * Product loaded by loadData. It stays null in merchant mode and until the product request
     * succeeds, and onClick ignores every click while it is null.
     */
    ProductBean.GoodsBean goods;

    /**
     * Tab labels for the product pager. The indicator counts these while the adapter counts
     * fragments, so both must keep three entries in the same order: product page, web detail,
     * evaluations.
     */
    private String[] titles = {"产品", "详情", "评价"};
    private ViewPager viewPager;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * type picks the mode (queryGoodsDetails or queryEnterpriceDetails) and also names the
     * endpoint in loadData. itemId is the product or merchant id sent with the requests.
     */
    private String type, itemId;

    /**
     * List fragment used only in merchant mode; it is also the request callback that renders the
     * merchant response.
     */
    private MRecyclerView recyclerView;
    TitleManager titleManager;

    @Override
    public int bindLayout() {
        return R.layout.activity_fun_detail;
    }

    @Override
    public void initView() {
        itemId = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        // The share action reads the extras at click time: extra "title" becomes the share
        // description and extra "name" the share title.
        titleManager = new TitleManager(this).setRightImage(R.mipmap.pb_04).setRightImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareInfo shareInfo = new ShareInfo();
                shareInfo.setDescription(getIntent().getStringExtra("title"));
                shareInfo.setTitle(getIntent().getStringExtra("name"));
                shareInfo.setUrl(getIntent().getStringExtra("url"));
                new ShareDialog(FuncDetailActivity.this, shareInfo).show();
            }
        });
        // Any other type leaves content empty and adds neither a title text nor a pager.
        switch (type) {
            case "queryGoodsDetails"://商品详情
                viewPager = new ViewPager(this);
                viewPager.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // A pager created in code has no id, and FragmentPagerAdapter needs its container
                // id to add and tag the page fragments, so one is generated here.
                viewPager.setId(View.generateViewId());
                content.addView(viewPager);
                // Fragments are added in the same order as titles, so tab index i shows
                // fragments.get(i).
                fragments.add(ProductFragment.newInstance(getIntent().getStringExtra("id")));
                fragments.add(new WebFragment().setUrl(getIntent().getStringExtra("url")).showTitle(false));
                fragments.add(new EvaluateFragment().setGoodsId(itemId));
                // With three pages, a limit of three keeps every page fragment alive, so switching
                // tabs never recreates the web page or the evaluation list.
                viewPager.setOffscreenPageLimit(3);
                viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager()));
                titleManager.addView(createIndicator(viewPager));
                break;
            case "queryEnterpriceDetails":
                // The cart, buy and collect bar belongs to product mode only.
                bottomLayout.setVisibility(View.GONE);
                recyclerView = new MRecyclerView();
                titleManager.addText("商家详情");
                // commitAllowingStateLoss lets the add go through even if the activity state has
                // already been saved.
                getSupportFragmentManager().beginTransaction().add(R.id.content, recyclerView).commitAllowingStateLoss();
                break;
        }
    }

    /**
     * Builds the tab strip placed in the title bar. It shows one color-changing title per titles
     * entry, clicking a title moves the pager to that index, and a fixed-width line marks the
     * current page.
     */
    private MagicIndicator createIndicator(ViewPager viewPager) {
        MagicIndicator magicIndicator = new MagicIndicator(this);
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager()));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // ColorTransitionPagerTitleView blends between the normal and selected colors as
                // the pager scrolls between neighbouring tabs.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titles[index]);
                simplePagerTitleView.setPadding(CommonUtils.convertDpToPx(FuncDetailActivity.this, 25), 0, CommonUtils.convertDpToPx(FuncDetailActivity.this, 25), 0);
                // getDimension already returns pixels, so the size is set in px units to avoid
                // scaling it twice.
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_14));
                simplePagerTitleView.setGravity(Gravity.CENTER);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color_333333));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.color_1b9ef6));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the set width of 50dp under the tab, instead of
                // matching the title width.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineHeight(DensityUtil.dip2px(context, 3.0D));
                linePagerIndicator.setLineWidth(DensityUtil.dip2px(context, 50.0D));
                linePagerIndicator.setRoundRadius(DensityUtil.dip2px(context, 3.0D));
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0F));
                linePagerIndicator.setColors(ContextCompat.getColor(context, R.color.color_1b9ef6));
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, so the tab colors and
        // the line follow swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        return magicIndicator;
    }

    @Override
    public void loadData() {
        switch (type) {
            case "queryGoodsDetails":
                // The id is sent together with the token from spUtil. A failed result shows the
                // server message and leaves goods null.
                OkGo.<Result<ProductBean>>post(ServerConfig.apiUrl("queryGoodsDetails")).params("id", itemId).params("token",spUtil.getToken()).execute(new JsonCallback<Result<ProductBean>>() {
                    @Override
                    public void onSuccess(Response<Result<ProductBean>> response) {
                        Result<ProductBean> result = response.body();
                        if (result.isSuccess()) {
                            goods = result.data.getGoods();
                            // A state of "1" shows the goods as collected. From here on, the
                            // selected state of collect_img is what toggleCollect reads and flips.
                            collect_img.setSelected(goods.getState().equals("1"));
                            collect_tv.setText(collect_img.isSelected() ? "已收藏" : "收藏");
                        } else {
                            ToastUtil.showToast(FuncDetailActivity.this, result.msg);
                        }
                    }
                });
                break;
            // The raw PostRequest is executed with recyclerView as the callback, which then parses
            // and displays the merchant data.
            case "queryEnterpriceDetails":
                ((PostRequest) OkGo.post(ServerConfig.apiUrl("queryEnterpriceDetails")).params("token",spUtil.getToken()).params("id", itemId)).execute(recyclerView);
                break;
        }
    }

    @Override
    @OnClick({R.id.cart_btn, R.id.sooner_btn, R.id.dp_layout, R.id.call_phone, R.id.collect_layout})
    public void onClick(View view) {
        // Guard for both modes: merchant mode never sets goods, and in product mode the buttons do
        // nothing until the detail request returns.
        if (goods == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.cart_btn://加入购物车
                // The boolean picks the add-to-cart flow (true) or the buy-now flow (false) of the
                // same spec dialog.
                new GoodsSpecDialog(this, goods.getGooditem(), true).show();
                break;
            case R.id.sooner_btn://立即购买
                new GoodsSpecDialog(this, goods.getGooditem(), false).show();
                break;
            case R.id.dp_layout://商家详情
                // Opens this same activity in merchant mode. The enterprise number becomes the id,
                // and the shop name fills both the title and name extras used for sharing.
                startActivity(new Intent(this, FuncDetailActivity.class).putExtra("id", goods.getEnterpriceNo()).putExtra("type", "queryEnterpriceDetails").putExtra("title", goods.getGooditem().getShopname()).putExtra("url", goods.getUrl()).putExtra("name", goods.getGooditem().getShopname()));
                break;
            case R.id.call_phone://拨打电话
                CommonUtils.callPhoneWithPermission(this, goods.getPhone());
                break;
            case R.id.collect_layout://收藏
                toggleCollect();
                break;
        }
    }

    /**
     * Asks the server to set the opposite of the current collect state, and flips the view only on
     * success. For example, when collect_img is selected it sends state1 "0", and a successful
     * reply deselects it and shows the uncollected label.
     */
    private void toggleCollect() {
        OkGo.<Result<Object>>post(ServerConfig.apiUrl("insertZhlyCollection"))
                .params("id", goods.getGoodsId())
                .params("type", "1")
                .params("state1", collect_img.isSelected() ? "0" : "1")
                .params("token", spUtil.getToken())
                .execute(new JsonCallback<Result<Object>>() {
                    @Override
                    public void onSuccess(Response<Result<Object>> response) {
                        Result<Object> result = response.body();
                        if (result.isSuccess()) {
                            // Flipping locally keeps the view in step with what was sent, without
                            // fetching the goods again.
                            collect_img.setSelected(!collect_img.isSelected());
                            collect_tv.setText(collect_img.isSelected() ? "已收藏" : "收藏");
                        } else {
                            ToastUtil.showToast(FuncDetailActivity.this, result.msg);
                        }
                    }
                });
    }

    /**
     * Non-static inner class, so it reads the activity's fragments list directly. Pages are never
     * removed, so positions stay fixed.
     */
    class FragmentAdapter extends FragmentPagerAdapter {
        public FragmentAdapter(FragmentManager fm) {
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
