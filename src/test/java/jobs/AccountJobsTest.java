/*
 * Robolectric tests that drive the login, registration, password reset, session expiry, profile
 * and tag screens through their real views. A local HTTP server is started once per class, and its
 * root is handed to the app in the tour.server property. Screens are opened through open, which
 * records each controller so closeScreens can tear them down. user() seeds a stored login and
 * prefs() reads back what the app saved. Replies come from other threads, so checks go through
 * waitFor, and next waits for and checks the next screen a given activity started.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.lzy.okgo.OkGo;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.Tencent;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.activity.MainActivity;
import krt.wid.tour_gz.activity.SettingActivity;
import krt.wid.tour_gz.activity.WebViewActivity;
import krt.wid.tour_gz.activity.friends.MyQrcodeCardActivity;
import krt.wid.tour_gz.activity.friends.TagActivity;
import krt.wid.tour_gz.activity.friends.TagSettingActivity;
import krt.wid.tour_gz.activity.login.BindPhoneActivity;
import krt.wid.tour_gz.activity.login.ForgetPsdActivity;
import krt.wid.tour_gz.activity.login.LoginActivity;
import krt.wid.tour_gz.activity.login.RegisterActivity;
import krt.wid.tour_gz.activity.map.MapActivity;
import krt.wid.tour_gz.activity.mine.MyCollectActivity;
import krt.wid.tour_gz.activity.mine.PersonalDataActivity;
import krt.wid.tour_gz.bean.UserInfo;
import krt.wid.tour_gz.fragment.MineFragment;
import krt.wid.tour_gz.fragment.MsgLoginFragment;
import krt.wid.tour_gz.fragment.NormalLoginFragment;
import krt.wid.tour_gz.wxapi.WXEntryActivity;
import server.Server;
import unnamed.AppPreferences;

/** Login and account jobs, each run through the app's own screens against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Root URL of the local server, used both for the property and for the URLs expected in
     * assertions.
     */
    private static String base;
    private Application app;
    /**
     * Every controller created by open, in creation order, so that each can be destroyed after the
     * test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @BeforeClass
    public static void pointAtThisMachine() throws Exception {
        base = Server.start();
        // Set before any screen opens, so that any app code reading tour.server gets this server's
        // address.
        System.setProperty("tour.server", base);
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Waiting first keeps a test's first tap from being dropped as a repeat of the previous
        // test's last tap.
        pause();
    }

    /** Closes this test's screens, so they no longer take the app's events. */
    @After
    public void closeScreens() {
        for (ActivityController<?> screen : opened) {
            try {
                // Screens go through the lifecycle in order. A screen the app already finished may
                // throw here, and that is ignored.
                screen.pause().stop().destroy();
            } catch (RuntimeException alreadyClosed) {
                // finished by the app itself
            }
        }
    }

    @Test
    public void logsInWithPhoneAndPassword() throws Exception {
        LoginActivity login = open(LoginActivity.class, null).get();
        // page idles the looper first, so that the fragment is attached before its view is
        // searched.
        View form = page(login, NormalLoginFragment.class);
        ((EditText) form.findViewById(R.id.phone)).setText("13800000000");
        ((EditText) form.findViewById(R.id.password)).setText("000000");
        login.findViewById(R.id.login_btn).performClick();
        // The password 000000 must be refused with this toast and leave nothing stored. The same
        // form is then reused with the right password.
        waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(prefs().isLogin());
        ((EditText) form.findViewById(R.id.password)).setText("123456");
        login.findViewById(R.id.login_btn).performClick();
        // The login screen finishing is the sign that the server's reply was handled and saved.
        waitFor(login::isFinishing);
        // Phone 13800000000 belongs to user 1001, as in user(), which gives token-1001 and the
        // nickname 游客.
        assertEquals("token-1001", prefs().getToken());
        assertEquals("游客", prefs().getUserInfo().getUserVo().getNickname());
    }

    @Test
    public void logsInWithAnSmsCode() throws Exception {
        LoginActivity login = open(LoginActivity.class, null).get();
        // The SMS tab is reached by its label, and idle lets the tab switch finish before page
        // looks for MsgLoginFragment.
        find(login.getWindow().getDecorView(), "短信快速登录").performClick();
        idle();
        View form = page(login, MsgLoginFragment.class);
        ((EditText) form.findViewById(R.id.phone)).setText("13800000000");
        form.findViewById(R.id.yzm_btn).performClick();
        waitFor(() -> "发送成功!".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) form.findViewById(R.id.yzm)).setText(Server.smsCode("13800000000"));
        login.findViewById(R.id.login_btn).performClick();
        waitFor(login::isFinishing);
        assertEquals("token-1001", prefs().getToken());
    }

    @Test
    public void weChatAndQqLoginsBindAPhoneAndThenLogIn() throws Exception {
        // WeChat is registered in the shadow package manager before the button is tapped. The
        // first answer is a user cancel, which only shows a toast; the second carries a code.
        install("com.tencent.mm");
        ActivityController<LoginActivity> controller = open(LoginActivity.class, null);
        LoginActivity login = controller.get();
        login.findViewById(R.id.wx_btn).performClick();
        SendAuth.Resp cancelled = new SendAuth.Resp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        weChatLogin(controller, cancelled);
        assertEquals("已取消微信登录", ShadowToast.getTextOfLatestToast());
        SendAuth.Resp answer = new SendAuth.Resp();
        answer.code = "wx-7";
        weChatLogin(controller, answer);
        Intent bind = next(login, BindPhoneActivity.class);
        // An unbound WeChat code opens the bind screen with type 0, while QQ later gets type 1.
        assertEquals(0, bind.getIntExtra("type", -1));
        bindPhone(bind, "13800000031");
        assertEquals("微信用户", prefs().getUserInfo().getUserVo().getNickname());
        String token = prefs().getToken();
        // Saving an empty user clears the local login while the server keeps the binding, so the
        // same WeChat answer must log in directly with the earlier token.
        prefs().saveUser("");
        // Without this wait, the second tap on wx_btn would fall inside the tap throttle window
        // and be ignored.
        pause();
        login.findViewById(R.id.wx_btn).performClick();
        weChatLogin(controller, answer);
        waitFor(login::isFinishing);
        assertEquals("the bound WeChat account logs in at once", token, prefs().getToken());

        // QQ, installed here, answers the login through its app; its user info comes from QQ's service
        install("com.tencent.mobileqq");
        // Sets the reply the QQ user-info call returns, a nickname and an avatar on the local
        // server.
        com.tencent.connect.UserInfo.setResponse("{\"nickname\":\"QQ用户\",\"figureurl_qq_2\":\"" + base + "/files/avatar.png\"}");
        prefs().saveUser("");
        login = open(LoginActivity.class, null).get();
        login.findViewById(R.id.qq_btn).performClick();
        // The QQ answer is a JSON object with openid, token and expiry. Binding the same phone
        // 13800000031 afterwards must produce the WeChat account's token.
        assertTrue(Tencent.answerLogin(Activity.RESULT_OK, "{\"openid\":\"qq-7\",\"access_token\":\"at\",\"expires_in\":\"7776000\"}"));
        bind = next(login, BindPhoneActivity.class);
        assertEquals(1, bind.getIntExtra("type", -1));
        bindPhone(bind, "13800000031");
        assertEquals("QQ binds to the same account", token, prefs().getToken());
    }

    @Test
    public void registersAnAccount() throws Exception {
        LoginActivity login = open(LoginActivity.class, null).get();
        // Waits until the login screen's image has a drawable before leaving the screen.
        waitFor(() -> ((ImageView) login.findViewById(R.id.img)).getDrawable() != null);
        login.findViewById(R.id.register_tv).performClick();
        RegisterActivity register = open(RegisterActivity.class, next(login, RegisterActivity.class)).get();
        register.findViewById(R.id.agree_tv_reg_xzy).performClick();
        // The agreement link opens a web view on the server's static agreement page.
        assertEquals(base + "/static/agreement.html", next(register, WebViewActivity.class).getStringExtra("url"));
        ((EditText) register.findViewById(R.id.phone)).setText("13800000044");
        register.findViewById(R.id.yzm_btn).performClick();
        waitFor(() -> "发送成功!".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) register.findViewById(R.id.yzm)).setText(Server.smsCode("13800000044"));
        ((EditText) register.findViewById(R.id.password)).setText("abc123");
        // The agreement box is ticked before register is tapped.
        register.findViewById(R.id.agree).performClick();
        register.findViewById(R.id.register).performClick();
        next(register, MainActivity.class);
        assertEquals("13800000044", prefs().getUserInfo().getUserVo().getPhone());
        // A direct login POST with the new password must return code 0, which proves the account
        // exists on the server.
        assertTrue(post("user/login", "phone=13800000044&password=abc123").contains("\"code\":0"));
    }

    @Test
    public void resetsAForgottenPassword() throws Exception {
        LoginActivity login = open(LoginActivity.class, null).get();
        login.findViewById(R.id.forgetpass_tv).performClick();
        ForgetPsdActivity reset = open(ForgetPsdActivity.class, next(login, ForgetPsdActivity.class)).get();
        ((EditText) reset.findViewById(R.id.phone)).setText("13800000009");
        reset.findViewById(R.id.yzm_btn).performClick();
        // This screen's success toast has no exclamation mark, unlike the other send-code screens,
        // and it must match exactly.
        waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) reset.findViewById(R.id.yzm)).setText(Server.smsCode("13800000009"));
        ((EditText) reset.findViewById(R.id.psd)).setText("654321");
        ((EditText) reset.findViewById(R.id.psd_sec)).setText("654321");
        reset.findViewById(R.id.save_btn).performClick();
        next(reset, MainActivity.class);
        // The reset phone 13800000009 is user 1009, so the session after the reset carries
        // token-1009.
        assertEquals("token-1009", prefs().getToken());
        assertTrue(post("user/login", "phone=13800000009&password=654321").contains("\"code\":0"));
    }

    @Test
    public void serverCodesForceARelogin() throws Exception {
        // 40008: the account has since logged in on another phone
        prefs().saveUser(user("token-1009-old", "13800000009"));
        // Opening the card makes a request with the outdated token, and the server's answer brings
        // up the notice checked below.
        ActivityController<MyQrcodeCardActivity> screen = open(MyQrcodeCardActivity.class, null);
        MyQrcodeCardActivity card = screen.get();
        // Checks both the type and that the dialog is shown, since the answer arrives on another
        // thread.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("您的账号在另一台手机已登录,请重新登录", ((TextView) notice.findViewById(android.R.id.message)).getText().toString());
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        next(card, LoginActivity.class);
        assertTrue(card.isFinishing());
        assertFalse(prefs().isLogin());
        // Closed here so the second half starts with only fresh screens. closeScreens may later
        // throw on it and ignore that.
        screen.pause().stop().destroy();

        // 40007: a session the server never had goes straight to login
        pause();
        prefs().saveUser(user("token-unknown", "13800000009"));
        MyQrcodeCardActivity card2 = open(MyQrcodeCardActivity.class, null).get();
        // With an unknown token, no dialog is checked: the card goes straight to the login screen
        // and finishes.
        next(card2, LoginActivity.class);
        assertTrue(card2.isFinishing());
    }

    @Test
    public void settingsLogOutAndTheMinePageAsksForLogin() throws Exception {
        prefs().saveUser(user("token-1001", "13800000000"));
        // host swaps MineFragment into MapActivity's content container and runs its pending work.
        MapActivity host = host(new MineFragment());
        View root = host.getWindow().getDecorView();
        // 设置 is found by scrolling the list. cell climbs to the row with id cell9, which is the
        // view that takes the tap.
        cell(scrollTo(root, "设置"), R.id.cell9).performClick();
        SettingActivity settings = open(SettingActivity.class, next(host, SettingActivity.class)).get();
        assertTrue(((TextView) settings.findViewById(R.id.version)).getText().toString().startsWith("当前版本 v"));
        // Without this wait, the logout tap could be throttled as a repeat.
        pause();
        settings.findViewById(R.id.logout).performClick();
        assertTrue(settings.isFinishing());
        assertFalse(prefs().isLogin());
        RecyclerView list = host.findViewById(R.id.recycler);
        // The list is scrolled back to the top on each try, so the header's login image is laid
        // out again before its visibility is read.
        waitFor(() -> {
            list.scrollToPosition(0);
            View login = host.findViewById(R.id.login_img);
            return login != null && login.getVisibility() == View.VISIBLE;
        });
        host.findViewById(R.id.login_img).performClick();
        next(host, LoginActivity.class);
    }

    @Test
    public void minePageShowsTheUserAndOpensItsScreens() throws Exception {
        prefs().saveUser(user("token-1001", "13800000000"));
        MapActivity host = host(new MineFragment());
        View root = host.getWindow().getDecorView();
        waitFor(() -> find(root, "游客") != null);
        // With a stored login, the mine page hides its login image.
        assertEquals(View.GONE, host.findViewById(R.id.login_img).getVisibility());
        host.findViewById(R.id.qrcode).performClick();
        next(host, MyQrcodeCardActivity.class);
        cell(scrollTo(root, "我的收藏"), R.id.cell9).performClick();
        next(host, MyCollectActivity.class);
    }

    @Test
    public void editsNicknameAndAvatar() throws Exception {
        prefs().saveUser(user("token-1009", "13800000009"));
        MapActivity host = host(new MineFragment());
        View root = host.getWindow().getDecorView();
        // Phone 13800000009 is user 1009, whose nickname in user() is 旅人.
        waitFor(() -> find(root, "旅人") != null);
        host.findViewById(R.id.icon).performClick();
        PersonalDataActivity edit = open(PersonalDataActivity.class, next(host, PersonalDataActivity.class)).get();
        assertEquals("13800000009", ((TextView) edit.findViewById(R.id.phonenumber)).getText().toString());
        edit.findViewById(R.id.nickname).performClick();
        // Tapping the nickname opens a dialog, and it is the latest one shown.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.content)).setText("小明");
        dialog.findViewById(R.id.sure).performClick();
        assertEquals("小明", ((TextView) edit.findViewById(R.id.nickname)).getText().toString());

        // the avatar: the picker hands back a picture, which is uploaded
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        ImageView avatar = edit.findViewById(R.id.img);
        avatar.performClick();
        idle();
        // The picker is started for a result. receiveResult answers it with a file URI to
        // avatar.png under the working directory.
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File("stubs/server/data/files/avatar.png").getAbsoluteFile())));
        // The picked image is uploaded at once, so the test waits for all HTTP calls before
        // submitting.
        waitForNetwork();
        pause();
        edit.findViewById(R.id.submit).performClick();
        waitFor(edit::isFinishing);
        UserInfo.UserVOBean saved = prefs().getUserInfo().getUserVo();
        assertEquals("小明", saved.getNickname());
        // The saved picture must be a newly named file on the server rather than avatar.png
        // itself. The first argument prints the actual value on failure.
        assertTrue(saved.getProfilePicture(), saved.getProfilePicture().startsWith(base + "/files/") && !saved.getProfilePicture().endsWith("/avatar.png"));
        waitFor(() -> find(root, "小明") != null);
    }

    @Test
    public void myQrCardCarriesTheEncodedUserNumber() throws Exception {
        prefs().saveUser(user("token-1001", "13800000000"));
        MyQrcodeCardActivity card = open(MyQrcodeCardActivity.class, null).get();
        ImageView qrcode = card.findViewById(R.id.qrcode);
        waitFor(() -> qrcode.getDrawable() != null);
        assertEquals("游客", ((TextView) card.findViewById(R.id.name)).getText().toString());
        Bitmap bitmap = ((BitmapDrawable) qrcode.getDrawable()).getBitmap();
        // One ARGB int per pixel, laid out row by row as RGBLuminanceSource expects.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // ZXing decodes the rendered bitmap, so this checks the drawn image itself and not just
        // the data behind it.
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        // "1001&krt006" encoded for the server
        assertTrue(text, text.contains("MTAwMSZrcnQwMDY="));
    }

    @Test
    public void picksPersonalLabels() throws Exception {
        // the tag cloud turns on every frame: frames come as the clock moves, not on each idle
        ShadowChoreographer.setPaused(true);
        prefs().saveUser(user("token-1009", "13800000009"));
        ActivityController<TagActivity> controller = open(TagActivity.class, null);
        TagActivity tags = controller.get();
        tags.findViewById(R.id.setting).performClick();
        TagSettingActivity setting = open(TagSettingActivity.class, next(tags, TagSettingActivity.class)).get();
        ViewGroup flow = setting.findViewById(R.id.tags);
        // The server offers three labels, and the first and third are then tapped.
        waitFor(() -> flow.getChildCount() == 3);
        flow.getChildAt(0).performClick();
        flow.getChildAt(2).performClick();
        find(setting.getWindow().getDecorView(), "完成").performClick();
        waitFor(setting::isFinishing);
        // Index 1 holds the second chosen label, which is the third tag tapped.
        assertEquals("hiking", prefs().getUserInfo().getUserVo().getLabelList().get(1).getLabelName());
        // Pausing and resuming the tag screen, then idling, must bring the new labels into its
        // cloud.
        controller.pause().resume();
        idle();
        View cloud = tags.findViewById(R.id.tag);
        assertNotNull(find(cloud, "photo"));
        assertNotNull(find(cloud, "hiking"));
    }

    private void install(String name) {
        // A package with an application info and one signature is registered in the shadow package
        // manager, so lookups of that name find it.
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        info.signatures = new Signature[]{new Signature("0a0b")};
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /**
     * WeChat answers through the app's entry screen; a code it hands on reaches the open login screen
     * (SINGLE_TOP and CLEAR_TOP bring the intent to its onNewIntent).
     */
    private void weChatLogin(ActivityController<LoginActivity> login, SendAuth.Resp resp) {
        WXEntryActivity entry = open(WXEntryActivity.class, WeChatAnswer.to(app, WXEntryActivity.class, resp)).get();
        assertTrue(entry.isFinishing());
        Intent code = shadowOf(entry).getNextStartedActivity();
        // A cancelled answer starts no screen, so there is no code to hand on.
        if (code == null) return;
        assertEquals(LoginActivity.class.getName(), code.getComponent().getClassName());
        // Compares all flags exactly, so any extra flag on the intent fails the test.
        assertEquals(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP, code.getFlags());
        // Delivers the intent to the login screen that is already open rather than creating a new
        // one.
        login.newIntent(code);
    }

    /** Fills the bind screen with the phone and its SMS code; returns once it heads back to the main screen. */
    private void bindPhone(Intent intent, String phone) throws Exception {
        BindPhoneActivity bind = open(BindPhoneActivity.class, intent).get();
        ((EditText) bind.findViewById(R.id.phone)).setText(phone);
        bind.findViewById(R.id.yzm_btn).performClick();
        waitFor(() -> "发送成功!".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) bind.findViewById(R.id.et_yzm)).setText(Server.smsCode(phone));
        bind.findViewById(R.id.btn_bd).performClick();
        next(bind, MainActivity.class);
    }

    private <A extends Activity> ActivityController<A> open(Class<A> screen, Intent intent) {
        // setup takes the screen through create, start and resume, so its views are ready when it
        // is returned.
        ActivityController<A> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller;
    }

    private AppPreferences prefs() {
        return new AppPreferences(app);
    }

    /** The login JSON of a user the server stand-in knows, under the given token. */
    private String user(String token, String phone) {
        // Phones ending in 0000 map to user 1001 (游客) and all others to 1009 (旅人); for example,
        // 13800000000 gives 1001 and 13800000009 gives 1009.
        boolean first = phone.endsWith("0000");
        return "{\"token\":\"" + token + "\",\"userVo\":{\"krtNo\":" + (first ? 1001 : 1009) + ",\"imId\":\"im" + (first ? 1001 : 1009)
                + "\",\"type\":\"prod\",\"nickname\":\"" + (first ? "游客" : "旅人") + "\",\"phone\":\"" + phone
                + "\",\"profilePicture\":\"" + base + "/files/avatar.png\",\"tag\":\"\",\"signature\":\"\",\"labelList\":[]}}";
    }

    /** A form POST to the server stand-in, as another phone or a later visit would send it. */
    private static String post(String path, String form) throws Exception {
        // Paths are relative to /sc-api/api/ under the server root, for example user/login.
        HttpURLConnection http = (HttpURLConnection) new URL(base + "/sc-api/api/" + path).openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        http.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        try (Scanner in = new Scanner(http.getInputStream(), "UTF-8")) {
            // The \A delimiter makes the whole response a single token, so next() returns the full
            // body.
            return in.useDelimiter("\\A").next();
        }
    }

    /** A tab fragment in the app's own fragment host. */
    private MapActivity host(Fragment tab) {
        MapActivity host = open(MapActivity.class, null).get();
        // commitNow attaches the fragment before returning, and idle then runs the work it posted.
        host.getSupportFragmentManager().beginTransaction().replace(R.id.content, tab).commitNow();
        idle();
        return host;
    }

    private static <F extends Fragment> View page(FragmentActivity activity, Class<F> type) {
        idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        // Fails the test when no attached fragment has the wanted type.
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The shown view whose text is the given text, or null. */
    private static View find(View view, String text) {
        // Hidden views and their children are skipped. The search is depth-first, so the first
        // match in child order wins.
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Scrolls the list down, as a user does, until the text shows; returns its view. */
    private static View scrollTo(View root, String text) throws Exception {
        RecyclerView list = root.findViewById(R.id.recycler);
        waitFor(() -> {
            if (find(root, text) != null) return true;
            // Scrolls 100 px per try, so the scrolling stops when waitFor gives up.
            list.scrollBy(0, 100);
            return false;
        });
        return find(root, text);
    }

    /** The cell (view with the given id) that holds the view. */
    private static View cell(View inside, int id) {
        View view = inside;
        while (view.getId() != id) view = (View) view.getParent();
        return view;
    }

    private static Intent next(Activity from, Class<?> screen) throws Exception {
        // peek does not consume the intent, so it can be polled. get then takes it, so the next
        // call sees the following start.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Waits until the app's HTTP calls are answered and their callbacks have run. */
    private static void waitForNetwork() throws Exception {
        okhttp3.Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        // Both running and queued calls in OkHttp's dispatcher must reach zero.
        waitFor(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        idle();
    }

    /** A user's pause between taps; the app ignores a second tap within 500 ms (ClickThrottle, wall clock). */
    private static void pause() throws InterruptedException {
        // 600 ms is 100 ms over the 500 ms window, which leaves margin on the wall clock.
        Thread.sleep(600);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idle(Duration time) {
        // idleFor moves the looper's clock forward and runs whatever becomes due.
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    /** Idles the main looper until the condition holds, as HTTP answers arrive from other threads. */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // 250 tries, each with 20 ms of looper time and 20 ms of real sleep, give about 5 s of
        // each before the test times out.
        for (int i = 0; i < 250; i++) {
            idle(Duration.ofMillis(20));
            if (condition.call()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }
}
