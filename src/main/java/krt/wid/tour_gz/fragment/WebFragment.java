package krt.wid.tour_gz.fragment;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.baidu.mapapi.model.LatLng;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.RichContentMessage;

import java.io.IOException;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.activity.MainActivity;
import krt.wid.tour_gz.activity.WebViewActivity;
import krt.wid.tour_gz.activity.buyflow.PayCenterActivity;
import krt.wid.tour_gz.activity.login.LoginActivity;
import krt.wid.tour_gz.base.App;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.base.BaseFragment;
import krt.wid.tour_gz.bean.ShareInfo;
import krt.wid.tour_gz.bean.friends.RichMessageBean;
import krt.wid.tour_gz.manager.TitleManager;
import krt.wid.tour_gz.view.MyWebView;

import unnamed.CommonUtils;
import unnamed.DeviceInfoCollector;
import unnamed.JsonUtils;
import unnamed.ShareDialog;
import unnamed.ServerConfig;

public class WebFragment extends BaseFragment {

    @BindView(R.id.web)
    MyWebView mWebView;
    @BindView(R.id.invalidLayout)
    LinearLayout invalidLayout;
    /**
     * Used both as the page to load and, through `ServerConfig.local`, as the host reference for
     * `isSameHost`.
     */
    private String url;
    private String title;
    private TitleManager titleManager;
    private boolean showTitle = true;
    /**
     * Set after the first `loadPage`, so later `loadData` calls do not reload the page.
     */
    private boolean isLoader = false;
    /**
     * When true, `js` is run after every finished page load.
     */
    private boolean needDealPic = true;
    private boolean canShare = false;
    private String shareInfo = "";
    private String userId = "";
    /**
     * Script that gives every img element a 100% maximum width and auto height, so images scale to
     * the page width.
     */
    private String js = "javascript:(function(){"
            + "var objs = document.getElementsByTagName('img'); "
            + "for(var i=0;i<objs.length;i++)  " + "{"
            + "var img = objs[i];       "
            + "img.style.maxWidth = '100%'; img.style.height = 'auto';  "
            + "}" + "})()";

    /**
     * All setters return this for chaining; they must run before `initView`, which reads these
     * fields.
     */
    public WebFragment setUrl(String url) {
        this.url = url;
        return this;
    }

    public WebFragment setTitle(String title) {
        this.title = title;
        return this;
    }

    public WebFragment setShareInfo(String shareInfo) {
        this.shareInfo = shareInfo;
        return this;
    }

    public WebFragment showTitle(boolean show) {
        this.showTitle = show;
        return this;
    }

    public WebFragment setCanShare(boolean canShare) {
        this.canShare = canShare;
        return this;
    }

    public WebFragment setNeedDealPic(boolean needDealPic) {
        this.needDealPic = needDealPic;
        return this;
    }

