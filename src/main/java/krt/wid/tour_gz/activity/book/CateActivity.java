/*
 * Shows the detail page for one food business. initView reads the id from the launching intent and
 * sets up the share button and the product-row booking, then loadData posts that id to the details
 * endpoint. On success, bindData fills the header, distance, media tiles, HTML description and
 * product list, and the bean is kept in detail. loadData's callback uses the adapter that initView
 * creates, so initView must have run first. Booking needs login, gathers name, content and remark
 * in a dialog and posts a JSON order with the user's token. The description WebView reports its
 * rendered height back through resize so the view can be sized to its content.
 */
package krt.wid.tour_gz.activity.book;

import android.content.Context;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.tencent.smtt.sdk.TbsVideo;

import krt.wid.http.MCallBack;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.activity.X5WebActivity;
import krt.wid.tour_gz.activity.goods.ImageListActivity;
import krt.wid.tour_gz.activity.login.LoginActivity;
import krt.wid.tour_gz.adapter.book.ProductListAdapter;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.bean.ShareInfo;
import krt.wid.tour_gz.bean.book.BookInfoBean;
import krt.wid.tour_gz.bean.book.CateBean;
import krt.wid.tour_gz.manager.TitleManager;
import krt.wid.tour_gz.view.BookInfoCollectDialog;

import unnamed.ServerConfig;
import unnamed.ImageLoadUtil;
import unnamed.ShareDialog;
import unnamed.CommonUtils;
import unnamed.LocationHelper;
import unnamed.ToastUtil;
import unnamed.JsonUtils;

