/*
 * Scans QR codes with the camera and routes each scan to a screen chosen from a server lookup. The
 * preview and a looping scan-line animation start only after the window first gains focus and
 * camera permission is granted. After that, onResume starts them again and onPause stops them. A
 * scanned link is fetched from the server, its data is parsed as a JSON object, and handleQrResult
 * dispatches on its integer type. The targets are order creation, card or coupon pages, group
 * pages, spot or discount queries, or a web page. Each rejection or failed request calls
 * startScanning so the user can scan again. The orderType, spotId and networkId fields carry
 * per-scan values into the asynchronous callbacks.
 */
package krt.wid.tour_gz.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.yanzhenjie.zbar.camera.CameraPreview;
import com.yanzhenjie.zbar.camera.ScanCallback;

import java.util.List;

import krt.wid.http.JsonCallback;
import krt.wid.http.MCallBack;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.activity.friends.GroupDataActivity;
import krt.wid.tour_gz.activity.friends.GroupDetailActivity;
import krt.wid.tour_gz.activity.goods.FuncDetailActivity;
import krt.wid.tour_gz.activity.login.LoginActivity;
import krt.wid.tour_gz.activity.order.OrderDetailActivity;
import krt.wid.tour_gz.activity.yearcard.YCardEnterDetailActivity;
import krt.wid.tour_gz.activity.yearcard.YCouponSingleListActivity;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.bean.DiscountBean;
import krt.wid.tour_gz.bean.SpotCardBean;
import krt.wid.tour_gz.bean.SubmitOrderBean;
import krt.wid.tour_gz.bean.friends.GroupsFriendBean;

import com.blankj.utilcode.util.FlashlightUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import io.reactivex.functions.Consumer;
import unnamed.ServerConfig;
import unnamed.GroupManager;
import unnamed.ToastUtil;
import unnamed.JsonUtils;

public class QRCodeActivity extends BaseActivity implements ScanCallback {

    @BindView(R.id.capture_preview)
    CameraPreview mPreview;
    @BindView(R.id.capture_crop_view)
    RelativeLayout mScanCropView;
    @BindView(R.id.capture_scan_line)
    ImageView mScanLine;
    @BindView(R.id.flash)
    ImageView flash;

    /**
     * Built once in onWindowFocusChanged. While it is null, onResume knows first-time setup has
     * not happened yet.
     */
    private ValueAnimator scanAnimator;
    private RxPermissions permissions;
    /**
     * spotId and networkId hold a type 8 QR's ids so the query callback, which runs after
     * handleQrResult returns, can pass them on to the next screen.
     */
    private String spotId;
    private String networkId;

    /**
     * Set in handleQrResult before an order request: "0" for QR types 0 and 1, "1" for type 2. The
     * request callback reads it as the order detail's type extra.
     */
    private String orderType = "";

    @Override
    public int bindLayout() {
        return R.layout.activity_qrcode;
    }

    @Override
    public void initView() {
        // Decoded text arrives through onScanResult once the preview is running.
        mPreview.setScanCallback(this);
        permissions = new RxPermissions(this);
    }

    @Override
    public void loadData() {

    }

