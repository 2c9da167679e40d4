/*
 * Shows a paged list of coupon packages from the queryCouponPackageList endpoint and lets a
 * logged-in user order one. Refresh and load-more both go through setSortAndReload, which picks
 * page 0 or the page after pageNo and hands it to loadPage. The reply from loadPage either
 * replaces or appends the adapter data, and it decides whether further load-more is allowed. A buy
 * tap on a row checks login and the remaining count, then purchaseCoupon posts an order and opens
 * YCardPackageBuyActivity with the returned order id.
 */
package krt.wid.tour_gz.activity.yearcard;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

import krt.wid.http.MCallBack;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.activity.login.LoginActivity;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.bean.yearcard.YCardCPackage;
import krt.wid.tour_gz.bean.yearcard.YCouponShop;
import krt.wid.tour_gz.manager.MViewHolder;
import krt.wid.tour_gz.manager.TitleManager;

import unnamed.ServerConfig;
import unnamed.ToastUtil;

public class YCouponShopActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,BaseQuickAdapter.RequestLoadMoreListener{
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.empty_view)
    ImageView emptyView;
    private CouponShopAdapter adapter;
    /**
     * Last page that came back full; a load-more asks for pageNo + 1, and a refresh resets it to
     * 0.
     */
    private int pageNo = 0;
    /**
     * Holds whichever of sortDown or sortUp was last passed to setSortAndReload; it is compared
     * there by reference, so it must be one of those two field values.
     */
    private String sortOrder ="down";
    private String sortDown="down";
    private String sortUp="up";
    /**
     * Rows requested per page; a reply shorter than this is taken as the last page.
     */
    static final int PageSize = 10;

    private int remainingNum = 0;  //剩余张数

    @Override
    public int bindLayout() {
        return R.layout.activity_ycoupon_shop;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initView() {
        new TitleManager(this).addText("券包");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; rows arrive from loadPage through setNewData or addData.
        adapter = new CouponShopAdapter(null);
        adapter.setOnLoadMoreListener(this, mRecyclerView);

        mSwipeRefreshLayout.setOnRefreshListener(this);

        mRecyclerView.setAdapter(adapter);

        // Only tv_shop is registered as a child-click view in bindItem, so this listener fires for
        // the buy button.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A user who is not logged in is sent to the login screen, and nothing is ordered.
                if(!spUtil.isLogin()){
                    startActivity(new Intent(YCouponShopActivity.this, LoginActivity.class));
                    return;
                }
                YCouponShop.DataBean dataBean = (YCouponShop.DataBean)adapter.getData().get(position);
                final String couponId = dataBean.getId();  //id
                // The count arrives as a string; Integer.valueOf throws NumberFormatException if
                // it is not a plain integer.
                remainingNum = Integer.valueOf(dataBean.getNum()); //剩余
                // No distributor is chosen here, so orders from this screen always carry an empty
                // distributorId.
                String distributorId = "";
                if(remainingNum<=0){  //判断剩余票数
                    ToastUtil.showToast(YCouponShopActivity.this, "剩余张数为0,不能购买");
                    return;
                }
                if (view.getId() == R.id.tv_shop){
                    purchaseCoupon(couponId,distributorId);
                }
            }
        });

    }



    private void purchaseCoupon(final String couponId, String distributorId){
        // Posts the order with the stored token. On a successful Result, the order id from the
        // returned package is passed to YCardPackageBuyActivity as the orderId extra; otherwise
        // the server message is toasted.
        OkGo.<Result<YCardCPackage>>post(ServerConfig.apiUrl("insertCouponPackageOrder"))
                .params("token", spUtil.getToken())
                .params("user","")
                .params("id",couponId)
                .params("distributorId",distributorId)
                .execute(new MCallBack<Result<YCardCPackage>>(this) {
                    @Override
                    public void onSuccess(Response<Result<YCardCPackage>> response) {
                        Result<YCardCPackage> result = response.body();
                        if (result.isSuccess()){
                            String orderId = result.data.getOrderId();
                            startActivity(new Intent(YCouponShopActivity.this, YCardPackageBuyActivity.class).putExtra("orderId",orderId));
                        }else{
                            ToastUtil.showToast(YCouponShopActivity.this, result.msg);
                        }
                    }
                });
    }


    @Override
    public void loadData() {
        // The first load counts as a refresh, so it requests page 0 and resets pageNo.
        setSortAndReload(sortDown);
    }

    /**
     * page 0 replaces the list, and any other page is appended. Which one happens depends on
     * the requested page number.
     */
    private void loadPage(final int page){
        OkGo.<YCouponShop>post(ServerConfig.apiUrl("queryCouponPackageList"))
                .params("token", spUtil.getToken())
                .params("user","")
                .params("page",page+"")
                .params("length",PageSize+"")
                .execute(new MCallBack<YCouponShop>(this) {
                    @Override
                    public void onSuccess(Response<YCouponShop> response) {
                        YCouponShop couponlist = response.body();
                        // The spinner is stopped whatever code the server returns.
                        if (mSwipeRefreshLayout.isRefreshing()) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                        // Code "0" is the success code. Any other code shows the server message
                        // and, for a load-more, marks the adapter's load-more as failed.
                        if(couponlist.getCode().equals("0")){
                            // An empty first page hides the list and shows the empty image.
                            if(couponlist.getData().size() == 0 && page == 0){
                                mRecyclerView.setVisibility(View.GONE);
                                emptyView.setVisibility(View.VISIBLE);
                            }else{
                                mRecyclerView.setVisibility(View.VISIBLE);
                                emptyView.setVisibility(View.GONE);
                                if(page == 0){
                                    adapter.setNewData(couponlist.getData());
                                    // A first page with fewer than PageSize rows, for example 4 of
                                    // 10, means nothing more exists, so load-more is switched off
                                    // and the end marker is shown.
                                    if(couponlist.getData().size() < PageSize){
                                        adapter.setEnableLoadMore(false);
                                        adapter.loadMoreEnd();
                                    }
                                }else{
                                    // pageNo advances only on a full page. With pageNo 0, a
                                    // load-more asks for page 1; if 10 rows come back, pageNo
                                    // becomes 1 and the next request is for page 2, but 7 rows end
                                    // the list and pageNo stays 0.
                                    if(couponlist.getData().size() < PageSize){
                                        adapter.setEnableLoadMore(false);
                                        adapter.loadMoreEnd();
                                    }else{
                                        pageNo++;
                                    }
                                    // Rows are appended in both cases, and loadMoreComplete ends
                                    // the adapter's in-progress loading state.
                                    adapter.addData(couponlist.getData());
                                    adapter.loadMoreComplete();
                                }
                            }
                        }else{
                            ToastUtil.showToast(YCouponShopActivity.this, couponlist.getMsg());
                            // A failed first page leaves the current list as it is and does not
                            // touch the load-more state.
                            if(page != 0){
                                adapter.loadMoreFail();
                            }
                        }
                    }
                });
    }

    @Override
    public void onLoadMoreRequested() {
        // Load-more passes sortUp, which makes setSortAndReload request the page after pageNo.
        setSortAndReload(sortUp);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh passes sortDown, which restarts from page 0.
        setSortAndReload(sortDown);
    }


    private void setSortAndReload(String sorder){
        sortOrder = sorder;
        // The == check compares identity, which holds because callers pass the sortDown or sortUp
        // field itself, not an equal string built elsewhere.
        if(sortOrder == sortDown){  //更新
            pageNo = 0;
            loadPage(0);
        }else{  //加载更多
            loadPage(pageNo+1);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields from this activity's window, so they are null until this call
        // returns.
        ButterKnife.bind(this);
    }

    class CouponShopAdapter extends BaseQuickAdapter<YCouponShop.DataBean,MViewHolder>{

        public CouponShopAdapter(List<YCouponShop.DataBean> list){
            // Each row uses item_y_coupon_shop; a null list starts the adapter empty.
            super(R.layout.item_y_coupon_shop,list);
        }

        @Override
        protected void convert(MViewHolder helper, YCouponShop.DataBean item) {
            bindItem(helper,item);
        }

        protected void bindItem(MViewHolder helper, YCouponShop.DataBean item){
            // Fills one row from the bean; the counts show total copies (getCouponNum) and
            // remaining copies (getNum).
            helper.loadImage(R.id.imglog,item.getImg())
                    .setText(R.id.tv_oldprice,item.getOprice())
                    .setText(R.id.tv_vipprice,"原价:￥"+item.getPrice())
                    .setText(R.id.tv_Znum,"共"+item.getCouponNum()+"张")
                    .setText(R.id.tv_Snum,"剩余"+item.getNum()+"张")
                    .setText(R.id.title,item.getTitle())
                    .setText(R.id.tv_Cardname,item.getCardName())
                    .setText(R.id.tv_info,item.getInfo());
            // Registers the buy button for child clicks, which routes taps to the listener set in
            // initView.
            helper.addOnClickListener(R.id.tv_shop);
        }
    }


}
