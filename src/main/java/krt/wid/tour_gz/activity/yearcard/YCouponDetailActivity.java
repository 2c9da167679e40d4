/*
 * Shows one card coupon and lets the user redeem it. initView reads the title, coupon id, state,
 * redeem flag and redeem id from the launching intent. It also hides the redeem button when the
 * flag is "0". loadData fetches the coupon details by id and fills the views. Tapping redeem sends
 * a couponUseing request only when the user is logged in, an id is present and the state is "1",
 * and the screen closes after a successful reply.
 */
package krt.wid.tour_gz.activity.yearcard;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import krt.wid.http.MCallBack;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.activity.login.LoginActivity;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.bean.yearcard.YCouponDetail;
import krt.wid.tour_gz.manager.TitleManager;

import unnamed.ImageLoadUtil;
import unnamed.ServerConfig;
import unnamed.ToastUtil;

public class YCouponDetailActivity extends BaseActivity {


    @BindView(R.id.img_log)
    ImageView imgLog;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_kjsj)
    TextView tvKjsj;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.tv_info1)
    TextView tvInfo1;
    /**
     * Replaced in initView with the "id" extra and sent as the "id" of the detail request.
     */
    private String couponId = "";
    private String hxFlag = "0";
    private String enterpriseNo = "";
    private String couponState = "";
    /**
     * Set only when the redeem flag is not "0"; it is the id sent when redeeming, not couponId.
     */
    private String hxId = "";
    @BindView(R.id.tv_hx)
    TextView tvHx;

    @Override
    public int bindLayout() {
        return R.layout.activity_ycoupon_detail;
    }

    @Override
    public void initView() {
        String title = getIntent().getStringExtra("title");
        TitleManager titleManager = new TitleManager(this);
        titleManager.addText(title);

        couponId = getIntent().getStringExtra("id");
        // The intent must carry "isHx" and "state", because equals is called directly on these
        // values below.
        hxFlag = getIntent().getStringExtra("isHx");
        couponState = getIntent().getStringExtra("state");
        // A flag of "0" removes the redeem button from the layout, so onClick cannot be reached
        // through it.
        if (hxFlag.equals("0")) {
            tvHx.setVisibility(View.GONE);
        } else {
            hxId = getIntent().getStringExtra("hxid");
        }
    }

    @Override
    public void loadData() {
        // Posts the user's stored token and the coupon id; the typed callback turns the response
        // body into a Result holding a YCouponDetail.
        PostRequest postRequest = OkGo.<Result<YCouponDetail>>post(ServerConfig.apiUrl("queryCardCouponDetail"))
                .params("token", spUtil.getToken())
                .params("id", couponId)
                .params("user",  "");
        postRequest.execute(new MCallBack<Result<YCouponDetail>>(this) {
            @Override
            public void onSuccess(Response<Result<YCouponDetail>> response) {
                Result<YCouponDetail> result = response.body();
                // On success every field is read from result.data; on failure only the server
                // message is shown and the views keep their layout defaults.
                if (result.isSuccess()) {
                    ImageLoadUtil.loadImage(YCouponDetailActivity.this, result.data.getImg(), imgLog);
                    tvTitle.setText(result.data.getTitle());
                    tvKjsj.setText("所属商家：" + result.data.getEnterpriceName());
                    price.setText("原价: ￥" + result.data.getPrice());
                    // Joins the two times with a dash, for example begin "A" and end "B" give
                    // "起止时间:A - B".
                    time.setText("起止时间:" + result.data.getBeginTime() + " - " + result.data.getEndTime());
                    tvInfo1.setText(result.data.getInfo());
                    enterpriseNo = result.data.getEnterpriceNo();
                } else {
                    ToastUtil.showToast(YCouponDetailActivity.this, result.msg);
                }
            }
        });

    }


    @OnClick(R.id.tv_hx)
    @Override
    public void onClick(View v) {

        // A user who is not logged in is sent to the login screen and no request is made.
        if (!spUtil.isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            // Stops when the coupon id is empty.
            if ("".equals(couponId)) return;
            // Only a coupon with state "1" can be redeemed; other states make this click do
            // nothing.
            if (couponState.equals("1")) {
                PostRequest postRequest = OkGo.<Result<Object>>post(ServerConfig.apiUrl("couponUseing"))
                        .params("token", spUtil.getToken())
                        .params("id", hxId)
                        .params("user",  "");
                postRequest.execute(new MCallBack<Result<Object>>(this) {
                    @Override
                    public void onSuccess(Response<Result<Object>> response) {
                        Result<Object> result = response.body();
                        if (result.isSuccess()) {
                            ToastUtil.showToast(YCouponDetailActivity.this, result.msg);
                            // Closing after a successful redeem keeps the user from submitting the
                            // same coupon twice from this screen.
                            YCouponDetailActivity.this.finish();
                        } else {
                            ToastUtil.showToast(YCouponDetailActivity.this, result.msg);
                        }
                    }
                });
            }
        }

    }
}
