/*
 * Shows one coupon fetched by id. initView reads the "id" extra, and loadData posts it to the
 * coupon-details endpoint. A successful reply is stored in coupon, fills the text views, image and
 * the HTML description in the WebView, and recolours the screen by the coupon's type code. The two
 * bottom buttons read that stored coupon, so they only work once the reply has arrived: one starts
 * map navigation from the app's current position to the coupon's coordinates, the other opens
 * CouponUseActivity. A failed reply only shows the server's message.
 */
package krt.wid.tour_gz.activity.coupon;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import krt.wid.http.MCallBack;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.bean.coupon.NewCouponDetailBean;
import krt.wid.util.MTitle;

import com.jaeger.library.StatusBarUtil;
import unnamed.ServerConfig;
import unnamed.ImageLoadUtil;
import unnamed.CommonUtils;
import unnamed.ToastUtil;

public class MyCouponDetailActivity extends BaseActivity {

    /**
     * Id from the launching intent; it is 0 when the extra is missing and is sent to the server as
     * is.
     */
    private int couponId;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.title)
    MTitle mTitle;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.discount)
    TextView discount;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.web)
    WebView webView;
    @BindView(R.id.bg)
    View bg;
    @BindView(R.id.transform)
    FrameLayout transform;
    @BindView(R.id.hx)
    FrameLayout hx;
    /**
     * Set only by a successful loadData reply; it is null before that, which the click handler
     * checks.
     */
    private NewCouponDetailBean coupon;

    /**
     * Left empty, so in this class the status bar is coloured only by applyColor once the type
     * code is known.
     */
    @Override
    protected void setStatusBar() {
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_coupon_detail;
    }

    @Override
    public void initView() {
        couponId = getIntent().getIntExtra("id", 0);
        mTitle.setOnBackClickListener(new MTitle.OnBackClickListener() {
            @Override
            public void onBackClick() {
                onBackPressed();
            }
        });
    }

    @OnClick({R.id.transform, R.id.hx})
    @Override
    protected void onClick(View v) {
        switch (v.getId()) {
            case R.id.transform:
                // Navigation needs the loaded coupon and both coordinate strings non-empty;
                // otherwise the tap is ignored without feedback.
                if (coupon == null || TextUtils.isEmpty(coupon.getLat()) || TextUtils.isEmpty(coupon.getLng())) {
                    return;
                }
                CommonUtils.openMapNavigation(this,
                        new LatLng(mApp.getLatitude(), mApp.getLongitude()),
                        Double.valueOf(coupon.getLat()), Double.valueOf(coupon.getLng()));
                break;
            case R.id.hx:
                if (coupon != null) {
                    // The id goes as a string extra, so id 42 becomes "42"; img is handed over
                    // with the name "use_img" for the transition.
                    startActivityTransform(img, "use_img", new Intent(this, CouponUseActivity.class)
                            .putExtra("id", coupon.getId() + ""));
                } else {
                    ToastUtil.showToast(this, "\u83b7\u53d6\u4f18\u60e0\u5238\u4fe1\u606f\u5931\u8d25,\u8bf7\u91cd\u8bd5!");
                }
                break;
        }
    }

    @Override
    public void loadData() {
        // Sends couponId, which initView has to have read from the intent before this runs.
        OkGo.<Result<NewCouponDetailBean>>post(ServerConfig.apiUrl("ibeacon/ibeaconCouponDetails"))
                .params("id", couponId)
                .execute(new MCallBack<Result<NewCouponDetailBean>>(this) {
                    @Override
                    public void onSuccess(Response<Result<NewCouponDetailBean>> response) {
                        Result<NewCouponDetailBean> result = response.body();
                        if (result.isSuccess()) {
                            coupon = result.data;
                            setThemeByType(coupon.getCode());
                            name.setText(coupon.getName());
                            discount.setText(coupon.getDiscount());
                            // The fixed prefix is followed by the end time exactly as the server
                            // sends it.
                            date.setText("\u6709\u6548\u671f\u81f3: " + coupon.getEndTime());
                            ImageLoadUtil.loadImageWithPlaceholder(MyCouponDetailActivity.this, coupon.getImg(), R.drawable.default_load, img);
                            WebSettings settings = webView.getSettings();
                            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
                            // scale embedded images down to the page width
                            String str = coupon.getPoiInfo().replace("<img", "<img style='max-width:100%;height:auto;'").replace("&amp;.", "&");
                            // With no base URL, relative links and image paths in the HTML have
                            // nothing to resolve against; the data is read as UTF-8.
                            webView.loadDataWithBaseURL(null, str, "text/html; charset=utf-8", "utf-8", null);
                        } else {
                            ToastUtil.showToast(MyCouponDetailActivity.this, result.msg);
                        }
                    }
                });
    }

    /**
     * Maps the server's type code to a theme colour, and only "type1" to "type5" are listed. A
     * null or any other code keeps the default colours.
     */
    private void setThemeByType(String couponType) {
        // The empty string marks "no match" for the check after the switch.
        String color = "";
        // Switching on a null String would throw a NullPointerException, so null is turned into ""
        // first.
        switch (couponType == null ? "" : couponType) {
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
            applyColor(color);
        }
    }

    /**
     * Takes a "#rrggbb" string, such as "#8c79e2" for type2, and parses it for the title bar,
     * status bar and background; the two buttons get rounded drawables in the same colour.
     */
    private void applyColor(String c) {
        mTitle.setBackgroundColor(Color.parseColor(c));
        StatusBarUtil.setColor(this, Color.parseColor(c), 0);
        bg.setBackgroundColor(Color.parseColor(c));
        // The two radius arrays put 80 in different pairs, so the two buttons are rounded on
        // different corners.
        transform.setBackground(CommonUtils.createRoundedDrawableRadii(c, 0, new float[]{
                0, 0, 80, 80,
                0, 0, 0, 0}));
        hx.setBackground(CommonUtils.createRoundedDrawableRadii(c, 0, new float[]{
                80, 80, 0, 0,
                0, 0, 0, 0}));
    }
}
