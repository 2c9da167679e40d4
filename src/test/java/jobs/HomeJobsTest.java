/*
 * Robolectric tests that drive the app's own screens through home feed routing, weather, QR
 * scanning, pushed comments, sharing, update install, web pages and device readings. A local
 * server is started once and its address, plus a default device position, is passed to the app
 * through system properties before any test runs. Each test builds real activities or hosts a
 * fragment, acts on views or delivers push bundles, then reads started intents, toasts, dialogs or
 * view text. Most waits go through waitUntil, which idles the main looper and polls while network
 * answers arrive on other threads.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.telephony.CellSignalStrength;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.CellSignalStrengthGsmBuilder;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.SignalStrengthBuilder;

import com.google.common.io.ByteStreams;
import com.yanzhenjie.zbar.camera.CameraPreview;

import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.Callable;

import cn.jpush.android.api.JPushInterface;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.activity.AppShareActivity;
import krt.wid.tour_gz.activity.ComplaintActivity;
import krt.wid.tour_gz.activity.DeliciousFoodActivity;
import krt.wid.tour_gz.activity.LocalWebViewActivity;
import krt.wid.tour_gz.activity.MainActivity;
import krt.wid.tour_gz.activity.MsgQueueActivity;
import krt.wid.tour_gz.activity.QRCodeActivity;
import krt.wid.tour_gz.activity.WeatherActivity;
import krt.wid.tour_gz.activity.WebViewActivity;
import krt.wid.tour_gz.activity.X5WebActivity;
import krt.wid.tour_gz.activity.goods.FuncDetailActivity;
import krt.wid.tour_gz.activity.login.LoginActivity;
import krt.wid.tour_gz.activity.map.MapActivity;
import krt.wid.tour_gz.activity.talk.TalkDetailActivity;
import krt.wid.tour_gz.activity.yearcard.YCardEnterDetailActivity;
import krt.wid.tour_gz.fragment.MainFragment;
import krt.wid.tour_gz.fragment.TalkFragment;
import krt.wid.tour_gz.fragment.WebFragment;
import server.Server;
import unnamed.AppPreferences;
import unnamed.LocationHelper;
import unnamed.LocationTracker;

/** Home, web, share, push and device jobs through the app's own screens. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * Address returned by Server.start; the web test expects remote page URLs to be loaded under
     * it with their path kept.
     */
    private static String base;

    @BeforeClass
    public static void pointAtThisMachine() throws Exception {
        // Runs once before every test, so all screens talk to the local server and start from the
        // same default coordinates.
        base = Server.start();
        System.setProperty("tour.server", base);
        // Default position that the weather test changes and restores, and that the
        // device-information test expects back unchanged.
        System.setProperty("tour.location.lat", "25.8312");
        System.setProperty("tour.location.lng", "114.9336");
    }

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void homeFeedShowsItsCellsAndRoutesTheirLinks() throws Exception {
        MapActivity host = host(new MainFragment());
        final RecyclerView feed = host.findViewById(R.id.recycler);
        // More than one item must exist because the grid asserted next sits in the row at position
        // 1.
        waitUntil(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() > 1);
        // Scrolling binds row 1 so that the cell labelled 必吃美食 appears in the view tree and
        // waitForView can find its grid.
        feed.scrollToPosition(1);
        final AdapterView<?> grid = waitForView(host, "必吃美食");
        click(grid, 1);
        assertEquals(DeliciousFoodActivity.class.getName(), next(host).getComponent().getClassName());
        click(grid, 6); // complaints need a login
        assertEquals(LoginActivity.class.getName(), next(host).getComponent().getClassName());
        // With a user saved, the same cell at position 6 now opens the complaint screen instead of
        // the login screen.
        logIn();
        click(grid, 6);
        assertEquals(ComplaintActivity.class.getName(), next(host).getComponent().getClassName());
        host.findViewById(R.id.scan).performClick();
        assertEquals(QRCodeActivity.class.getName(), next(host).getComponent().getClassName());
    }

    @Test
    public void weatherButtonOpensTodaysWeatherOfTheNearestPlace() throws Exception {
        MapActivity host = host(new MainFragment());
        // Read with the default coordinates set in pointAtThisMachine.
        assertEquals("赣州 24℃ 多云", weather(host));
        System.setProperty("tour.location.lat", "25.9000");
        System.setProperty("tour.location.lng", "116.0000");
        // The finally block restores the default coordinates, so later tests start from the same
        // position even if the request throws.
        try {
            LocationHelper.requestLocation(app); // the device near 瑞金, located as the app does on starting
            idle();
        } finally {
            System.setProperty("tour.location.lat", "25.8312");
            System.setProperty("tour.location.lng", "114.9336");
        }
        // The same button now shows a different place, so the weather screen follows the latest
        // located position rather than a fixed one.
        assertEquals("瑞金 27℃ 晴", weather(host));
    }

    @Test
    public void scannedCodeIsLookedUpAndOpensItsPage() throws Exception {
        // Camera permission and window focus are given before the preview is used to deliver scan
        // results.
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA);
        QRCodeActivity scan = Robolectric.buildActivity(QRCodeActivity.class).setup().windowFocusChanged(true).get();
        CameraPreview camera = scan.findViewById(R.id.capture_preview);
        // Plain text that is not a link only raises the failure toast; nothing is opened.
        camera.deliverResult("no link here");
        idle();
        assertEquals("无法解析二维码,请重试！", ShadowToast.getTextOfLatestToast());
        camera.deliverResult("http://www.wx-portal.example/gzly-wxweb/weixin/qrcode?id=404");
        // The id lookup answers asynchronously, so the test polls until a second toast has been
        // shown before reading it.
        waitUntil(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("an unknown code", "无法解析二维码,请重试！", ShadowToast.getTextOfLatestToast());
        // A known id opens the goods detail screen with the id and the query type as extras, and
        // the scan screen finishes.
        camera.deliverResult("http://www.wx-portal.example/gzly-wxweb/weixin/qrcode?id=2001");
        Intent open = waitForStart(scan);
        assertEquals(FuncDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("2001", open.getStringExtra("id"));
        assertEquals("queryGoodsDetails", open.getStringExtra("type"));
        assertTrue(scan.isFinishing());

        // a coupon-package code opens its own package, sold by the code's distributor
        String[][] packages = {{"7201", "赣州美食券包", "剩余20张"}, {"7202", "客家茶坊券包", "剩余0张"}};
        // A fresh scan screen is built per code because each successful scan finishes its screen.
        // The second package shows 剩余0张, so a package with nothing left still opens its detail
        // page.
        for (String[] expected : packages) {
            QRCodeActivity again = Robolectric.buildActivity(QRCodeActivity.class).setup().windowFocusChanged(true).get();
            ((CameraPreview) again.findViewById(R.id.capture_preview)).deliverResult("http://www.tour-portal.example/wxweb/weixin/qrcode?id=" + expected[0]);
            Intent pack = waitForStart(again);
            assertEquals(YCardEnterDetailActivity.class.getName(), pack.getComponent().getClassName());
            // Both codes are expected to carry the same distributor id.
            assertEquals("1002", pack.getStringExtra("distributorId"));
            YCardEnterDetailActivity detail = Robolectric.buildActivity(YCardEnterDetailActivity.class, pack).setup().get();
            assertEquals(expected[1], waitFor(detail, R.id.tv_title).getText().toString());
            assertEquals(expected[2], ((TextView) detail.findViewById(R.id.tv_sy)).getText().toString());
        }
    }

    @Test
    public void pushedCommentIsListedAndMarkedReadOnLeaving() throws Exception {
        // A saved user is set before comments arrive, as the message list belongs to a logged-in
        // user.
        logIn();
        deliverComment("1002", "早上好", "2019-06-01 08:00:00");
        deliverComment("1002", "好美的日落", "2019-06-01 18:30:00");
        TalkFragment talk = new TalkFragment();
        MapActivity host = host(talk);
        host.findViewById(R.id.left).performClick();
        Intent open = next(host);
        assertEquals(MsgQueueActivity.class.getName(), open.getComponent().getClassName());
        ActivityController<MsgQueueActivity> list = Robolectric.buildActivity(MsgQueueActivity.class, open).setup();
        RecyclerView rows = list.get().findViewById(R.id.recycler);
        layout(rows);
        // Rows are newest first: row 0 holds the comment delivered later and row 1 the earlier
        // one.
        View row = rows.getChildAt(0);
        assertEquals("小王", ((TextView) row.findViewById(R.id.name)).getText().toString());
        assertEquals("回复你:好美的日落", ((TextView) row.findViewById(R.id.content)).getText().toString());
        assertEquals("回复你:早上好", ((TextView) rows.getChildAt(1).findViewById(R.id.content)).getText().toString());
        row.performClick();
        Intent detail = next(list.get());
        assertEquals(TalkDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1002", detail.getStringExtra("id"));
        // Pausing and stopping the list is what clears the unread flag checked next.
        list.pause().stop();
        assertFalse(new AppPreferences(app).hasUnread());
    }

    @Test
    public void appSharePageSendsTheDownloadLinkToTheChosenApp() throws Exception {
        // One send target is registered, so it is the only row, at position 0, of the share
        // dialog.
        addShareTarget("com.example.notes", "com.example.notes.ShareActivity", "text/plain");
        AppShareActivity share = Robolectric.buildActivity(AppShareActivity.class).setup().get();
        assertEquals("For Android v1.3.5", ((TextView) share.findViewById(R.id.version)).getText().toString());
        share.findViewById(R.id.right_img).performClick();
        RecyclerView targets = shareTargets();
        targets.getChildAt(0).performClick();
        Intent sent = next(share);
        assertEquals("com.example.notes.ShareActivity", sent.getComponent().getClassName());
        // The sent text is the app name, the download link, then the app name again inside (分享自 …
        // ).
        assertEquals(app.getString(R.string.app_name) + "https://download.example/appCenter/downPage/seeUI?pid=75(分享自"
                + app.getString(R.string.app_name) + ")", sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** An older build is installed (with the host's own certificate, which the signature check refuses). */
    @Test
    public void olderInstalledVersionIsOfferedTheUpdate() throws Exception {
        // The installed package record is edited in place so MainActivity sees version code 8 and
        // the certificate read from the test resource.
        PackageInfo installed = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        installed.versionCode = 8;
        installed.signatures = new Signature[]{new Signature(ByteStreams.toByteArray(HomeJobsTest.class.getResourceAsStream("/host-cert.der")))};
        org.robolectric.android.controller.ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The update check runs over the network, so the dialog is awaited by its title text.
        AlertDialog update = waitForDialog("发现新版本 1.3.5");
        assertEquals("修复已知问题。", ((TextView) update.findViewById(android.R.id.message)).getText().toString());
        // External storage is marked mounted before the positive button is tapped, as the download
        // is then looked for on external storage.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        update.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent install = waitForStart(main.get());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install intent's data path, with its /external/ prefix removed, names the file under
        // external storage, which must match the server's stub apk byte for byte.
        java.io.File apk = new java.io.File(android.os.Environment.getExternalStorageDirectory(), install.getData().getPath().replace("/external/", ""));
        assertTrue("the apk the version names", java.util.Arrays.equals(java.nio.file.Files.readAllBytes(apk.toPath()),
                java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/server/data/files/update.apk"))));
        // Destroying the main screen lets its lifecycle finish cleanly before the next test.
        main.destroy();
    }

    @Test
    public void webScreensLoadTheirPagesFromThisMachine() throws Exception {
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, new Intent(app, WebViewActivity.class)
                .putExtra("url", "https://www.tour-service.example/tour-api-prod/static/agreement.html")
                .putExtra("title", "用户协议")).setup().get();
        WebView page = web.findViewById(R.id.web);
        // The remote host is replaced by base while the path is kept.
        assertEquals(base + "/tour-api-prod/static/agreement.html", shadowOf(page).getLastLoadedUrl());
        assertNotNull(findText(web.getWindow().getDecorView(), "用户协议"));
        // A tel: link given to the page's client must turn into a dial intent carrying the same
        // number.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "tel:0797-12345");
        Intent dial = next(web);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0797-12345", dial.getDataString());

        X5WebActivity x5 = Robolectric.buildActivity(X5WebActivity.class, new Intent(app, X5WebActivity.class)
                .putExtra("url", "http://www.vr-host.example/pano/1.html")).setup().get();
        com.tencent.smtt.sdk.WebView x5Page = x5.findViewById(R.id.web);
        // The second web view class is rewritten onto base in the same way.
        assertEquals(base + "/pano/1.html", x5Page.getUrl());

        LocalWebViewActivity.startWithContent(web, "", "<p>公司简介<img src=\"a.png\"></p>");
        LocalWebViewActivity local = Robolectric.buildActivity(LocalWebViewActivity.class, next(web)).setup().get();
        WebView content = local.findViewById(R.id.web);
        // An inline style is inserted into each img tag so images scale to the page width.
        assertEquals("<p>公司简介<img style='max-width:100%;height:auto;' src=\"a.png\"></p>",
                shadowOf(content).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void sharingAWebPageListsTencentAppsFirstAndHandsWeChatToItsSdk() throws Exception {
        addShareTarget("com.example.notes", "com.example.notes.ShareActivity", "text/plain");
        // Registered second, yet expected in the first row, so this target is sorted ahead of the
        // other.
        addShareTarget("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI", "text/plain");
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, new Intent(app, WebViewActivity.class)
                .putExtra("url", "https://www.tour-service.example/tour-api-prod/static/food.html")
                .putExtra("title", "美食").putExtra("share", true).putExtra("shareInfo", "赣南美食")).setup().get();
        web.findViewById(R.id.right_img).performClick();
        RecyclerView targets = shareTargets();
        assertEquals("com.tencent.mm.ui.tools.ShareImgUI", label(targets.getChildAt(0)));
        targets.getChildAt(0).performClick();
        // Tapping that row hands the text to the messaging SDK; with no such app installed nothing
        // starts and the share dialog is closed.
        idle();
        assertNull("without WeChat installed the SDK opens nothing", shadowOf(web).getNextStartedActivity());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void pushNotificationsAreStoredBadgedAndOpenTheirMoment() throws Exception {
        logIn();
        TalkFragment talk = new TalkFragment();
        MapActivity host = host(talk);
        Bundle registration = new Bundle();
        registration.putString(JPushInterface.EXTRA_REGISTRATION_ID, "reg-42");
        // A registration broadcast makes the app store the push token, read back through
        // AppPreferences.
        JPushInterface.deliver(JPushInterface.ACTION_REGISTRATION_ID, registration);
        idle();
        assertEquals("reg-42", new AppPreferences(app).getPushToken());

        deliverComment("1002", "第一条", "2019-06-01 08:00:00");
        deliverComment("1002", "第二条", "2019-06-01 09:00:00");
        // Each received comment raises the badge count; two deliveries show 2 on the visible
        // badge.
        assertEquals(View.VISIBLE, host.findViewById(R.id.msg_layout).getVisibility());
        assertEquals("2", ((TextView) host.findViewById(R.id.count)).getText().toString());

        Bundle opened = new Bundle();
        // Type 1005 with a moment id, when its notification is opened, starts that moment's detail
        // screen from the application context.
        opened.putString(JPushInterface.EXTRA_EXTRA, "{\"Type\":1005,\"momentsId\":\"1002\"}");
        JPushInterface.deliver(JPushInterface.ACTION_NOTIFICATION_OPENED, opened);
        idle();
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(TalkDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1002", detail.getStringExtra("id"));
    }

    @Test
    public void pageReadsLocationSignalAndMotionOfTheDevice() throws Exception {
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // The accelerometer is added before the web screen is built so its page can register for
        // motion events.
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, new Intent(app, WebViewActivity.class)
                .putExtra("url", "https://www.tour-service.example/tour-api-prod/static/agreement.html")).setup().get();

        // A two-element array lets the anonymous callback write the latitude and longitude back to
        // the test.
        final double[] fix = new double[2];
        LocationTracker.CoordinateCallback callback = new LocationTracker.CoordinateCallback() {
            @Override
            public void onCoordinate(Double latitude, Double longitude) {
                fix[0] = latitude;
                fix[1] = longitude;
            }
        };
        // With this property set no coordinate is delivered, so fix stays at zero after an idle
        // pass.
        System.setProperty("tour.location.type", "63"); // the device finds no position
        web.mLocationManagers.startLocation(callback);
        idle();
        web.mLocationManagers.stopLocation();
        // The property is cleared before the second start, which then reports the default
        // coordinates.
        System.clearProperty("tour.location.type");
        assertEquals(0, fix[0], 0);
        web.mLocationManagers.startLocation(callback);
        idle();
        assertEquals(25.8312, fix[0], 1e-9);
        assertEquals(114.9336, fix[1], 1e-9);
        web.mLocationManagers.stopLocation();

        TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // A single GSM cell with an RSSI of -75 is what the page is expected to report as
        // netStrength.
        shadowOf(phone).setSignalStrength(SignalStrengthBuilder.newBuilder().setCellSignalStrengths(
                Collections.<CellSignalStrength>singletonList(CellSignalStrengthGsmBuilder.newBuilder().setRssi(-75).build())).build());

        WebFragment page = (WebFragment) web.getSupportFragmentManager().findFragmentById(R.id.content);
        page.getDeviceInformation(); // the page's first call starts the motion sensor
        // Event values 1.5, 9.5 and 0.5 must come back as gSensorX, gSensorY and gSensorZ strings.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[]{1.5f, 9.5f, 0.5f}).build());
        JSONObject info = new JSONObject(page.getDeviceInformation());
        assertEquals("25.8312", info.getString("addrLat"));
        assertEquals("114.9336", info.getString("addrLng"));
        assertEquals("-75", info.getString("netStrength"));
        assertEquals("1.5", info.getString("gSensorX"));
        assertEquals("9.5", info.getString("gSensorY"));
        assertEquals("0.5", info.getString("gSensorZ"));
    }

    // ---- helpers

    private void logIn() {
        // Saves a fixed user JSON with token, user number and nickname, which screens needing a
        // login read back.
        new AppPreferences(app).saveUser("{\"token\":\"token-1001\",\"userVo\":{\"krtNo\":1001,"
                + "\"imId\":\"im1001\",\"type\":\"prod\",\"nickname\":\"游客\",\"phone\":\"13800000000\"}}");
    }

    /** A comment on a moment, as JPush delivers it to the app. */
    private void deliverComment(String momentsId, String comment, String time) {
        Bundle extras = new Bundle();
        // Type 1006 marks a comment; replyId reuses the comment text and the nickname is always
        // 小王, as the list assertion expects.
        extras.putString(JPushInterface.EXTRA_EXTRA, "{\"Type\":1006,\"momentsId\":\"" + momentsId + "\",\"replyId\":\"" + comment
                + "\",\"nickname\":\"小王\",\"comment\":\"" + comment + "\",\"time\":\"" + time + "\"}");
        // Delivered as a received notification, then the main looper is idled so the app stores
        // and badges it before returning.
        JPushInterface.deliver(JPushInterface.ACTION_NOTIFICATION_RECEIVED, extras);
        idle();
    }

    /** The place, temperature and weather of the screen that the home's weather button opens. */
    private static String weather(MapActivity host) throws Exception {
        // Opens the weather screen from the host, waits for the address text to fill in, then
        // joins address, temperature and weather with single spaces.
        host.findViewById(R.id.weather).performClick();
        Intent open = next(host);
        assertEquals(WeatherActivity.class.getName(), open.getComponent().getClassName());
        WeatherActivity weather = Robolectric.buildActivity(WeatherActivity.class, open).setup().get();
        return waitFor(weather, R.id.address).getText() + " " + ((TextView) weather.findViewById(R.id.nowTemperature)).getText()
                + " " + ((TextView) weather.findViewById(R.id.weather)).getText();
    }

    private void addShareTarget(String pkg, String activity, String type) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = pkg;
        info.activityInfo.name = activity;
        // The label is the activity name, so label() returns the class name the share tests
        // compare against.
        info.nonLocalizedLabel = activity;
        // The target answers only a SEND intent of the given MIME type.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType(type), info);
    }

    private static RecyclerView shareTargets() {
        // Uses the latest dialog, which must already be showing the share targets.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        RecyclerView targets = dialog.findViewById(R.id.recycler);
        // Without a measured layout the RecyclerView has no child rows and getChildAt returns
        // null.
        layout(targets);
        return targets;
    }

    private static String label(View row) {
        return ((TextView) row.findViewById(R.id.tv_title)).getText().toString();
    }

    /** A tab fragment in the app's own fragment host. */
    private static MapActivity host(Fragment tab) {
        MapActivity host = Robolectric.buildActivity(MapActivity.class).setup().get();
        // commitNow attaches the tab at once; the idle then runs work it posted to the main
        // looper.
        host.getSupportFragmentManager().beginTransaction().replace(R.id.content, tab).commitNow();
        idle();
        return host;
    }

    /** A tap on a grid cell; the cell's zoom animation ends before the jump. */
    private static void click(AdapterView<?> grid, int position) {
        // The cell view is built from the adapter with no recycled view, and the position is
        // passed as both position and id.
        View cell = grid.getAdapter().getView(position, null, grid);
        grid.performItemClick(cell, position, position);
        // Advancing the looper by 800 ms lets the cell's zoom animation end so the jump it
        // triggers has happened before the intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
    }

    private static void layout(View view) {
        // A fixed 1080 by 1920 size with EXACTLY specs, so the view lays out children independent
        // of any window.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        idle();
    }

    private static Intent next(Activity from) {
        // Idling first runs any posted work that starts the next screen before the shadow is asked
        // for it.
        idle();
        // Each call removes the intent it returns, so two calls in a row see two different started
        // screens.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("a screen was opened", intent);
        return intent;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AdapterView<?> waitForView(final Activity activity, final String text) throws Exception {
        waitUntil(() -> findText(activity.getWindow().getDecorView(), text) != null);
        // Climbs from the matching text view through its parents to the first AdapterView that
        // holds it.
        View cell = findText(activity.getWindow().getDecorView(), text);
        while (!(cell instanceof AdapterView)) cell = (View) cell.getParent();
        return (AdapterView<?>) cell;
    }

    private static TextView waitFor(final Activity activity, final int id) throws Exception {
        // Waits for the view to exist and hold non-empty text, as its content comes from an
        // asynchronous answer.
        waitUntil(() -> activity.findViewById(id) != null && ((TextView) activity.findViewById(id)).length() > 0);
        return activity.findViewById(id);
    }

    private static Intent waitForStart(final Activity activity) throws Exception {
        final Intent[] started = new Intent[1];
        // The started intent is consumed by the check, so it is kept in the array and returned
        // rather than asked for again.
        waitUntil(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    private static AlertDialog waitForDialog(final String title) throws Exception {
        waitUntil(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // Only a showing dialog counts while waiting; the title is matched by exact text
                // anywhere in its window.
                if (d.isShowing() && findText(d.getWindow().getDecorView(), title) != null) return true;
            }
            return false;
        });
        // After the wait, the first shown dialog holding the title is returned, cast to
        // AlertDialog.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (findText(d.getWindow().getDecorView(), title) != null) return (AlertDialog) d;
        }
        return null;
    }

    /** Idles the main looper until the condition holds, as HTTP answers arrive from other threads. */
    private static void waitUntil(Callable<Boolean> condition) throws Exception {
        // Polls every 20 ms for up to 5000 ms; the condition is checked after each idle and before
        // the deadline assertion, so a condition that turns true on the last pass still passes.
        for (long end = System.currentTimeMillis() + 5000; ; Thread.sleep(20)) {
            idle();
            if (condition.call()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
        }
    }

    private static View findText(View view, String text) {
        // Depth-first search for a TextView whose text equals the given string exactly; the first
        // match in child order wins, and null means none.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
