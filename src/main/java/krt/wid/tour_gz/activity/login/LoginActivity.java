/*
 * Runs the login screen: two pager tabs for password and SMS-code login, a user-agreement image,
 * and buttons for WeChat, QQ, register and password reset. The login button reads input straight
 * from the current tab's fragment view, checks it locally, and posts it to the user service.
 * WeChat returns a code through onNewIntent and QQ returns through onActivityResult, and both go
 * on to checkOpenId. Every path ends in handleLoginResponse, which saves the user and finishes on
 * code "0", or opens BindPhoneActivity with loginType when the phone is not yet bound.
 */
package krt.wid.tour_gz.activity.login;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import krt.wid.http.JsonCallback;
import krt.wid.http.MCallBack;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.App;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.bean.QQInfo;
import krt.wid.tour_gz.bean.WxInfo;
import krt.wid.tour_gz.fragment.MsgLoginFragment;
import krt.wid.tour_gz.fragment.NormalLoginFragment;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import com.blankj.utilcode.util.AppUtils;
import com.jaeger.library.StatusBarUtil;
import unnamed.ServerConfig;
import unnamed.ImageLoadUtil;
import unnamed.CommonUtils;
import unnamed.RongConnector;
import unnamed.ToastUtil;
import unnamed.JsonUtils;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity {

  @BindView(R.id.tabindicator)
  MagicIndicator mTabindicator;
  @BindView(R.id.viewpager)
  ViewPager mViewpager;
  @BindView(R.id.img)
  ImageView img;

  /**
   * Set to 0 for WeChat and 1 for QQ in onClick before the third-party flow starts, and forwarded
   * to BindPhoneActivity; it stays 0 until QQ is chosen.
   */
  private int loginType = 0;
  /**
   * Starts empty and is filled only when loadData's reply succeeds, so tapping register before
   * then passes an empty string to RegisterActivity.
   */
  private String agreeUrl = "";  //用户注册协议


  private Tencent tencent;
  /**
   * Kept in a field because onActivityResult must hand this same listener to
   * Tencent.handleResultData.
   */
  private OpenIdListener openIdListener;
  /**
   * Both fragment fields are assigned only by LoginPagerAdapter, so they stay null until the pager
   * has created or restored those pages; submitLogin reads their EditTexts through them.
   */
  private NormalLoginFragment normalLoginFragment;
  private MsgLoginFragment msgLoginFragment;
  /**
   * Its length of 2 sets both the tab count and the page count, and its order must match the
   * adapter: index 0 is password login, index 1 is SMS login.
   */
  private String[] tabTitles = {"密码登录", "短信快速登录"};

  private App app;

  @Override
  public int bindLayout() {
    return R.layout.activity_login;
  }

  @Override
  public void initView() {
    // Kept so the WeChat and QQ callbacks can store the third-party profile on the application
    // object.
    app = (App) getApplication();
    initTabs();
  }

  /**
   * 沉浸式状态栏
   */
  @Override
  protected void setStatusBar() {
    StatusBarUtil.setTranslucentForImageView(this, 0, null);
    StatusBarUtil.setLightMode(this);
  }

  /**
   * 两个fragment tab
   */
  private void initTabs() {

    // Only onPageSelected acts, hiding the keyboard whenever the page changes, whether by swipe or
    // by tapping a tab.
    mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        //切换页面时  隐藏键盘
        hideInput();
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });

    mViewpager.setAdapter(new LoginPagerAdapter(getSupportFragmentManager()));

    CommonNavigator commonNavigator = new CommonNavigator(this);

    // Builds one title per tabTitles entry and a single line indicator in the selected color.
    commonNavigator.setAdapter(new CommonNavigatorAdapter() {
      @Override
      public int getCount() {
        return tabTitles.length;
      }

      @Override
      public IPagerTitleView getTitleView(Context context, final int index) {
        SimplePagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);

        colorTransitionPagerTitleView.setText(tabTitles[index]);
        // Adds 40dp of padding on each side, converted to pixels for this activity.
        colorTransitionPagerTitleView.setPadding(CommonUtils.convertDpToPx(LoginActivity.this, 40), 0, CommonUtils.convertDpToPx(LoginActivity.this, 40), 0);
        // getDimension already returns pixels, so the size is applied with COMPLEX_UNIT_PX to
        // avoid scaling it twice.
        colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_15));
        colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color_656565));
        colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.color_1b9ef6));
        colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // index is captured as final, so each title jumps to its own page.
            mViewpager.setCurrentItem(index);
          }
        });

        return colorTransitionPagerTitleView;
      }

      @Override
      public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
        linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 4.0));
        linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 50.0));
        linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 3.0));
        linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
        linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        linePagerIndicator.setColors(ContextCompat.getColor(context, R.color.color_1b9ef6));
        return linePagerIndicator;
      }
    });

    mTabindicator.setNavigator(commonNavigator);
    // Keeps the indicator's position and selection in step with the pager's scrolling.
    ViewPagerHelper.bind(mTabindicator, mViewpager);
  }

  @Override
  public void loadData() {
    //查询用户协议  图片和链接
    String url = ServerConfig.apiUrl("queryAgreement");
    // Reads the "img" and "url" keys from the response data by turning the JsonObject back into a
    // string; on failure the server's msg is shown and agreeUrl stays empty.
    OkGo.<Result<JsonObject>>post(url)
        .execute(new JsonCallback<Result<JsonObject>>() {
          @Override
          public void onSuccess(Response<Result<JsonObject>> response) {
            Result<JsonObject> result = response.body();
            if (result.isSuccess()) {
              ImageLoadUtil.loadImage(LoginActivity.this, JsonUtils.getString(result.data.toString(), "img"), img);
              agreeUrl = JsonUtils.getString(result.data.toString(), "url");
            } else {
              ToastUtil.showToast(LoginActivity.this, result.msg);
            }
          }
        });
  }

  /**
   * Also reached through the click bindings on these five ids; the two third-party branches record
   * loginType before they start.
   */
  @Override
  @OnClick({R.id.qq_btn, R.id.wx_btn, R.id.login_btn, R.id.register_tv, R.id.forgetpass_tv})
  public void onClick(View view) {
    switch (view.getId()) {

      case R.id.wx_btn://微信登录
        loginType = 0;
        startWeChatLogin();
        break;
      case R.id.qq_btn:  //qq登录
        loginType = 1;
        startQqLogin();
        break;

      case R.id.login_btn://登录
        submitLogin();
        break;

      case R.id.register_tv://立即注册
        startActivity(new Intent(this, RegisterActivity.class).putExtra("agreeurl", agreeUrl));
        break;

      case R.id.forgetpass_tv://忘记密码
        startActivity(new Intent(this, ForgetPsdActivity.class));
        break;
    }
  }

  //根据不同的登录方式提交登录
  private void submitLogin() {
    // The visible page picks the form: 0 reads the password fragment, 1 reads the SMS fragment;
    // any other index does nothing.
    switch (mViewpager.getCurrentItem()) {

      case 0:  //密码登录
        // getView() is used directly, so this needs the password page's view to exist at that
        // moment.
        String phone = ((EditText) normalLoginFragment.getView().findViewById(R.id.phone)).getText().toString();
        String password = ((EditText) normalLoginFragment.getView().findViewById(R.id.password)).getText().toString();
        // A 10-digit input such as "1380013800" fails the length check before isValidPhoneNumber
        // is even called.
        if (TextUtils.isEmpty(phone) || phone.length() < 11 || !CommonUtils.isValidPhoneNumber(phone)) {
          showToast("请输入正确的手机号!");
          return;
        }
        if (TextUtils.isEmpty(password)) {
          showToast("密码不能为空!");
          return;
        }
        loginByPassword(phone, password);
        break;

      case 1: //短信登录
        String phone1 = ((EditText) msgLoginFragment.getView().findViewById(R.id.phone)).getText().toString();
        String yzm = ((EditText) msgLoginFragment.getView().findViewById(R.id.yzm)).getText().toString();
        if (TextUtils.isEmpty(phone1) || phone1.length() < 11 || !CommonUtils.isValidPhoneNumber(phone1)) {
          showToast("请输入正确的手机号码!");
          return;
        }
        // The code must be at least 6 characters, so "12345" is rejected here without a request.
        if (TextUtils.isEmpty(yzm) || yzm.length() < 6) {
          showToast("请输入正确的验证码!");
          return;
        }
        loginByYzm(phone1, yzm);
        break;

    }
  }

  //密码登录
  private void loginByPassword(String phone, String password) {
    String url = ServerConfig.userUrl("login");
    OkGo.<String>post(url)
        .params("phone", phone)
        .params("password", password)
        .execute(new MCallBack<String>(this) {
          @Override
          public void onSuccess(Response<String> response) {
            handleLoginResponse(response);
          }
        });
  }

  //验证码登录
  private void loginByYzm(String phone, String yzm) {
    String url = ServerConfig.userUrl("loginByYzm");
    OkGo.<String>post(url)
        .params("phone", phone)
        .params("yzm", yzm)
        .execute(new MCallBack<String>(this) {
          @Override
          public void onSuccess(Response<String> response) {
            handleLoginResponse(response);
          }
        });

  }

  //处理登录响应
  private void handleLoginResponse(Response<String> response) {
    String str = response.body();
    String code = JsonUtils.getString(str, "code");
    // Code "0" means success. The user is saved first because bindPushToken reads
    // spUtil.getToken() and RongConnector reads spUtil.getUserInfo() straight afterwards.
    if (JsonUtils.getString(str, "code").equals("0")) { //登录成功
      spUtil.saveUser(JsonUtils.getString(str, "data"));
      ToastUtil.showToast(LoginActivity.this, "登录成功!");
      bindPushToken();
      // Local broadcast "action.login" lets receivers in this app react to the new login.
      LocalBroadcastManager.getInstance(LoginActivity.this).sendBroadcast(new Intent("action.login"));
      RongConnector.connect(spUtil.getUserInfo().getUserVo().getImId());
      finish();
    } else if (code.equals("40015")) {  //未绑定手机号  去绑定
      // The activity is not finished here, so the user comes back to this screen after the binding
      // screen closes.
      startActivity(new Intent(this, BindPhoneActivity.class).putExtra("type", loginType));
    } else { //登录失败
      ToastUtil.showToast(this, JsonUtils.getString(str, "msg"));
    }
  }


  /*****************微信登录**************************/

  @Override
  protected void onNewIntent(Intent intent) {
    // Every new intent delivered to this activity is treated as the WeChat reply: its "code" extra
    // is exchanged for WxInfo, which is saved on App before the unionid is checked.
    super.onNewIntent(intent);
    String code = intent.getStringExtra("code");
    String url = ServerConfig.userUrl("getWeChatInfo");
    OkGo.<Result<WxInfo>>post(url)
        .params("code", code)
        .execute(new MCallBack<Result<WxInfo>>(this) {
          @Override
          public void onSuccess(Response<Result<WxInfo>> response) {
            Result<WxInfo> result = response.body();
            if (result.isSuccess()) {
              app.setWxInfo(result.data);

              // The WeChat account is matched by unionid under type "wechat_unionid", whereas QQ
              // uses openid under "qq_openid".
              checkOpenId(result.data.getUnionid(), "wechat_unionid");  //验证openid
            } else {
              ToastUtil.showToast(LoginActivity.this, result.msg);
            }
          }
        });
  }

  //验证openId/unionId
  private void checkOpenId(String openid, String type) {
    String url = ServerConfig.userUrl("checkOpenId");
    // A GET with a fixed group parameter; the reply has the same code/data/msg shape as a normal
    // login, so it reuses handleLoginResponse.
    OkGo.<String>get(url)
        .params("group", "krtgroup003")
        .params("openid", openid)
        .params("type", type)
        .execute(new MCallBack<String>(this) {
          @Override
          public void onSuccess(Response<String> response) {
            handleLoginResponse(response);
          }
        });

  }

  //微信登录
  private void startWeChatLogin() {
    // Checks that the package is installed before calling the SDK, and shows a toast instead when
    // it is missing.
    if (!AppUtils.isAppInstalled("com.tencent.mm")) {
      showToast("未安装微信...");
      return;
    }
    IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
    api.registerApp("YOUR_WECHAT_APP_ID");
    SendAuth.Req req = new SendAuth.Req();
    // Requests the snsapi_userinfo scope; onNewIntent expects the resulting authorization code
    // under the "code" extra.
    req.scope = "snsapi_userinfo";
    req.state = "fasefeasgsegf";
    api.sendReq(req);
  }


  /********************qq登录**************************/

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Runs first so that the openid and access token set in OpenIdListener.onComplete are already
    // on tencent when getQQToken is read for the profile request.
    Tencent.handleResultData(requestCode, resultCode, data, openIdListener);
    //获取qq信息
    new UserInfo(this, tencent.getQQToken()).getUserInfo(new QQInfoListener());
  }

  //QQ登录
  private void startQqLogin() {
    if (!AppUtils.isAppInstalled("com.tencent.mobileqq")) {
      showToast("未安装QQ...");
      return;
    }
    tencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
    // Stores the listener in openIdListener at the same time as passing it, so the later
    // onActivityResult can reuse it.
    tencent.login(this, "all", openIdListener = new OpenIdListener());
  }

  //获取qqOpenId
  class OpenIdListener implements IUiListener {

    @Override
    public void onComplete(Object o) {
      // The login result's string form is parsed for openid, access_token and expires_in. The
      // openid check starts before the token is set on tencent, but its request uses only the
      // openid.
      checkOpenId(JsonUtils.getString(o.toString(), "openid"), "qq_openid");
      tencent.setOpenId(JsonUtils.getString(o.toString(), "openid"));
      tencent.setAccessToken(JsonUtils.getString(o.toString(), "access_token"), JsonUtils.getString(o.toString(), "expires_in"));
    }

    @Override
    public void onError(UiError authError) {
    }

    @Override
    public void onCancel() {

    }
  }

  //获取QQ info
  class QQInfoListener implements IUiListener {

    @Override
    public void onComplete(Object o) {
      // Parses the QQ profile into QQInfo, adds the openid stored on tencent, and saves it on App
      // alongside the WeChat info.
      QQInfo qqInfo = JsonUtils.parseObject(o.toString(), QQInfo.class);
      qqInfo.setOpen_id(tencent.getOpenId());
      app.setQqInfo(qqInfo);
    }

    @Override
    public void onError(UiError authError) {
    }

    @Override
    public void onCancel() {

    }
  }


  /**
   * Sends the push token with the session token; the response is ignored and a failure does not
   * affect the login that has already succeeded.
   */
  private void bindPushToken() {
    String url = ServerConfig.pushUrl("bindToken");
    OkGo.<Result<Object>>post(url)
        .params("pushTokenStr", spUtil.getPushToken())
        .params("token", spUtil.getToken())
        .execute(new JsonCallback<Result<Object>>() {
          @Override
          public void onSuccess(Response<Result<Object>> response) {
          }
        });

  }

  class LoginPagerAdapter extends FragmentPagerAdapter {

    public LoginPagerAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public Fragment getItem(int position) {
      // Position 0 builds the password fragment, and every other position builds the SMS fragment.
      if (position == 0) {
        normalLoginFragment = new NormalLoginFragment();
        return normalLoginFragment;
      } else {
        msgLoginFragment = new MsgLoginFragment();
        return msgLoginFragment;
      }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
      // FragmentPagerAdapter reuses fragments already held by the FragmentManager after recreation
      // without calling getItem, so the fields are reassigned here to point at the fragments
      // actually shown.
      Fragment fragment = (Fragment) super.instantiateItem(container, position);
      if (position == 0) {
        normalLoginFragment = (NormalLoginFragment) fragment;
      } else {
        msgLoginFragment = (MsgLoginFragment) fragment;
      }
      return fragment;
    }

    @Override
    public int getCount() {
      return tabTitles.length;
    }
  }

}