    public WebFragment setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    @Override
    protected void initView(View view) {
        if (title != null && (title.equals("会员服务条款") || title.equals("购卡须知"))) {
            titleManager = new TitleManager(view, getActivity()).addText(title, R.color.color_333333).setTitleLayoutVisible(showTitle);
        } else {
            titleManager = new TitleManager(view, getActivity()).addText(title, R.color.color_333333).setTitleLayoutVisible(showTitle);
        }
        // The share button only exists when `canShare` was set. It shares the raw `url` with
        // `shareInfo` as both title and description.
        if (canShare) {
            titleManager.setRightImage(R.mipmap.pb_04).setRightImgClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareInfo info = new ShareInfo();
                    info.setTitle(shareInfo);
                    info.setDescription(shareInfo);
                    info.setUrl(url);
                    new ShareDialog(mContext, info).show();
                }
            });
        }
        // Needs the bound views, so it has to run inside `initView`.
        initWebSetting();
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_web_view;
    }

    private void initWebSetting() {
        // With no URL, nothing is configured and both views keep their layout visibility.
        if (url == null || url.equals("")) {
            return;
        }
        // Only absolute http or https URLs get a configured web view; anything else hides it and
        // shows `invalidLayout`.
        if ((!url.startsWith("http://")) && (!url.startsWith("https://"))) {
            // 不加载web
            mWebView.setVisibility(View.GONE);
            invalidLayout.setVisibility(View.VISIBLE);
        } else {
            mWebView.setVisibility(View.VISIBLE);
            invalidLayout.setVisibility(View.GONE);
            mWebView.setClickable(true);
            mWebView.setDisplayZoomControls(false);
            mWebView.setMixedContentMode();
            mWebView.setBuiltInZoomControls(false);
            mWebView.setJavaScriptEnabled(true);
            mWebView.setAllowFileAccess(false);
            mWebView.setDomStorageEnabled(true);
            mWebView.setSavePassword(false);
            mWebView.setJavaScriptCanOpenWindowsAutomatically(true);
            mWebView.setCacheMode(WebSettings.LOAD_DEFAULT);
            mWebView.setLoadWithOverviewMode(true);
            mWebView.setUseWideViewPort(true);
            mWebView.setLayoutAlgorithm();
            mWebView.setAllowFileAccess(true);
            // Exposes every `@JavascriptInterface` method of this fragment to page scripts as
            // `MyJS.<method>`.
            mWebView.addJsInterface(WebFragment.this, "MyJS");
            // 增加跳转效果
            mWebView.setWebViewClient(new WebViewClient() {
                // Always returns true, so the WebView never follows a link by itself. A same-host
                // http(s) link is loaded explicitly, and any other scheme or host goes to
                // `ACTION_VIEW`. A failure there, such as no app to handle it, is swallowed.
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // 处理访问电话
                    if (url.startsWith("tel:")) {
                        Intent intent = new Intent(Intent.ACTION_DIAL,
                                Uri.parse(url));
                        startActivity(intent);
                    } else if ((url.startsWith("http:")
                            || url.startsWith("https:")) && isSameHost(url)) {
                        view.loadUrl(url);
                    } else {
                        try {
                            Uri uri = Uri.parse(url);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        } catch (Exception e) {
                        }
                    }
                    return true;
                }

                @Override
                public void onReceivedSslError(WebView view,
                                               SslErrorHandler handler, SslError error) {
                    // Any SSL error cancels the load rather than continuing.
                    handler.cancel();
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Injected after each finished page, so images are resized again after every
                    // navigation.
                    if (needDealPic) {
                        view.loadUrl(js);
                    }
                }
            });
        }
    }

    private boolean isSameHost(String target) {
        String host = Uri.parse(ServerConfig.local(url)).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(target).getHost());
    }

    @Override
    protected void loadData() {
        // Loads once per fragment instance no matter how often `loadData` is called.
        if (!isLoader) {
            mWebView.loadPage(ServerConfig.local(url));
            isLoader = true;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            if (mWebView != null) {
                // Release errors are caught and printed so tearing down the view cannot crash the
                // fragment.
                mWebView.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @JavascriptInterface
    public void startNavi(String destLat, String destLng, String name) {
        // Called from page JavaScript on a WebView thread, not the main thread. It does nothing
        // unless the host is a `BaseActivity`, and non-numeric coordinate strings make
        // `Double.valueOf` throw.
        if (mContext instanceof BaseActivity) {
            App mApp = ((BaseActivity) mContext).mApp;
            CommonUtils.openMapNavigation(mContext, new LatLng(mApp.getLatitude(), mApp.getLongitude()), Double.valueOf(destLat), Double.valueOf(destLng));
        }
    }

    @JavascriptInterface
    public void jsGoTo(String pageTitle, String pageUrl) {
        // Opens the given URL in a new `WebViewActivity` instead of this fragment's view.
        startActivity(new Intent(mContext, WebViewActivity.class).putExtra("title", pageTitle).putExtra("url", pageUrl));
    }

    @JavascriptInterface
    public String jsGetLocation() {
        // Returns "latitude,longitude" as one string; latitude 23.1 and longitude 113.3 give
        // "23.1,113.3".
        return mApp.getLatitude() + "," + mApp.getLongitude();
    }

    @JavascriptInterface
    public void jsPhoneCall(String phone){
        CommonUtils.callPhoneWithPermission(mContext,phone);
    }

    /**
     * 获取token,供js调用
     */
    @JavascriptInterface
    public String getToken() {
        return spUtil.getToken();
    }

    /**
     * 获取userId,供js调用
     */
    @JavascriptInterface
    public String getUserId() {
        return userId;
    }

    @JavascriptInterface
    public void sendNoticeData(String groupId, String redirect, String model, String title, String notice, String avatar, String linkId){
        // The title, notice and avatar form the rich message. `model`, `linkId` and `redirect` are
        // serialized to JSON and stored in the message's url field.
        RichContentMessage richMessage = RichContentMessage.obtain(title, notice, avatar);
        RichMessageBean bean = new RichMessageBean();
        bean.setType(model);
        bean.setDataId(linkId);
        bean.setUrl(redirect);
        richMessage.setUrl(JsonUtils.toJson(bean));
        Message textMessage = Message.obtain(groupId, Conversation.ConversationType.GROUP, richMessage);
        // Sent to the group conversation `groupId`. The callbacks are empty, so the page is never
        // told whether sending worked.
        RongIM.getInstance().sendMessage(textMessage, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {

            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    @JavascriptInterface
    public void close(){
        // Finishes the host activity unless it is `MainActivity`.
        if (!(getActivity() instanceof MainActivity)) {
            getActivity().finish();
        }
    }
    @JavascriptInterface
    public String getDeviceInformation() throws IOException {
        // Returns the collected device info serialized as JSON; an `IOException` from collecting
        // propagates to the caller.
        return JsonUtils.toJson(DeviceInfoCollector.getInstance(mContext).collectDeviceInfo());
    }

    @JavascriptInterface
    public void gotoPay(String orderCode){
        // A user who is not logged in is sent to login, and the order code is not passed on.
        if (spUtil.isLogin()){
            startActivity(new Intent(getActivity(), PayCenterActivity.class)
                    .putExtra("orderType", "0")
                    .putExtra("orderCode", orderCode)
                    .putExtra("type", "0"));
        } else {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }
}
