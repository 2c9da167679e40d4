/*
 * Shows one coupon by id together with a QR code built from the coupon's hxUrl and an encrypted
 * payload, then watches for the coupon to be used. initView reads the id from the intent. loadData
 * fetches the coupon detail, fills in the name, discount, image and QR code, tints the screen by
 * the coupon's code, and starts a two-second poll of the same endpoint. When a poll reports state
 * 2, the user is sent to MyCouponListActivity in a fresh task. onStop disposes the poll and
 * onRestart starts it again, so polling runs only while the screen is in the foreground.
 */
package krt.wid.tour_gz.activity.coupon;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import krt.wid.http.JsonCallback;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.bean.coupon.CouponDetailBean;
import krt.wid.util.MTitle;

import com.jaeger.library.StatusBarUtil;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import unnamed.ImageLoadUtil;
import unnamed.QrCodeUtils;
import unnamed.ServerConfig;
import unnamed.CipherUtil;
import unnamed.ToastUtil;

/**
 * 优惠券使用页面
 */
public class CouponUseActivity extends BaseActivity {

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.discount)
    TextView discount;
    @BindView(R.id.qrcode)
    ImageView qrcode;//二维码
    @BindView(R.id.img)
    ImageView img;//优惠券图
    @BindView(R.id.title)
    MTitle title;

    @BindView(R.id.bg)
    LinearLayout bg;

    /**
     * Read from the "id" intent extra in initView; it is null if the extra is missing, and it is
     * sent unchanged in every request.
     */
    private String couponId;
    /**
     * Handle for the running poll; startPolling replaces it each time it runs.
     */
    private Disposable timerDisposable;

    @Override
    public int bindLayout() {
        return R.layout.activity_coupon_use;
    }

    @Override
    public void initView() {
        title.setOnBackClickListener(new MTitle.OnBackClickListener() {
            @Override
            public void onBackClick() {
                // The title's back arrow goes through onBackPressed, so it behaves like the system
                // back key.
                onBackPressed();
            }
        });
        couponId = getIntent().getStringExtra("id");
    }

    @Override
    public void loadData() {
        // Only the result's success flag is checked; on failure the server's msg is shown as a
        // toast and polling never starts.
        OkGo.<Result<CouponDetailBean>>post(ServerConfig.apiUrl("ibeacon/ibeaconCouponInfo")).params("id", couponId).execute(new JsonCallback<Result<CouponDetailBean>>() {
            @Override
            public void onSuccess(Response<Result<CouponDetailBean>> response) {
                Result<CouponDetailBean> result = response.body();
                if (result.isSuccess()) {
                    try {
                        CouponUseActivity.this.name.setText(result.data.getName());
                        CouponUseActivity.this.discount.setText(result.data.getDiscount());
                        ImageLoadUtil.loadImageWithPlaceholder(CouponUseActivity.this, result.data.getImg(), R.drawable.default_load, img);
                        // The payload is the coupon id and the user's krtNo joined by "&", e.g.
                        // "15&K001"; it is encrypted to hex, appended to hxUrl, and drawn as a 368
                        // by 368 bitmap.
                        String codeText = couponId + "&" + spUtil.getUserInfo().getUserVo().getKrtNo();
                        Bitmap bitmap = QrCodeUtils.createQrCode(result.data.getHxUrl() + CipherUtil.encryptToHex(codeText, "REPLACE_WITH_KEY"), 368, 368, null);
                        qrcode.setImageBitmap(bitmap);
                        applyTypeColor(result.data.getCode());
                        // Polling starts only after the QR code is shown, so a failed detail load
                        // leaves no timer running.
                        startPolling();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtil.showToast(CouponUseActivity.this, result.msg);
                }
            }
        });
    }

    // 每两秒查询一次券状态，已核销则跳转到我的优惠券列表
    private void startPolling() {
        // The handle is kept so onStop can cancel it. The detail request repeats every two
        // seconds.
        timerDisposable = Observable.interval(2, TimeUnit.SECONDS).subscribe(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                pollCoupon((Long) o);
            }

            public void pollCoupon(Long aLong) throws Exception {
                OkGo.<Result<CouponDetailBean>>post(ServerConfig.apiUrl("ibeacon/ibeaconCouponInfo")).params("id", couponId).execute(new JsonCallback<Result<CouponDetailBean>>() {
                    @Override
                    public void onSuccess(Response<Result<CouponDetailBean>> response) {
                        Result<CouponDetailBean> result = response.body();
                        // State 2 ends the wait; any other state or a failed response leaves the
                        // poll running for the next tick.
                        if (result.isSuccess() && result.data.getState() == 2) {
                            Intent intent = new Intent(CouponUseActivity.this, MyCouponListActivity.class)
                                    .putExtra("type", result.data.getCardType());
                            // NEW_TASK together with CLEAR_TASK finishes every activity in the
                            // task, including this one, so back cannot return to this coupon.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Restarts only if the earlier poll was disposed, which onStop does; if no poll ever
        // started, the handle is null and nothing restarts.
        if (timerDisposable != null && timerDisposable.isDisposed()) {
            startPolling();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Disposing stops the interval, but a request already in flight still delivers its
        // callback.
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
    }

    private void applyTypeColor(String type) {
        String color = "";
        // A null code is mapped to "" so the string switch does not throw; a null or unknown code
        // leaves the color empty, and the default bar color set in setStatusBar stays.
        switch (type == null ? "" : type) {
            case "type1":
                color = "#5abaea";
                break;
            case "type2":
                color = "#8c79e2";
                break;
            case "type3":
                color = "#ff989c";
                break;
            case "type4":
                color = "#e9b667";
                break;
            case "type5":
                color = "#000000";
                break;
        }
        if (!color.isEmpty()) {
            setThemeColor(color);
        }
    }

    private void setThemeColor(String color) {
        // The status bar and the page background get the same parsed color.
        StatusBarUtil.setColor(this, Color.parseColor(color), 0);
        bg.setBackgroundColor(Color.parseColor(color));
    }

    @Override
    protected void onClick(View v) {

    }

    @Override
    protected void setStatusBar() {
        // Default bar color, shown until applyTypeColor overrides it with the coupon's color.
        StatusBarUtil.setColor(this, Color.parseColor("#8b79e1"), 0);
    }
}
