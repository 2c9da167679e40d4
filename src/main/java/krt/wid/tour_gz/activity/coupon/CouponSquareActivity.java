/*
 * Coupon square screen: a three-column grid of coupons with paged loading, three filter tabs,
 * keyword search, a claimed-coupon counter, VIP state and a Bluetooth entry point. loadData starts
 * four requests. The industry-label request chains loadTypeFilter, which chains showNearbyFilter,
 * so the tabs are added in a fixed order. The VIP check sets isVip and then makes the first coupon
 * load, so rows are bound knowing the VIP state. Filter choices, search and load-more all change
 * page, labelFilter, typeFilter, keyword or nearby and then call loadCoupons, which builds its
 * request from those fields. couponCount is shared between the count request and claims, which
 * raise it before the server answers and lower it again on failure.
 */
package krt.wid.tour_gz.activity.coupon;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.ccj.poptabview.PopTabView;
import com.ccj.poptabview.base.BaseFilterTabBean;
import com.ccj.poptabview.listener.OnPopTabSetListener;
import com.ccj.poptabview.loader.PopEntityLoaderImp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.willy.ratingbar.BaseRatingBar;

import java.util.ArrayList;
import java.util.List;

import krt.wid.http.JsonCallback;
import krt.wid.http.MCallBack;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.activity.X5WebActivity;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.bean.CouponBean;
import krt.wid.tour_gz.bean.MyFilterBean;
import krt.wid.tour_gz.bean.ScreenListBean;
import krt.wid.tour_gz.bean.coupon.CouponCountBean;
import krt.wid.tour_gz.bean.coupon.CouponLabelBean;
import krt.wid.tour_gz.utils.ble.BleManager;

import unnamed.FilterTabConfig;
import unnamed.FlyAnimationUtil;
import android.support.annotation.Nullable;
import unnamed.VipWelcomeDialog;
import unnamed.ServerConfig;
import unnamed.ImageLoadUtil;
import unnamed.CommonUtils;
import unnamed.FilterBeanConverter;
import unnamed.ToastUtil;
import unnamed.JsonUtils;

/**
 * @Description: 优惠券广场
 */