public class CateActivity extends BaseActivity {

    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.distance)
    TextView distance;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.web)
    WebView mWebView;
    @BindView(R.id.bottom)
    LinearLayout bottom;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.cell62)
    ConstraintLayout cell62;
    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.bgImg)
    ImageView bgImg;
    @BindView(R.id.videoImg)
    ImageView videoImg;
    @BindView(R.id.vrImg)
    ImageView vrImg;
    @BindView(R.id.picImg)
    ImageView picImg;
    @BindView(R.id.picNum)
    TextView picNum;
    @BindView(R.id.picImgLine)
    FrameLayout picImgLine;

    /**
     * Holds the most recently opened booking dialog so the order callback can dismiss it; opening
     * another dialog replaces this reference.
     */
    BookInfoCollectDialog bookDialog;
    /**
     * Read from the "id" extra that start puts in the intent and sent as-is to the details
     * request; it is null when the screen is opened without that extra.
     */
    String enterpriceId;
    ProductListAdapter productAdapter;
    /**
     * Null until a successful details response and replaced on each later one; the share button
     * and the click handlers test it before use, so taps made before loading finishes do nothing.
     */
    CateBean detail;

    /**
     * Appended after the description markup so it runs once the page's images are in the document,
     * setting each image to the view's width with its height following its aspect ratio.
     */
    String resizeScript = "<script type=\"text/javascript\">"
            + "var imgs = document.getElementsByTagName('img');"
            + "for(var i = 0; i<imgs.length; i++){"
            + "imgs[i].style.width = '100%';"
            + "imgs[i].style.height = 'auto';"
            + "}"
            + "</script>";

    /**
     * Puts the business id under the "id" extra that initView reads back.
     */
    public static void start(Context context, String enterpriceId) {
        context.startActivity(new Intent(context, CateActivity.class).putExtra("id", enterpriceId));
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_cate;
    }

    @Override
    public void initView() {
        enterpriceId = getIntent().getStringExtra("id");
        // The right image opens a share dialog built from the loaded detail, with the shop name as
        // both title and description; it returns early while detail is null.
        new TitleManager(this).setRightImage(R.mipmap.pb_04)
                .setRightImgClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (detail == null) return;
                        ShareInfo shareInfo = new ShareInfo();
                        shareInfo.setDescription(detail.getShName());
                        shareInfo.setTitle(detail.getShName());
                        shareInfo.setUrl(detail.getShareUrl());
                        new ShareDialog(CateActivity.this, shareInfo).show();
                    }
                }).addText("美食详情");
        // Header image and overlay share one params object, so both get full width and the height
        // CommonUtils.scaleDesignPx returns for 500.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, CommonUtils.scaleDesignPx(500));
        img.setLayoutParams(params);
        bgImg.setLayoutParams(params);
        // bindData makes this overlay visible only when a video URL is present.
        bgImg.setAlpha(0.75f);
        // Starts with no data; loadData's success callback fills it with the goods list.
        productAdapter = new ProductListAdapter(null);
        productAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Only the row's book child is handled, and a logged-out user is sent to the login
                // screen with no dialog shown.
                if (view.getId() == R.id.book) {
                    if (!spUtil.isLogin()) {
                        startActivity(new Intent(CateActivity.this, LoginActivity.class));
                        return;
                    }
                    bookDialog = new BookInfoCollectDialog(CateActivity.this).setListener(new BookInfoCollectDialog.OnInfoCollectListener() {
                        @Override
                        public void onInfoCollected(String name, String content, String remark) {
                            BookInfoBean bookInfoBean = new BookInfoBean();
                            // The price comes from the goods in the tapped row, captured by
                            // position when the dialog was built, and is turned into a string by
                            // concatenation; the bottom-bar booking uses the shop-level price
                            // instead.
                            bookInfoBean.setTotalPrice(productAdapter.getData().get(position).getGoodsPrice() + "");
                            bookInfoBean.setTrueName(name);
                            bookInfoBean.setRemark(remark);
                            bookInfoBean.setBookingContent(content);
                            bookInfoBean.setEnterPriceNo(detail.getEnterpriceNo());
                            bookInfoBean.setOrderType("APP");
                            bookInfoBean.setUserId(spUtil.getUserInfo().getUserVo().getKrtNo() + "");
                            bookInfoBean.setUserName(spUtil.getUserInfo().getUserVo().getNickname());
                            bookInfoBean.setProviderName(detail.getShName());
                            bookInfoBean.setRegion(detail.getRegion());
                            bookInfoBean.setType(2);
                            bookInfoBean.setPicture(detail.getImg());
                            bookInfoBean.setStorePhone(detail.getPhone());
                            bookInfoBean.setUserPhone(spUtil.getUserInfo().getUserVo().getPhone());
                            // The order goes as a JSON string under dataStr together with the
                            // session token; the dialog is closed only in onSuccess, whatever the
                            // result flag, and the toast text follows isSuccess.
                            OkGo.<Result<Object>>post(ServerConfig.apiUrl("insertBookOrder"))
                                    .params("dataStr", JsonUtils.toJson(bookInfoBean))
                                    .params("token", spUtil.getUserInfo().getToken())
                                    .execute(new MCallBack<Result<Object>>(CateActivity.this) {
                                        @Override
                                        public void onSuccess(com.lzy.okgo.model.Response<Result<Object>> response) {
                                            bookDialog.dismiss();
                                            ToastUtil.showToast(CateActivity.this, response.body().isSuccess() ? "预定成功!" : "预定失败,请重试!");
                                        }
                                    });
                        }
                    });
                    bookDialog.show();
                }
            }
        });
        recyclerView.setAdapter(productAdapter);
    }

    @Override
    public void loadData() {
        // On success, the views are bound, the list is filled, then the bean is stored in detail;
        // on failure only the server message is toasted and detail keeps its previous value, which
        // is null on the first load.
        OkGo.<Result<CateBean>>post(ServerConfig.apiUrl("queryEnterpriceDetailsForData"))
                .params("id", enterpriceId)
                .execute(new MCallBack<Result<CateBean>>(this) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<Result<CateBean>> response) {
                        Result<CateBean> resp = response.body();
                        if (resp.isSuccess()) {
                            bindData(resp.data);
                            // bindData has already hidden the product section when this list is
                            // null or empty.
                            productAdapter.setNewData(resp.data.getGoodsList());
                            detail = resp.data;
                        } else {
                            ToastUtil.showToast(CateActivity.this, resp.msg);
                        }
                    }
                });
    }

    /**
     * Runs on each successful load and sets up the WebView again each time.
     */
    private void bindData(CateBean cateBean) {
        ImageLoadUtil.loadImageWithPlaceholder(this, cateBean.getImg(), R.drawable.default_load, img);
        name.setText(cateBean.getShName());
        address.setText(cateBean.getAddress());
        // Distance runs from the app's stored latitude and longitude to the shop's coordinates,
        // converted with Double.valueOf.
        distance.setText("距离您约" + LocationHelper.getDistanceText(new LatLng(mApp.getLatitude(), mApp.getLongitude()),
                new LatLng(Double.valueOf(cateBean.getLat()), Double.valueOf(cateBean.getLng()))));
        // The video and VR tiles are made visible only when their URLs are non-empty, and the
        // overlay appears together with the video tile.
        if (!TextUtils.isEmpty(cateBean.getVideoUrl())) {
            bgImg.setVisibility(View.VISIBLE);
            videoImg.setVisibility(View.VISIBLE);
            ImageLoadUtil.loadImageWithPlaceholder(this, cateBean.getVideoBackImg(), R.drawable.default_load, videoImg);
        }
        if (!TextUtils.isEmpty(cateBean.getVrUrl())) {
            vrImg.setVisibility(View.VISIBLE);
            ImageLoadUtil.loadImageWithPlaceholder(this, cateBean.getVrBackImg(), R.drawable.default_load, vrImg);
        }

        // The gallery tile is hidden when the picture count is empty or the string "0"; the cover
        // and count text are still set, so a count of "12" shows "12张".
        if (TextUtils.isEmpty(cateBean.getNum()) || cateBean.getNum().equals("0")) {
            picImgLine.setVisibility(View.GONE);
        }
        ImageLoadUtil.loadImage(this, cateBean.getPicture(), picImg);
        picNum.setText(cateBean.getNum() + "张");
        // JavaScript must be on for both resizeScript and the App.resize call, and registering
        // this activity as "App" exposes its @JavascriptInterface methods, here resize, to the
        // page.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.addJavascriptInterface(this, "App");
        mWebView.setWebViewClient(new WebViewClient() {

            //防止页面还未加载完成而去获取html的高度
            @Override
            public void onPageFinished(WebView view, String url) {
                // 获取网页高度
                if (mWebView != null) {
                    //通过App对象，将高度height传过去，因为js是webview的,java是上下文的，所以需要传递

                    mWebView.loadUrl("javascript:App.resize(document.body.getBoundingClientRect().height)");
                }

                super.onPageFinished(view, url);
            }

        });
        // resizeScript is concatenated after the markup so it runs after the images it resizes
        // have been parsed.
        mWebView.loadDataWithBaseURL(null, cateBean.getDescription() + resizeScript, "text/html", "utf-8", null);
        // With no goods, the product section and its divider are hidden.
        if (cateBean.getGoodsList() == null || cateBean.getGoodsList().isEmpty()) {
            cell62.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }
    }

    /**
     * The page's script calls this on a WebView bridge thread rather than the main thread, so the
     * layout change is posted to the UI thread. The height is scaled by display density and padded
     * by 150 px: a height of 400 at density 3.0 gives 1200 + 150 = 1350 px. The cast truncates,
     * and the width is the full screen width.
     */
    @JavascriptInterface
    public void resize(final float height) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LinearLayout.LayoutParams sd = new LinearLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels,
                        (int) (height * getResources().getDisplayMetrics().density) + 150);
                mWebView.setLayoutParams(sd);
            }
        });
    }

    /**
     * Shared handler for the bottom bar and the header tiles; each case returns or breaks without
     * acting while detail is null.
     */
    @Override
    @OnClick({R.id.call, R.id.book, R.id.contact, R.id.nav, R.id.picImgLine, R.id.vrImg, R.id.videoImg,R.id.img})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.call:
                if (detail != null)
                    CommonUtils.callPhoneWithPermission(this, detail.getPhone());
                break;
            case R.id.book:
                // Login is checked before detail, so a logged-out user goes to login even while
                // details are still loading.
                if (!spUtil.isLogin()) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                if (detail == null)
                    break;
                bookDialog = new BookInfoCollectDialog(CateActivity.this).setListener(new BookInfoCollectDialog.OnInfoCollectListener() {
                    @Override
                    public void onInfoCollected(String name, String content, String remark) {
                        BookInfoBean bookInfoBean = new BookInfoBean();
                        // Uses the shop-level price from detail as given, unlike the product-row
                        // booking.
                        bookInfoBean.setTotalPrice(detail.getPrice());
                        bookInfoBean.setTrueName(name);
                        bookInfoBean.setRemark(remark);
                        bookInfoBean.setBookingContent(content);
                        bookInfoBean.setEnterPriceNo(detail.getEnterpriceNo());
                        bookInfoBean.setOrderType("APP");
                        bookInfoBean.setUserId(spUtil.getUserInfo().getUserVo().getKrtNo() + "");
                        bookInfoBean.setUserName(spUtil.getUserInfo().getUserVo().getNickname());
                        bookInfoBean.setProviderName(detail.getShName());
                        bookInfoBean.setRegion(detail.getRegion());
                        bookInfoBean.setType(2);
                        bookInfoBean.setPicture(detail.getImg());
                        bookInfoBean.setStorePhone(detail.getPhone());
                        bookInfoBean.setUserPhone(spUtil.getUserInfo().getUserVo().getPhone());
                        OkGo.<Result<Object>>post(ServerConfig.apiUrl("insertBookOrder"))
                                .params("dataStr", JsonUtils.toJson(bookInfoBean))
                                .params("token", spUtil.getUserInfo().getToken())
                                .execute(new MCallBack<Result<Object>>(CateActivity.this) {
                                    @Override
                                    public void onSuccess(com.lzy.okgo.model.Response<Result<Object>> response) {
                                        bookDialog.dismiss();
                                        ToastUtil.showToast(CateActivity.this, response.body().isSuccess() ? "预定成功!" : "预定失败,请重试!");
                                    }
                                });
                    }
                });
                bookDialog.show();
                break;
            case R.id.contact:
                if (detail != null)
                    CommonUtils.callPhoneWithPermission(this, detail.getServicePhone());
                break;
            case R.id.nav:
                // Navigation starts from the app's stored position and ends at the shop
                // coordinates parsed from detail.
                if (detail != null)
                    CommonUtils.openMapNavigation(CateActivity.this, new LatLng(mApp.getLatitude(), mApp.getLongitude()),
                        Double.valueOf(detail.getLat()), Double.valueOf(detail.getLng()));
                break;
            case R.id.picImgLine:
                if (detail != null)
                    startActivity(new Intent(this, ImageListActivity.class).putExtra("id", detail.getEnterpriceNo()).putExtra("type", "2"));
                break;
            case R.id.vrImg:
                if (detail != null)
                    startActivity(new Intent(this, X5WebActivity.class).putExtra("url", detail.getVrUrl()));
                break;
            case R.id.videoImg:
                // The video opens only when TbsVideo reports its player usable on this device;
                // otherwise the tap does nothing.
                if (detail != null && TbsVideo.canUseTbsPlayer(this)) {
                    TbsVideo.openVideo(this, detail.getVideoUrl());
                }
                break;
        }
    }
}
