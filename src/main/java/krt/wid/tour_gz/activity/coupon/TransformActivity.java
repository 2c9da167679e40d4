/*
 * Sends one coupon with a phone number to the ibeaconMyCouponTransfer endpoint. initView parses
 * the coupon from the "info" extra as JSON and shows its image, name and discount. The confirm tap
 * then posts the user's token, the coupon id and the typed phone number. When the coupon did not
 * parse or the phone field is empty, the tap only shows a message and sends nothing.
 */
package krt.wid.tour_gz.activity.coupon;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import krt.wid.http.MCallBack;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.bean.CouponBean;

import com.jaeger.library.StatusBarUtil;
import unnamed.ServerConfig;
import unnamed.ImageLoadUtil;
import unnamed.ToastUtil;
import unnamed.JsonUtils;

/**
 * 优惠券转赠
 */
public class TransformActivity extends BaseActivity {

    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.discount)
    TextView discount;
    @BindView(R.id.phone)
    EditText phone;
    /**
     * Filled once in initView from the "info" extra and never reloaded; the network call reads its
     * id.
     */
    private CouponBean coupon;

    @OnClick(R.id.conform)
    @Override
    protected void onClick(View v) {
        // Checked first because coupon stays null when JsonUtils returned no object for the extra.
        if (coupon == null) {
            ToastUtil.showToast(this, "\u83b7\u53d6\u4f18\u60e0\u5238\u4fe1\u606f\u5931\u8d25\u8bf7\u91cd\u8bd5!");
            return;
        }
        // Only emptiness is checked; the text goes to the server exactly as typed.
        if (TextUtils.isEmpty(phone.getText().toString())) {
            ToastUtil.showToast(this, "\u8bf7\u8f93\u5165\u8981\u8f6c\u8d60\u7684\u624b\u673a\u53f7!");
            return;
        }
        OkGo.<Result<Object>>post(ServerConfig.apiUrl("ibeacon/ibeaconMyCouponTransfer"))
                .params("token", spUtil.getToken())
                .params("id", coupon.getId())
                .params("phone", phone.getText().toString())
                .execute(new MCallBack<Result<Object>>(this) {
                    @Override
                    public void onSuccess(Response<Result<Object>> response) {

                    }
                });
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_transform;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, Color.parseColor("#8b79e1"), 0);
    }

    @Override
    public void initView() {
        coupon = JsonUtils.parseObject(getIntent().getStringExtra("info"), CouponBean.class);
        if (coupon != null) {
            ImageLoadUtil.loadImageWithPlaceholder(this, coupon.getImg(), R.drawable.default_load, img);
            name.setText(coupon.getName());
            discount.setText(coupon.getDiscount());
        } else {
            ToastUtil.showToast(this, "\u83b7\u53d6\u4f18\u60e0\u5238\u4fe1\u606f\u5931\u8d25\u8bf7\u91cd\u8bd5\uff01");
        }
    }

    @Override
    public void loadData() {

    }
}