public class CouponSquareActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.normal)
    TextView normal;
    @BindView(R.id.vip)
    TextView vip;
    @BindView(R.id.search)
    EditText search;
    /**
     * Page index sent to the server. 0 makes loadCoupons replace the list; any higher value makes
     * it append.
     */
    private int page = 0;
    private PopTabView popTabView;
    @BindView(R.id.vipImg)
    ImageView vipImage;
    @BindView(R.id.gif)
    ImageView gif;
    @BindView(R.id.rightImg)
    ImageView rightImg;
    @BindView(R.id.rl)
    RelativeLayout rl;
    private CouponAdapter adapter;
    /**
     * Set to true only when the checkVip request succeeds. bindItem reads it to decide whether
     * non-type1 coupons can be claimed.
     */
    private boolean isVip = false;
    /**
     * Built once, on first use, so it keeps the bannerUrl value that was current at that moment.
     */
    private VipWelcomeDialog vipDialog;
    private String bannerUrl = "";
    private BleManager bleManager;
    /**
     * Starts as the sum of the counts from ibeaconMyCouponNum. Each claim adds one, and each
     * undone claim takes one away.
     */
    private int couponCount;
    /**
     * All four filter fields are sent by loadCoupons only when non-empty (or true), so "" means no
     * filter.
     */
    private String labelFilter = "";// 行业
    private String typeFilter = "";// 类别
    private String keyword = "";//搜索
    private boolean nearby = false;//附近

    @Override
    public void initView() {
        popTabView = findViewById(R.id.expandpop);
        popTabView.setPopEntityLoader(new PopEntityLoaderImp())
                .setResultLoader(new FilterBeanConverter())
                .setOnPopTabSetListener(new OnPopTabSetListener<MyFilterBean>() {
                    @Override
                    public void onPopTabSet(int position, String tabName, MyFilterBean selectBean, String s) {
                        // Any filter change restarts at the first page, so the result replaces the
                        // list rather than appending to it.
                        page = 0;
                        // The position is the tab index in the order the tabs were added: 0
                        // industry, 1 type, 2 nearby. Only the first selected bean is read, since
                        // each tab is single-choice.
                        switch (position) {
                            case 0:
                                // The bean's type is the label code from buildFilterTab. The "全部"
                                // entry has code "", so choosing it clears the filter.
                                labelFilter = selectBean.getBeanList().get(0).getType();
                                break;
                            case 1:
                                typeFilter = selectBean.getBeanList().get(0).getType();
                                break;
                            case 2:
                                // Both nearby entries have an empty code, so the choice is told
                                // apart by key, which buildFilterTab sets to the entry's name.
                                nearby = selectBean.getBeanList().get(0).getKey().equals("附近");
                                break;
                        }
                        loadCoupons(true);
                    }
                });
        // The adapter starts with no data. The first rows arrive only after the VIP check answers.
        adapter = new CouponAdapter(null);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);
        // Scrolling to the end calls onLoadMoreRequested, which advances page.
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.openLoadAnimation(2);
        recyclerView.setAdapter(adapter);
        ImageLoadUtil.loadImage(this, R.mipmap.bluetooth_btn, gif);
        ImageLoadUtil.loadImage(this, R.mipmap.allmycard_1, rightImg);

        // The receiver this manager may register is unregistered in onDestroy.
        bleManager = new BleManager(this);

        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    String trim = CouponSquareActivity.this.search.getText().toString().trim();
                    // Empty input is refused only when no keyword is active. For example, with
                    // keyword "park" and the box cleared, trim is "", keyword becomes "" and the
                    // list reloads unfiltered.
                    if (TextUtils.isEmpty(trim) && TextUtils.isEmpty(keyword)) {
                        Toast.makeText(CouponSquareActivity.this, "请输入搜索关键字", Toast.LENGTH_SHORT).show();
                        return false;
                    }
                    keyword = "";
                    keyword = trim;
                    // The keyword changes the result set, so paging restarts at 0.
                    page = 0;
                    loadCoupons(true);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_coupon_square;
    }

    @Override
    public void loadData() {
        OkGo.<Result<List<CouponLabelBean>>>get(ServerConfig.apiUrl("ibeacon/ibeaconCouponLabel"))
                .execute(new JsonCallback<Result<List<CouponLabelBean>>>() {
                    @Override
                    public void onSuccess(Response<Result<List<CouponLabelBean>>> response) {
                        Result<List<CouponLabelBean>> result = response.body();
                        if (result.isSuccess()) {
                            List<CouponLabelBean> data = result.data;
                            CouponLabelBean coupon = new CouponLabelBean();
                            coupon.setName("全部");
                            coupon.setCode("");
                            // An "全部" entry with an empty code is put first, so choosing it clears
                            // the label filter.
                            data.add(0, coupon);
                            FilterTabConfig firstTab = buildFilterTab("选择行业", 1, 1, data);
                            //设置配置数据
                            popTabView.addFilterItem(firstTab.getTitle(), firstTab.getItems(), firstTab.getFilterType(), firstTab.getSingleOrMultiple());
                            // The type tab is added only after the industry tab, which keeps it at
                            // position 1. When this request fails, only a toast shows and neither
                            // later tab is added.
                            loadTypeFilter();
                        } else {
                            ToastUtil.showToast(CouponSquareActivity.this, result.msg);
                        }
                    }
                });
        OkGo.<Result<List<Object>>>get(ServerConfig.apiUrl("minipro/notice")).params("type", 6).execute(new JsonCallback<Result<List<Object>>>() {
            @Override
            public void onSuccess(Response<Result<List<Object>>> response) {
                Result<List<Object>> result = response.body();
                // Only the first type-6 notice is used.
                if (result.isSuccess() && !result.data.isEmpty()) {
                    // The banner comes from the first type-6 notice and is later passed to the VIP
                    // dialog. With none it stays empty.
                    bannerUrl = JsonUtils.getString(JsonUtils.toJson(result.data.get(0)), "imgUrl");
                }
            }
        });
        OkGo.<Result<Object>>post(ServerConfig.apiUrl("ibeacon/checkVip"))
                .params("token", spUtil.getToken())
                .execute(new JsonCallback<Result<Object>>() {
                    @Override
                    public void onSuccess(Response<Result<Object>> response) {
                        Result<Object> body = response.body();
                        // On success the VIP icon replaces the default and both the normal and vip
                        // views are hidden. On failure isVip stays false.
                        if (body.isSuccess()) {
                            isVip = true;
                            vipImage.setImageResource(R.mipmap.vip);
                            normal.setVisibility(View.GONE);
                            vip.setVisibility(View.GONE);
                        }
                        // The first coupon load runs whether or not the user is VIP, but only
                        // after isVip has its final value.
                        loadCoupons(true);
                    }
                });
        OkGo.<Result<List<CouponCountBean>>>post(ServerConfig.apiUrl("ibeacon/ibeaconMyCouponNum"))
                .params("token", spUtil.getToken()).execute(new MCallBack<Result<List<CouponCountBean>>>(this) {
            @Override
            public void onSuccess(Response<Result<List<CouponCountBean>>> response) {
                Result<List<CouponCountBean>> result = response.body();
                if (result.isSuccess()) {
                    // The counts of all entries are added together. For example, nums 2 and 3 make
                    // couponCount 5. The text is rewritten on each pass, so it ends on the total.
                    for (CouponCountBean couponCountBean : result.data) {
                        couponCount += couponCountBean.getNum();
                        count.setText("" + couponCount);
                    }
                } else {
                    ToastUtil.showToast(CouponSquareActivity.this, result.msg);
                }
            }
        });
    }

    /**
     * @Description: 加载优惠券类型筛选项
     */
    private void loadTypeFilter() {
        OkGo.<Result<List<CouponLabelBean>>>get(ServerConfig.apiUrl("ibeacon/ibeaconCouponType"))
                .execute(new JsonCallback<Result<List<CouponLabelBean>>>() {
                    @Override
                    public void onSuccess(Response<Result<List<CouponLabelBean>>> response) {
                        Result<List<CouponLabelBean>> result = response.body();
                        if (result.isSuccess()) {
                            List<CouponLabelBean> data = result.data;
                            CouponLabelBean coupon = new CouponLabelBean();
                            coupon.setName("全部");
                            coupon.setCode("");
                            data.add(0, coupon);
                            FilterTabConfig firstTab = buildFilterTab("选择类别", 1, 1, data);
                            //设置配置数据
                            popTabView.addFilterItem(firstTab.getTitle(), firstTab.getItems(), firstTab.getFilterType(), firstTab.getSingleOrMultiple());
                            // Chaining here puts the nearby tab at position 2, after the type tab.
                            showNearbyFilter();
                        } else {
                            ToastUtil.showToast(CouponSquareActivity.this, result.msg);
                        }
                    }
                });
    }

    private void showNearbyFilter() {
        // Both entries have empty codes. onPopTabSet matches "附近" by key, and any other choice
        // sets nearby to false.
        List<CouponLabelBean> nearby = new ArrayList<>();
        CouponLabelBean all = new CouponLabelBean();
        all.setName("全部");
        all.setCode("");
        nearby.add(all);
        CouponLabelBean near = new CouponLabelBean();
        near.setName("附近");
        near.setCode("");
        nearby.add(near);
        FilterTabConfig nearbyTab = buildFilterTab("选择附近", 1, 1, nearby);
        //设置配置数据
        popTabView.addFilterItem(nearbyTab.getTitle(), nearbyTab.getItems(), nearbyTab.getFilterType(), nearbyTab.getSingleOrMultiple());
    }

    /**
     * @Description: 构建筛选项
     * @param: label 名称
     * @param: list 数据列表
     */
    private FilterTabConfig buildFilterTab(String label, int single, int mode, List<CouponLabelBean> list) {
        // Every caller passes 1 for both single and mode. They are only copied into the config.
        FilterTabConfig tabConfig = new FilterTabConfig();
        tabConfig.setTitle(label);
        tabConfig.setSingleOrMultiple(single);
        tabConfig.setFilterType(mode);
        List<BaseFilterTabBean> itemList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // name fills tab_name, key and value, and code fills type. onPopTabSet reads type for
            // the industry and type tabs and key for the nearby tab.
            ScreenListBean.RecBean.RecsBean item = new ScreenListBean.RecBean.RecsBean();
            item.setTab_name(list.get(i).getName());
            item.setKey(list.get(i).getName());
            item.setType(list.get(i).getCode());
            item.setValue(list.get(i).getName());
            itemList.add(item);
        }
        tabConfig.setItems(itemList);
        return tabConfig;
    }

    /**
     * @Description: 加载优惠券列表
     */
    private void loadCoupons(boolean showLoad) {
        // Token and page are always sent. Each filter is added only when it is set.
        PostRequest<Result<List<CouponBean>>> requestCoupons = OkGo.<Result<List<CouponBean>>>post(ServerConfig.apiUrl("ibeacon/ibeaconCouponList"))
                .params("token", spUtil.getToken())
                .params("page", page);
        if (!TextUtils.isEmpty(labelFilter)) {
            requestCoupons.params("label", labelFilter);
        }
        if (!TextUtils.isEmpty(typeFilter)) {
            requestCoupons.params("code", typeFilter);
        }
        if (!TextUtils.isEmpty(keyword)) {
            requestCoupons.params("poiName", keyword);
        }
        if (nearby) {
            // Nearby adds orderBy=1 and no location of its own.
            requestCoupons.params("orderBy", 1);
        }
        // showLoad is true for first loads, filter changes and search, and false for load-more.
        requestCoupons.execute(new MCallBack<Result<List<CouponBean>>>(this, showLoad) {
            @Override
            public void onSuccess(Response<Result<List<CouponBean>>> response) {
                Result<List<CouponBean>> result = response.body();
                if (result.isSuccess()) {
                    // Page 0 replaces all rows, which is how filter changes and searches clear the
                    // old results.
                    if (page == 0) {
                        adapter.setNewData(result.data);
                    } else {
                        // A full page of 10 means more may follow, so load-more stays enabled. For
                        // example, a later page that returns 7 is appended, then the end marker
                        // shows and load-more is turned off.
                        if (result.data.size() == 10) {
                            adapter.loadMoreComplete();
                            adapter.setEnableLoadMore(true);
                            adapter.addData(result.data);
                        } else {
                            adapter.loadMoreComplete();
                            adapter.addData(result.data);
                            adapter.loadMoreEnd(true);
                            adapter.setEnableLoadMore(false);
                        }
                    }
                } else {
                    ToastUtil.showToast(CouponSquareActivity.this, result.msg);
                }
            }
        });
    }

    /**
     * One handler for six views, sorted by view id.
     */
    @OnClick({R.id.gif, R.id.rightImg, R.id.rule, R.id.ble, R.id.vipImg, R.id.vip})
    public void rule(View view) {
        switch (view.getId()) {
            case R.id.gif:
            case R.id.ble:
                // When Bluetooth is on, the manager is started and the Bluetooth coupon screen
                // opens. When it is off, the state receiver is registered and a request to turn
                // Bluetooth on is made, and this tap opens no screen.
                if (bleManager.isOpenBlue()) {
                    bleManager.start();
                    Intent bleIntent = new Intent(this, CouponBleDetailActivity.class);
                    startActivity(bleIntent);
                } else {
                    bleManager.registerBlueToothReciver();
                    bleManager.openBlueTooth();
                }
                break;
            case R.id.rightImg:
                // 我的优惠券
                startActivity(new Intent(this, MineCouponActivity.class));
                break;
            case R.id.rule:
                // 优惠券规则
                OkGo.<Result<List<Object>>>get(ServerConfig.apiUrl("minipro/notice"))
                        .params("type", 5)
                        .execute(new JsonCallback<Result<List<Object>>>() {
                            @Override
                            public void onSuccess(Response<Result<List<Object>>> response) {
                                Result<List<Object>> result = response.body();
                                if (result.isSuccess()) {
                                    // The link and title are read from the first type-5 notice.
                                    // With none there are no rules to open.
                                    if (result.data.isEmpty()) return;
                                    String url = JsonUtils.getString(JsonUtils.toJson(result.data.get(0)), "linkUrl");
                                    String title = JsonUtils.getString(JsonUtils.toJson(result.data.get(0)), "title");
                                    startActivity(new Intent(CouponSquareActivity.this, X5WebActivity.class).putExtra("url", url).putExtra("title", title));
                                } else {
                                    ToastUtil.showToast(CouponSquareActivity.this, result.msg);
                                }
                            }
                        });
                break;
            case R.id.vipImg:
                CommonUtils.launchMiniProgram(CouponSquareActivity.this, "");
                break;
            case R.id.vip:
                showVipDialog();
                break;
        }
    }

    private void showVipDialog() {
        // Created once, so later changes to bannerUrl do not reach the dialog.
        if (vipDialog == null) {
            vipDialog = new VipWelcomeDialog(CouponSquareActivity.this, bannerUrl).setListener(new VipWelcomeDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    startActivity(new Intent(CouponSquareActivity.this, BelcomeVipActivity.class));
                }
            });
        }
        // A colour of 0 is fully transparent, so only the dialog's own layout shows.
        vipDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        vipDialog.show();
    }

    @Override
    public void onLoadMoreRequested() {
        // Advances to the next page and loads without the loading indicator. loadCoupons appends
        // because page is now above 0.
        page++;
        loadCoupons(false);
    }

    @Override
    protected void onClick(View view) {

    }

    /**
     * Binds each coupon row. It also owns the claim flow, which updates the counter, the row's
     * button and the server.
     */
    class CouponAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {

        protected void bindItem(BaseViewHolder holder, CouponBean item) {
            ImageLoadUtil.loadImage(mContext, item.getImg(), holder.getView(R.id.img));
            ImageView imageView = holder.getView(R.id.img);
            holder.setText(R.id.content, item.getName())
                    .setOnClickListener(R.id.img, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The coupon is read from the adapter data at the holder's current
                            // position. The popup's get action calls the same claim method as the
                            // button.
                            new CouponFragmentDialog().setCoupon(adapter.getData().get(holder.getLayoutPosition())).setListener(new CouponFragmentDialog.OnGetListener() {
                                @Override
                                public void onGet() {
                                    receiveCoupon(holder, item, imageView);
                                }
                            }).show(getSupportFragmentManager(), "");

                        }
                    })
                    .setOnClickListener(R.id.btn, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The choice depends on the button's current text: a label with "领取"
                            // claims, and anything else opens the VIP dialog. A claimed row shows
                            // "已领取" but its button is disabled, so it never reaches this check.
                            if (((TextView) holder.getView(R.id.btn)).getText().toString().contains("领取")) {
                                receiveCoupon(holder, item, imageView);
                            } else {
                                showVipDialog();
                            }
                        }
                    });
            BaseRatingBar ratingBar = holder.getView(R.id.rating);
            // A null code is treated as "", so the switch cannot throw. type1 to type5 give one to
            // five stars, and any other code leaves the bar as it was last set.
            switch (item.getCode() == null ? "" : item.getCode()) {
                case "type1":
                    ratingBar.setRating(1);
                    break;
                case "type2":
                    ratingBar.setRating(2);
                    break;
                case "type3":
                    ratingBar.setRating(3);
                    break;
                case "type4":
                    ratingBar.setRating(4);
                    break;
                case "type5":
                    ratingBar.setRating(5);
                    break;
            }
            // A recycled holder may come from a claimed row, whose button receiveCoupon disabled.
            holder.getView(R.id.btn).setEnabled(true);
            // type1 coupons can be claimed by everyone. Other codes can be claimed only when isVip
            // is true.
            if (item.getCode().equals("type1")) {
                //type1 可直接领取
                holder
                        .setText(R.id.btn, "领取")
                        .setTextColor(R.id.btn, ContextCompat.getColor(mContext, R.color.color_c58154));
                holder.getView(R.id.btn).setBackground(CommonUtils.createStrokedDrawable("#ffffff", 0, 20f, 1, "#c58154"));
            } else {
                if (isVip) {
                    holder.setText(R.id.btn, "领取").setTextColor(R.id.btn, ContextCompat.getColor(mContext, R.color.color_c58154));
                    holder.getView(R.id.btn).setBackground(CommonUtils.createStrokedDrawable("#ffffff", 0, 20f, 1, "#c58154"));
                } else {
                    // Non-VIP users see "VIP专属", which sends the click to showVipDialog.
                    holder.setText(R.id.btn, "VIP专属").setTextColor(R.id.btn, ContextCompat.getColor(mContext, R.color.color_6c6c6c));
                    holder.getView(R.id.btn).setBackground(CommonUtils.createStrokedDrawable("#ffffff", 0, 20f, 1, "#6c6c6c"));
                }
            }
        }

        /**
         * The count, label and button change at once, before the server call. A claim that the
         * server refuses or that fails is reported and taken back.
         */
        private void receiveCoupon(BaseViewHolder holder, CouponBean item, ImageView imageView) {
            //开始执行动画
            FlyAnimationUtil.startFlyAnimation(imageView, rightImg, CouponSquareActivity.this, rl, 1);
            // The count and button change before the server answers, so the row reads as claimed
            // at once.
            couponCount++;
            count.setText("" + couponCount);
            holder.setText(R.id.btn, "已领取").setTextColor(R.id.btn, ContextCompat.getColor(mContext, R.color.white));
            holder.getView(R.id.btn).setBackground(CommonUtils.createStrokedDrawable("#6c6c6c", 0, 20f, 1, "#3e3e3e"));
            // Disabling the button stops a second claim while the request is in flight, and also
            // after it.
            holder.getView(R.id.btn).setEnabled(false);
            // The request sends the coupon id with the token. false keeps the loading indicator
            // off, as in load-more.
            OkGo.<Result<Object>>post(ServerConfig.apiUrl("ibeacon/insertCouponUse"))
                    .params("token", spUtil.getToken())
                    .params("id", item.getId())
                    .execute(new MCallBack<Result<Object>>(CouponSquareActivity.this, false) {
                        @Override
                        public void onSuccess(Response<Result<Object>> response) {
                            // A refused claim shows the server's message and is then undone.
                            if (!response.body().isSuccess()) {
                                ToastUtil.showToast(CouponSquareActivity.this, response.body().msg);
                                undoClaim(item);
                            }
                        }

                        @Override
                        public void onError(Response<Result<Object>> response) {
                            // The default error handling runs first, then the optimistic changes
                            // are undone.
                            super.onError(response);
                            undoClaim(item);
                        }
                    });
        }

        /**
         * The count goes back down and the coupon's row is bound again, unclaimed.
         */
        private void undoClaim(CouponBean item) {
            // For example, a count of 6 after the claim drops back to 5.
            couponCount--;
            count.setText("" + couponCount);
            // Rebinding runs bindItem for this coupon again, which re-enables the button and
            // restores the label from the code and isVip.
            notifyItemChanged(getData().indexOf(item));
        }

        public CouponAdapter(@Nullable List<CouponBean> data) {
            // Each row uses item_coupon. convert hands binding to bindItem.
            super(R.layout.item_coupon, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, CouponBean o) {
            bindItem(baseViewHolder, o);
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the receiver that the Bluetooth branch of rule may have registered.
        bleManager.unregisterBlueToothReciver();
    }
}