    @SuppressLint("CheckResult")
    private void requestCameraPermission(){
        permissions.request(Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean result) throws Exception {
                if(result) {
                    if (mPreview.start()) {
                        scanAnimator.start();
                    }
                } else {
                    Toast.makeText(QRCodeActivity.this, "您没有授权该权限，请在设置中打开授权!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // On the first resume the window has no focus yet, so the animator is still null and
        // onWindowFocusChanged makes the permission request instead. This keeps the request from
        // being made twice.
        if (null != scanAnimator) {
            requestCameraPermission();
        }
    }

    @Override
    @OnClick({R.id.flash, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.flash:
                // Toggles the torch, then mirrors its actual state onto the button's selected
                // state.
                mPreview.getCameraManager().switchLight();
                view.setSelected(mPreview.getCameraManager().isFlashLightOn());
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases the camera and flashlight whenever the screen leaves the foreground; onResume
        // starts the camera again.
        stopScanning();
    }

    private void stopScanning() {
        // the animator only exists once the window has had focus
        if (scanAnimator != null) {
            scanAnimator.cancel();
        }
        mPreview.stop();
        FlashlightUtils.destroy();
    }

    /**
     * Restarts after a rejected or failed scan. Assumes scanAnimator exists, which holds because a
     * result can only arrive after the preview started, and the preview starts only after the
     * animator is built.
     */
    private void startScanning(){
        mPreview.start();
        scanAnimator.start();
    }

    /**
     * Posts the QR's JSON as data to create an order, then opens the order detail by its order
     * code without finishing. Going back therefore returns here, and onResume starts scanning
     * again. A server refusal or a network error restarts scanning at once.
     */
    private void insertOrder(String jsonObject){
        OkGo.<Result<SubmitOrderBean.DataBean>>post(ServerConfig.apiUrl("insertYtjOrder"))
           .params("data",jsonObject)
           .execute(new MCallBack<Result<SubmitOrderBean.DataBean>>(this) {
               @Override
               public void onSuccess(Response<Result<SubmitOrderBean.DataBean>> response) {
                  Result result = response.body();
                  if (result.isSuccess()) {
                      /*跳订单详情*/
                      startActivity(new Intent(QRCodeActivity.this, OrderDetailActivity.class)
                      .putExtra("orderId", ((SubmitOrderBean.DataBean) result.data).getOrderCode())
                      .putExtra("type",orderType));
                  } else {
                      startScanning();
                      ToastUtil.showToast(QRCodeActivity.this,result.msg);
                  }
               }

               @Override
               public void onError(Response<Result<SubmitOrderBean.DataBean>> response) {
                   super.onError(response);
                   startScanning();
               }
           });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Runs only on the first focus change, when the crop view has been laid out and its
        // measured height is known. The line sweeps from 0 to height minus 25 px over 3 s,
        // reverses, and repeats forever. For example, a 600 px crop view gives a 575 px sweep.
        if (null == scanAnimator) {
            int mScanWidth = mScanCropView.getMeasuredHeight();

            scanAnimator = ObjectAnimator.ofFloat(mScanLine,
                    "translationY", 0, mScanWidth - 25).setDuration(3000);
            scanAnimator.setInterpolator(new LinearInterpolator());
            scanAnimator.setRepeatCount(ValueAnimator.INFINITE);
            scanAnimator.setRepeatMode(ValueAnimator.REVERSE);

            requestCameraPermission();
        }
    }

    @Override
    public void onScanResult(String data) {
        // Stops the preview and animation so no further results arrive while this one is handled;
        // each rejection below restarts them.
        stopScanning();

        if(TextUtils.isEmpty(data)){
            startScanning();
            ToastUtil.showToast(this,"无法解析二维码,请重试！");
            return;
        }

        // Rejects text without the substring "http", which every https link also contains.
        if(!data.contains("http") && !data.contains("https")){
            startScanning();
            ToastUtil.showToast(this,"无法解析二维码,请重试！");
            return;
        }

        // Asks the server to resolve the scanned link. The result's data must be a JSON object
        // string, and a null from parseObject is treated as unreadable.
        OkGo.<Result<String>>get(ServerConfig.local(data)+"&tag=krt006")
          .execute(new MCallBack<Result<String>>(this) {
              @Override
              public void onSuccess(Response<Result<String>> response) {
                  Result<String> result = response.body();
                  if(result.isSuccess()){
                      JSONObject object = JSONObject.parseObject(result.data);
                      if(object == null){
                          startScanning();
                          ToastUtil.showToast(QRCodeActivity.this,"无法解析二维码,请重试！");
                          return;
                      }
                      handleQrResult(object);
                  }else{
                      startScanning();
                      ToastUtil.showToast(QRCodeActivity.this,"无法解析二维码,请重试！");
                  }
              }

              @Override
              public void onError(Response<Result<String>> response) {
                  super.onError(response);
                  startScanning();
              }
          });
    }

    private void handleQrResult(JSONObject jsonObject) {
        // Each payload must carry a type. Types without a case fall to the default branch.
        if (!jsonObject.containsKey("type")) {
            startScanning();
            ToastUtil.showToast(QRCodeActivity.this,"无法解析二维码,请重试！");
            return;
        }

        int type = jsonObject.getInteger("type");
        switch (type){
            // Types 0 and 1 share the order path, and the whole payload is forwarded unchanged.
            case 0:
            case 1:
                orderType = "0";
                insertOrder(jsonObject.toJSONString());
                break;
            case 2:
                orderType = "1";
                insertTravelCard(jsonObject.toJSONString());
                break;
            case 3:
                // Coupon-package QR: both ids are required, and the scanner closes once the card
                // page opens.
                String couponPackageId = jsonObject.getString("couponPackageId");
                String distributorId = jsonObject.getString("distributorId");
                if(TextUtils.isEmpty(couponPackageId) || TextUtils.isEmpty(distributorId)) {
                  startScanning();
                  ToastUtil.showToast(QRCodeActivity.this,"无法解析二维码,请重试！");
                  return;
                }
                startActivity(new Intent(QRCodeActivity.this, YCardEnterDetailActivity.class)
                .putExtra("kid",couponPackageId)
                .putExtra("distributorId",distributorId));
                finish();
                break;
            case 4:
                String enterPriceNo = jsonObject.getString("enterPriceNo");
                if (TextUtils.isEmpty(enterPriceNo)) {
                    startScanning();
                    ToastUtil.showToast(QRCodeActivity.this,"无法解析二维码,请重试！");
                    return;
                }
                startActivity(new Intent(QRCodeActivity.this, YCouponSingleListActivity.class)
                .putExtra("enterPriceNo",enterPriceNo));
                finish();
                break;
            // Type 6 hands the full payload to AnimateActivity with enterType 1.
            case 6:
                startActivity(new Intent(QRCodeActivity.this, AnimateActivity.class)
                .putExtra("enterType",1).putExtra("data",jsonObject.toJSONString()));
                finish();
                break;
            case 7:
                String groupId = jsonObject.getString("groupId");
                String userId = jsonObject.getString("userId");
                if(TextUtils.isEmpty(groupId) || TextUtils.isEmpty(userId)) {
                    startScanning();
                    ToastUtil.showToast(QRCodeActivity.this,"无法解析二维码,请重试！");
                    return;
                }
                // Group QR: a logged-out user is sent to login and the scan is dropped, so it must
                // be scanned again after logging in.
                if(spUtil.isLogin()){  //已登录  走群接口查询
                    openGroupPage(groupId,userId);
                } else {
                    startActivity(new Intent(QRCodeActivity.this,LoginActivity.class));
                    finish();
                }
                break;
            case 8:

                // Cleared first so ids from an earlier type 8 scan cannot carry into this one. At
                // least one id must be present, and a missing one is sent as an empty string.
                spotId = null;
                networkId = null;
                if(jsonObject.containsKey("spotId")){
                    spotId = jsonObject.getString("spotId");
                }
                if(jsonObject.containsKey("networkId")){
                    networkId = jsonObject.getString("networkId");
                }
                if(TextUtils.isEmpty(spotId) && TextUtils.isEmpty(networkId)){
                    startScanning();
                    ToastUtil.showToast(QRCodeActivity.this,"无法解析二维码,请重试！");
                    return;
                }

                if(spUtil.isLogin()) { //已登录
                    OkGo.<Result<SpotCardBean>>post(ServerConfig.apiUrl("queryViewSpotInfoAndCardList"))
                    .params("token", spUtil.getToken())
                    .params("spotId",TextUtils.isEmpty(spotId)?"":spotId)
                    .params("networkId",TextUtils.isEmpty(networkId)?"":networkId)
                    .execute(new MCallBack<Result<SpotCardBean>>(QRCodeActivity.this,false) {
                        @Override
                        public void onSuccess(Response<Result<SpotCardBean>> response) {
                            Result<SpotCardBean> result = response.body();
                            if (result.isSuccess()) {
                                if(result.data != null){
                                    startActivity(new Intent(QRCodeActivity.this,EmergencyActivity.class)
                                    .putExtra("result",JsonUtils.toJson(result.data))
                                    .putExtra("spotId",spotId)
                                    .putExtra("networkId",networkId));
                                    finish();
                                }else{
                                    startScanning();
                                    ToastUtil.showToast(QRCodeActivity.this,"无法解析二维码,请重试!");
                                }
                            } else {
                                // Code 4002 opens YBuyActivity and closes the scanner, while other
                                // failures restart scanning. In both cases the server's message is
                                // shown.
                                if(result.code == 4002){
                                    startActivity(new Intent(QRCodeActivity.this, YBuyActivity.class));
                                    finish();
                                } else {
                                    startScanning();
                                }
                                ToastUtil.showToast(QRCodeActivity.this, result.msg);
                            }
                        }

                        @Override
                        public void onError(Response<Result<SpotCardBean>> response) {
                            super.onError(response);
                            startScanning();
                        }
                    });
                }else{
                    startActivity(new Intent(QRCodeActivity.this,LoginActivity.class));
                    finish();
                }
                break;
            case 9://优惠信息
                // Discount QR: the id field is required and, as with the spot query, a login is
                // needed.
                String discountId = jsonObject.getString("id");
                if(TextUtils.isEmpty(discountId)) {
                    startScanning();
                    ToastUtil.showToast(QRCodeActivity.this,"无法解析二维码,请重试！");
                    return;
                }
                if(spUtil.isLogin()) { //已登录
                    OkGo.<Result<DiscountBean>>post(ServerConfig.apiUrl("queryDiscountInfoAndCardList"))
                            .params("token", spUtil.getToken())
                            .params("id",discountId)
                    .execute(new MCallBack<Result<DiscountBean>>(QRCodeActivity.this,false) {
                        @Override
                        public void onSuccess(Response<Result<DiscountBean>> response) {
                            Result<DiscountBean> result = response.body();
                            if (result.isSuccess()) {
                                if(result.data != null){
                                    startActivity(new Intent(QRCodeActivity.this,DiscountActivity.class)
                                    .putExtra("result",JsonUtils.toJson(result.data))
                                    .putExtra("id",discountId));
                                    finish();
                                }else{
                                    startScanning();
                                    ToastUtil.showToast(QRCodeActivity.this,"无法解析二维码,请重试!");
                                }
                            } else {
                                // Same failure handling as the spot query: 4002 opens
                                // YBuyActivity, and any other code restarts scanning.
                                if(result.code == 4002){
                                    startActivity(new Intent(QRCodeActivity.this, YBuyActivity.class));
                                    finish();
                                } else {
                                    startScanning();
                                }
                                ToastUtil.showToast(QRCodeActivity.this, result.msg);
                            }
                        }

                        @Override
                        public void onError(Response<Result<DiscountBean>> response) {
                            super.onError(response);
                            startScanning();
                        }
                    });
                }else{
                    startActivity(new Intent(QRCodeActivity.this,LoginActivity.class));
                    finish();
                }
                break;
            case 10:

                // These fields are forwarded without checks, so a missing one becomes a null
                // extra. title fills both the name and title extras.
                String id = jsonObject.getString("id");
                String typekey = jsonObject.getString("typekey");
                String url = jsonObject.getString("url");
                String title = jsonObject.getString("title");
                startActivity(new Intent(QRCodeActivity.this,FuncDetailActivity.class)
                .putExtra("id",id).putExtra("type",typekey).putExtra("url",url).putExtra("name",title).putExtra("title",title));
                finish();
                break;

                // Any other type opens a fixed web page and closes the scanner.
                default:
                    startActivity(new Intent(this, WebViewActivity.class)
                    .putExtra("url", "https://www.app-center.example/downPage/seeUI?pid=75"));
                    finish();
                break;
        }
    }

    /**
     * Creates a travel-card order from the payload, sent as str together with the token. It reads
     * orderId from the returned object, opens that order's detail and closes the scanner; failures
     * restart scanning.
     */
    private void insertTravelCard(String jsonStr){
        OkGo.<Result<JsonObject>>post(ServerConfig.apiUrl("insertTravelCardOrder"))
           .params("token",spUtil.getToken())
           .params("str",jsonStr)
           .execute(new JsonCallback<Result<JsonObject>>() {
               @Override
               public void onSuccess(Response<Result<JsonObject>> response) {
                   Result<JsonObject> result = response.body();
                   if(result.isSuccess()){
                       String orderId = JsonUtils.getString(result.data.toString(),"orderId");
                       startActivity(new Intent(QRCodeActivity.this, OrderDetailActivity.class)
                       .putExtra("orderId", orderId)
                       .putExtra("type", orderType));
                       finish();
                   }else{
                       startScanning();
                       ToastUtil.showToast(QRCodeActivity.this,result.msg);
                   }
               }

               @Override
               public void onError(Response<Result<JsonObject>> response) {
                   super.onError(response);
                   startScanning();
               }
           });
    }

    /**
     * Fetches the logged-in user's groups by their krtNo. It opens GroupDataActivity if the
     * scanned group is among them, otherwise GroupDetailActivity with the scanned userId. A null
     * list counts as not a member.
     */
    private void openGroupPage(final String targetId,final String uid){
        GroupManager.getInstance(this).fetchGroupsByKrtNo(new GroupManager.ResultCallback<List<GroupsFriendBean>>() {
            @Override
            public void onResult(List<GroupsFriendBean> data) {
                if(data != null) {
                    boolean accordId = false;
                    for(int x = 0; x < data.size(); x++){
                        // targetId must parse as an integer; Integer.valueOf throws
                        // NumberFormatException otherwise.
                        if(data.get(x).getGroupId() == Integer.valueOf(targetId)){ //如群id一致
                            accordId = true;
                            break;
                        }
                    }
                    if(accordId){
                        startActivity(new Intent(QRCodeActivity.this,GroupDataActivity.class)
                        .putExtra("groupId", targetId));
                    } else {
                        startActivity(new Intent(QRCodeActivity.this,GroupDetailActivity.class)
                        .putExtra("groupId", targetId).putExtra("userId",uid));
                    }
                } else {
                    startActivity(new Intent(QRCodeActivity.this,GroupDetailActivity.class)
                    .putExtra("groupId", targetId).putExtra("userId",uid));
                }
            }
        }, spUtil.getUserInfo().getUserVo().getKrtNo()+"");
        // The scanner finishes as soon as the lookup is issued, not inside the callback.
        finish();
    }
}
