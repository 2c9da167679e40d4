/*
 * Shows one product's detail for either the direct car-hire flow or the self-drive flow, chosen by
 * the enterType intent extra. initView reads the extras and sets up the title bar. loadData posts
 * the id to one of two endpoints, and a successful response goes to showDetail, which fills the
 * name, price, share button and HTML body and records the contact phone. The buy button sends
 * logged-in users to SubmitOrderActivity with the same id. The contact row asks for the call
 * permission before dialling the stored number.
 */
package krt.wid.tour_gz.activity.directtrain;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import krt.wid.http.MCallBack;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.activity.login.LoginActivity;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.bean.ShareInfo;
import krt.wid.tour_gz.bean.directtrain.TrainDetailBean;
import krt.wid.tour_gz.manager.TitleManager;

import unnamed.CommonUtils;
import unnamed.ServerConfig;
import unnamed.ShareDialog;
import unnamed.ToastUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import io.reactivex.functions.Consumer;

/**
 * 直达约车的详情，自驾游也用这个
 */
public class TrainDetailActivity extends BaseActivity {
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.price)
    TextView price;

    @BindView(R.id.web)
    WebView web;

    @BindView(R.id.line)
    LinearLayout line;

    /**
     * Created in initView and used later by showDetail to add the share icon, so initView must run
     * before any detail arrives.
     */
    TitleManager titleManager;

    /**
     * Holds the contact number from the last loaded detail. The contact row dials whatever this
     * holds when tapped.
     */
    private String phone = "";

    private String detailId;

    // 0-直达约车，其他-自驾游
    private int enterType = 0;

    @Override
    public void initView() {
        // Missing extras fall back to 0 (the direct car-hire flow) and to a null id.
        enterType = getIntent().getIntExtra("enterType", 0);
        detailId = getIntent().getStringExtra("id");

        titleManager = new TitleManager(this);
        titleManager.addText("商品详情");
    }

    @Override
    public void loadData() {
        // The car-hire request sends the login token as a header, while the self-drive request
        // sends only the id. Both branches handle the response the same way.
        if (enterType == 0) {
            // 直达约车
            OkGo.<Result<TrainDetailBean>>post(ServerConfig.apiUrl("queryDireectCarDetails"))
                    .headers("token", spUtil.getToken())
                    .params("id", detailId)
                    .execute(new MCallBack<Result<TrainDetailBean>>(this) {
                        @Override
                        public void onSuccess(Response<Result<TrainDetailBean>> response) {
                            Result<TrainDetailBean> result = response.body();
                            // A failed business result is reported by toasting the server's
                            // message, and the page stays unfilled.
                            if (result.isSuccess()) {
                                showDetail(result.data);
                            } else {
                                ToastUtil.showToast(TrainDetailActivity.this, result.msg);
                            }
                        }
                    });
        } else {
            // 自驾游
            OkGo.<Result<TrainDetailBean>>post(ServerConfig.apiUrl("selfDriving"))
                    .params("id", detailId)
                    .execute(new MCallBack<Result<TrainDetailBean>>(this) {
                        @Override
                        public void onSuccess(Response<Result<TrainDetailBean>> response) {
                            Result<TrainDetailBean> result = response.body();
                            if (result.isSuccess()) {
                                showDetail(result.data);
                            } else {
                                ToastUtil.showToast(TrainDetailActivity.this, result.msg);
                            }
                        }
                    });
        }
    }

    private void showDetail(final TrainDetailBean detail) {
        phone = detail.getPhone();
        name.setText(detail.getName());
        // Prefixes the yuan sign, so a price of 128 shows as ￥128.
        price.setText("￥" + detail.getGoodsPrice());
        // The share icon appears only once a detail has loaded. Its listener captures that detail,
        // so sharing uses the detail's name as both title and description and its url as the link.
        titleManager.setRightImage(R.mipmap.pb_04).setRightImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareInfo shareInfo = new ShareInfo();
                shareInfo.setTitle(detail.getName());
                shareInfo.setDescription(detail.getName());
                shareInfo.setUrl(detail.getUrl());
                new ShareDialog(TrainDetailActivity.this, shareInfo).show();
            }
        });
        WebSettings webSettings = web.getSettings();
        // JavaScript is switched on so the script appended below can run.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSavePassword(false);
        // The appended script sets every img in the detail HTML to full width and automatic
        // height. Images then scale to the WebView's width while keeping their aspect ratio.
        web.loadDataWithBaseURL(null, detail.getGoodsDetails() + "<script type=\"text/javascript\">var imgs = document.getElementsByTagName('img');for(var i = 0; i<imgs.length; i++){imgs[i].style.width = '100%';imgs[i].style.height = 'auto';}</script>", "text/html", "utf-8", null);
    }

    @Override
    @OnClick({R.id.buynow, R.id.line})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buynow:
                // Guests are sent to the login screen and the order screen is not opened, so they
                // must tap buy again after logging in.
                if (!spUtil.isLogin()) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                startActivity(new Intent(this, SubmitOrderActivity.class)
                        .putExtra("id",detailId)
                );

                break;
            case R.id.line:
                RxPermissions permissions = new RxPermissions(this);
                // RxPermissions emits one Boolean for the single requested permission. True dials
                // the stored phone; false shows a toast asking the user to grant the permission in
                // settings.
                permissions.request(Manifest.permission.CALL_PHONE)
                        .subscribe(new Consumer() {
                            @Override
                            public void accept(Object o) throws Exception {
                                onPermissionResult((Boolean) o);
                            }

                            public void onPermissionResult(Boolean b) throws Exception {
                                if (b) {
                                    CommonUtils.callPhoneWithPermission(TrainDetailActivity.this, phone);
                                } else {
                                    ToastUtil.showToast(TrainDetailActivity.this, "您没有授权该权限，请在设置中打开授权!");
                                }
                            }
                        });
                break;
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_traindetail;
    }
}
