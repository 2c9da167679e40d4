/*
 * Detail and purchase screen for one year-card coupon package. initView reads the coupon id
 * ("kid") and distributor id from the Intent and sets up the list. loadData posts the id to
 * queryCouponDetail, fills the header through showDetail and gives the detail's list to
 * YCardEnterDetailapter. Pressing tv_buy sends a user who is not logged in to LoginActivity and
 * refuses when no copies remain. Otherwise it posts to insertCouponPackageOrder and opens
 * YCardPackageBuyActivity with the new order id.
 */
package krt.wid.tour_gz.activity.yearcard;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import krt.wid.http.MCallBack;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.activity.login.LoginActivity;
import krt.wid.tour_gz.adapter.yearcard.YCardEnterDetailapter;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.bean.yearcard.YCardCPackage;
import krt.wid.tour_gz.bean.yearcard.YCardEnterDetail;

import unnamed.ImageLoadUtil;
import unnamed.ServerConfig;
import unnamed.ToastUtil;

public class YCardEnterDetailActivity extends BaseActivity {
    @BindView(R.id.img_title)
    ImageView imgTitle;
    @BindView(R.id.tv_Cardname)
    TextView tvCardname;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_sy)
    TextView tvSy;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private String couponId;
    private String distributorId;//分销ID
    private YCardEnterDetailapter adapter;
    /**
     * Stays 0 until showDetail sets it from the server, so a tap on buy before the detail arrives
     * is refused as sold out.
     */
    private int remainingCount = 0;//剩余张数

    @Override
    public void initView() {
        couponId = getIntent().getStringExtra("kid");
        distributorId = getIntent().getStringExtra("distributorId");
        // Rows do not change the RecyclerView's own size, and nested scrolling is turned off so
        // the list does not take part in a parent's nested scroll.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new YCardEnterDetailapter(null);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        OkGo.<Result<YCardEnterDetail>>post(ServerConfig.apiUrl("queryCouponDetail"))
                .params("token", spUtil.getToken())
                .params("user",   "")
                .params("id",   couponId)
                .execute(new MCallBack<Result<YCardEnterDetail>>(this) {
                    @Override
                    public void onSuccess(Response<Result<YCardEnterDetail>> response) {
                        Result<YCardEnterDetail>result = response.body();
                        if(result.isSuccess()){
                            showDetail(result.data);
                            adapter.setNewData(result.data.getList());
                        }else{
                            // On failure the header stays unfilled and remainingCount stays 0, so
                            // tv_buy keeps refusing.
                            ToastUtil.showToast(YCardEnterDetailActivity.this,result.msg);
                        }
                    }
                });

    }
    @Override
    public int bindLayout() {
        return R.layout.activity_ycard_coupons_detail;
    }

    /**
     * Adds nothing to the base class, so coming back from the purchase screen does not reload the
     * detail or remainingCount.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    private void showDetail(YCardEnterDetail yCardDetail) {
        ImageLoadUtil.loadImageWithPlaceholder(YCardEnterDetailActivity.this, yCardDetail.getImg(),
                R.mipmap.p20_01, imgTitle);
        tvCardname.setText(yCardDetail.getCardName());
        tvTitle.setText(yCardDetail.getTitle());
        tvTime.setText("有效期至："+yCardDetail.getStartTime()+"-"+yCardDetail.getEndTime());
        tvInfo.setText(yCardDetail.getInfo());
        // getNum must be a decimal integer string: for example, "3" gives remainingCount 3 and the
        // text 剩余3张, while a non-numeric value makes Integer.valueOf throw NumberFormatException.
        remainingCount = Integer.valueOf(yCardDetail.getNum());
        tvSy.setText("剩余"+remainingCount+"张");
        tvPrice.setText("￥"+yCardDetail.getPrice());
    }

    @Override
    @OnClick({R.id.img_back, R.id.tv_price, R.id.tv_buy, R.id.tv_more})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_price:
                break;
            case R.id.tv_buy:
                if(!spUtil.isLogin()){
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                // Uses the count from the last successful detail load, which is not lowered after
                // a purchase.
                if(remainingCount<=0){
                    ToastUtil.showToast(YCardEnterDetailActivity.this,"剩余张数为0,不能购买");
                    return;
                }
                buyCoupon();
                break;
            case R.id.tv_more:
                break;
        }
    }

    /**
     * Sends the coupon id and the distributor id taken from the Intent. On success the server's
     * order id is passed to YCardPackageBuyActivity as "orderId", and this screen stays open
     * behind it.
     */
    private void buyCoupon(){
        OkGo.<Result<YCardCPackage>>post(ServerConfig.apiUrl("insertCouponPackageOrder"))
                .params("token", spUtil.getToken())
                .params("user",   "")
                .params("id", couponId)
                .params("distributorId", distributorId)
                .execute(new MCallBack<Result<YCardCPackage>>(this) {
                    @Override
                    public void onSuccess(Response<Result<YCardCPackage>> response) {
                        Result<YCardCPackage>result = response.body();
                        if(result.isSuccess()){
                            String oderId = result.data.getOrderId();
                            startActivity(new Intent(YCardEnterDetailActivity.this, YCardPackageBuyActivity.class)
                                    .putExtra("orderId",oderId));
                        }else {
                            ToastUtil.showToast(YCardEnterDetailActivity.this,result.msg);
                        }
                    }
                });
    }

}
