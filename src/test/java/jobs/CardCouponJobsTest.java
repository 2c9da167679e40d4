/*
 * Drives the app's year-card, coupon, order and payment screens under Robolectric against a local
 * server whose address is published once per class in the tour.server property. Each test opens
 * screens through open, taps with click, and waits with waitFor, which keeps idling the main
 * looper while network answers arrive on other threads. Navigation is checked by taking started
 * intents from shadow activities with next or nextWhenStarted and opening them as new controllers,
 * since Robolectric starts no activity by itself. Rows are located by their visible text through
 * find and shows, which scroll a RecyclerView through every adapter position. Every controller
 * kept in opened is torn down after each test.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.lzy.okgo.OkGo;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.yanzhenjie.zbar.camera.CameraPreview;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.activity.AnimateActivity;
import krt.wid.tour_gz.activity.DiscountActivity;
import krt.wid.tour_gz.activity.EmergencyActivity;
import krt.wid.tour_gz.activity.QRCodeActivity;
import krt.wid.tour_gz.activity.UseSuccessActivity;
import krt.wid.tour_gz.activity.WebViewActivity;
import krt.wid.tour_gz.activity.YBuyActivity;
import krt.wid.tour_gz.activity.buyflow.ConformOrderActivity;
import krt.wid.tour_gz.activity.buyflow.PayCenterActivity;
import krt.wid.tour_gz.activity.coupon.BelcomeVipActivity;
import krt.wid.tour_gz.activity.coupon.CouponActivity;
import krt.wid.tour_gz.activity.coupon.CouponBleDetailActivity;
import krt.wid.tour_gz.activity.coupon.CouponSquareActivity;
import krt.wid.tour_gz.activity.coupon.CouponUseActivity;
import krt.wid.tour_gz.activity.coupon.MyCouponActivity;
import krt.wid.tour_gz.activity.coupon.MyCouponDetailActivity;
import krt.wid.tour_gz.activity.coupon.MyCouponListActivity;
import krt.wid.tour_gz.activity.coupon.TransformActivity;
import krt.wid.tour_gz.activity.goods.PayCouponListActivity;
import krt.wid.tour_gz.activity.login.LoginActivity;
import krt.wid.tour_gz.activity.map.MapActivity;
import krt.wid.tour_gz.activity.mine.MyOrderActivity;
import krt.wid.tour_gz.activity.mine.UserAddressActivity;
import krt.wid.tour_gz.activity.order.OrderDetailActivity;
import krt.wid.tour_gz.activity.seckill.SeckillDetailActivity;
import krt.wid.tour_gz.activity.seckill.SeckillListActivity;
import krt.wid.tour_gz.activity.yearcard.DynamicRecordActivity;
import krt.wid.tour_gz.activity.yearcard.YCardPackageBuyActivity;
import krt.wid.tour_gz.activity.yearcard.YCouponDetailActivity;
import krt.wid.tour_gz.activity.yearcard.YCouponShopActivity;
import krt.wid.tour_gz.activity.yearcard.YCouponSingleListActivity;
import krt.wid.tour_gz.activity.yearcard.YearCardActiveActivity;
import krt.wid.tour_gz.activity.yearcard.YearCardListActivity;
import krt.wid.tour_gz.activity.yearcard.ja_yearcard.JA_BankInfoActivity;
import krt.wid.tour_gz.activity.yearcard.ja_yearcard.JA_CardInfoActivity;
import krt.wid.tour_gz.activity.yearcard.ja_yearcard.JA_CollectInfoActivity;
import krt.wid.tour_gz.activity.yearcard.ja_yearcard.JA_OrderActivity;
import krt.wid.tour_gz.activity.yearcard.ja_yearcard.JA_OrderConformActivity;
import krt.wid.tour_gz.fragment.yearcard.YearCardFragment;
import krt.wid.tour_gz.utils.ble.BleService;
import server.Server;
import unnamed.AppPreferences;

/**
 * Year-card and coupon jobs, each from the screen the app opens it on, against the
 * server stand-in. The records they change (cards, orders, coupons) live in the stand-in's store,
 * so each test works on records of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class CardCouponJobsTest {

    /**
     * Base of the codes fed to the scanner; tests append an id query parameter, and the intent the
     * scanner starts depends on which id it carries.
     */
    private static final String QR = "http://www.tour-portal.example/wxweb/weixin/qrcode?";
    /**
     * Address returned by Server.start, kept so tests can rebuild expected URLs and restore the
     * tour.server property after pointing it elsewhere.
     */
    private static String base;
    /**
     * Every controller built in a test, in order of building; closeScreens tears each one down so
     * no activity outlives its test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * Runs once for the class, so one server and its store serve every test; the property is set
     * before any screen is built, so the app's first request already goes to that address.
     */
    @BeforeClass
    public static void pointAtThisMachine() throws Exception {
        base = Server.start();
        System.setProperty("tour.server", base);
    }

    /**
     * Saves the default account, krtNo 1001 with a nickname, before each test; tests needing
     * another account call logInAs afterwards, which overwrites it.
     */
    @Before
    public void logIn() {
        new AppPreferences(RuntimeEnvironment.getApplication()).saveUser("{\"token\":\"token-1001\",\"userVo\":{\"krtNo\":1001,"
                + "\"imId\":\"im1001\",\"type\":\"prod\",\"nickname\":\"游客\",\"phone\":\"13800000000\"}}");
    }

    /**
     * Each controller was brought to the resumed state by open or setup, so pause, stop and
     * destroy run in lifecycle order; a recreated controller is still the same object and is torn
     * down once.
     */
    @After
    public void closeScreens() {
        for (ActivityController<?> screen : opened) screen.pause().stop().destroy();
    }

    /**
     * The tab lists two covered spots; the first opens AnimateActivity with its enterpriceNo
     * extra, and the notice link opens WebViewActivity with a URL built from the server base.
     */
    @Test
    public void yearCardTabListsCoveredSpotsAndOpensTheirPages() throws Exception {
        MapActivity host = host(new YearCardFragment());
        RecyclerView spots = host.findViewById(R.id.recycler);
        // Waiting for exactly two children also makes sure both rows are bound before the first is
        // tapped.
        waitFor(() -> spots.getChildCount() == 2);
        click(spots.getChildAt(0));
        assertEquals("E5001", next(host, AnimateActivity.class).getStringExtra("enterpriceNo"));
        click(host.findViewById(R.id.zdCard_tv));
        assertEquals(base + "/tour-jian-wechat/admin/ticket/buyNotice", next(host, WebViewActivity.class).getStringExtra("url"));
    }

    /**
     * Account 1002 has no year card, so the card list finishes itself with a toast and starts the
     * buy screen; the test checks both, then walks the buy screen's buttons.
     */
    @Test
    public void buyPageShowsTheCardOfferAndLeadsToOrderingOnceLoggedIn() throws Exception {
        MapActivity host = yearCardTabOf("1002", "13800000002");
        click(host.findViewById(R.id.myCard_tv));
        YearCardListActivity noCards = open(next(host, YearCardListActivity.class));
        // The list decides only after its request answers, so the test waits for isFinishing
        // instead of checking right after opening.
        waitFor(noCards::isFinishing);
        assertEquals("当前账号没有有效年卡,请前往购买！", ShadowToast.getTextOfLatestToast());
        // The buy screen is started by the list screen itself as it closes.
        next(noCards, YBuyActivity.class);
        click(host.findViewById(R.id.buyCard_tv));
        YBuyActivity buy = open(next(host, YBuyActivity.class));
        // The buy screen loads its offer page from the server base into its WebView, read back as
        // the shadow's last loaded URL.
        assertEquals(base + "/tour-jian-wechat/app/ticket/travelAppCardmsg", shadowOf((android.webkit.WebView) buy.findViewById(R.id.web)).getLastLoadedUrl());
        click(buy.findViewById(R.id.tv_buy));
        next(buy, JA_CollectInfoActivity.class);
        click(buy.findViewById(R.id.qbbuy));
        next(buy, YCouponShopActivity.class);
        // Overwriting the stored account makes the same buy button lead to LoginActivity instead
        // of the collect-info screen.
        new AppPreferences(buy).saveUser("");
        click(buy.findViewById(R.id.tv_buy));
        next(buy, LoginActivity.class);
    }

    /**
     * Transfers card GZ20190003 to another phone number through the row's dialog, then opens the
     * usage log from the screen's own btn2.
     */
    @Test
    public void myYearCardsTransferACardAwayAndShowTheUsageLog() throws Exception {
        YearCardListActivity cards = myYearCards();
        assertEquals("游客", text(cards, R.id.name));
        assertEquals("有效", text(cards, R.id.status));
        RecyclerView list = cards.findViewById(R.id.recycler);
        click(row(list, "GZ20190003").findViewById(R.id.btn2));
        Dialog transfer = ShadowDialog.getLatestDialog();
        ((TextView) transfer.findViewById(R.id.input)).setText("13900000000");
        click(transfer.findViewById(R.id.conform));
        // Requiring GZ20190002 to still be listed keeps the wait from passing while the list is
        // empty during its reload.
        waitFor(() -> find(list, "GZ20190003") == null && find(list, "GZ20190002") != null);

        // The activity-level lookup returns the first btn2 in the view tree, which here opens the
        // usage log rather than a row's action.
        click(cards.findViewById(R.id.btn2));
        DynamicRecordActivity log = open(next(cards, DynamicRecordActivity.class));
        RecyclerView uses = log.findViewById(R.id.recycler);
        // Two log rows are expected, one of them a spot entry with the card.
        waitFor(() -> uses.getChildCount() == 2);
        assertNotNull(row(uses, "通天岩 年卡入园"));
    }

    /**
     * The row's btn3 starts activation for a result; the test opens the started intent itself and
     * hands RESULT_OK back to the list with receiveResult.
     */
    @Test
    public void activatingAYearCardNeedsAValidIdAndShowsTheHolderInMyCards() throws Exception {
        YearCardListActivity cards = myYearCards();
        RecyclerView list = cards.findViewById(R.id.recycler);
        click(row(list, "GZ20190002").findViewById(R.id.btn3));
        idle();
        ShadowActivity.IntentForResult forResult = shadowOf(cards).getNextStartedActivityForResult();
        // The list expects this request code when the result comes back.
        assertEquals(105, forResult.requestCode);
        YearCardActiveActivity activate = open(forResult.intent);
        ((TextView) activate.findViewById(R.id.name)).setText("李四");
        ((TextView) activate.findViewById(R.id.idcard)).setText("360702199001011233");
        click(activate.findViewById(R.id.conform));
        // The toast is read right after the tap, with no wait, so the first ID number is rejected
        // on the device before any request.
        assertEquals("请输入正确的身份证号码！", ShadowToast.getTextOfLatestToast());
        ((TextView) activate.findViewById(R.id.idcard)).setText("11010519491231002X");
        click(activate.findViewById(R.id.conform));
        waitFor(activate::isFinishing);
        // RESULT_OK is what the list acts on when receiveResult delivers it below.
        assertEquals(Activity.RESULT_OK, shadowOf(activate).getResultCode());

        shadowOf(cards).receiveResult(forResult.intent, Activity.RESULT_OK, null);
        // The list reloads after the result and then shows the new holder.
        waitFor(() -> find(list, "李四") != null);
        assertEquals("有效", ((TextView) row(list, "李四").findViewById(R.id.status)).getText().toString());
    }

    /**
     * Account 1009 activates a card with a code from the tab, then renews it; the same wrong code
     * fails both times and a different code succeeds each time.
     */
    @Test
    public void aCardIsActivatedByItsCodeAndADueCardRenewedWithAnother() throws Exception {
        MapActivity tab = yearCardTabOf("1009", "13800000009");
        click(tab.findViewById(R.id.actCard_tv));
        YearCardActiveActivity byCode = open(next(tab, YearCardActiveActivity.class));
        ((TextView) byCode.findViewById(R.id.name)).setText("王五");
        ((TextView) byCode.findViewById(R.id.idcard)).setText("360702199707077890");
        ((TextView) byCode.findViewById(R.id.jhm)).setText("JH20190001");
        click(byCode.findViewById(R.id.conform));
        // A wrong code is refused by the server, so the toast arrives asynchronously and must be
        // waited for.
        waitFor(() -> "激活码无效".equals(ShadowToast.getTextOfLatestToast()));
        ((TextView) byCode.findViewById(R.id.jhm)).setText("JH20190005");
        click(byCode.findViewById(R.id.conform));
        waitFor(byCode::isFinishing);

        click(tab.findViewById(R.id.myCard_tv));
        YearCardListActivity cards = open(next(tab, YearCardListActivity.class));
        RecyclerView list = cards.findViewById(R.id.recycler);
        waitFor(() -> find(list, "王五") != null);
        // The holder's row carries the card number the code activated.
        assertTrue(shows(row(list, "王五"), "GZ20190005"));
        // btn2 reads as renew for this card; after a successful renewal it switches back to the
        // log button.
        assertEquals("续费", text(cards, R.id.btn2));
        renew(cards.findViewById(R.id.btn2), "JH20190001");
        waitFor(() -> "激活码无效".equals(ShadowToast.getTextOfLatestToast()));
        renew(cards.findViewById(R.id.btn2), "JH20190006");
        // The validity text changes only once the renewal answer arrives, so waiting on it covers
        // the request; the toast and button text are then read without waiting.
        waitFor(() -> "有效期至  2020-05-21".equals(text(cards, R.id.time)));
        assertEquals("续费成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("动态记录", text(cards, R.id.btn2));
    }

    /**
     * A package whose remaining count is zero is refused on tap; another is ordered and handed to
     * WeChat for payment, and a fresh shop screen shows the remaining count the order leaves.
     */
    @Test
    public void couponPackageShopRefusesASoldOutPackageAndOrdersAnotherForPayment() throws Exception {
        YCouponShopActivity shop = open(new Intent(app(), YCouponShopActivity.class));
        RecyclerView packages = shop.findViewById(R.id.mRecyclerView);
        waitFor(() -> find(packages, "客家茶坊券包") != null);
        click(row(packages, "客家茶坊券包").findViewById(R.id.tv_shop));
        // No wait: the refusal comes from the row's own count, before any request.
        assertEquals("剩余张数为0,不能购买", ShadowToast.getTextOfLatestToast());
        click(row(packages, "赣州美食券包").findViewById(R.id.tv_shop));
        Intent pay = nextWhenStarted(shop, YCardPackageBuyActivity.class);
        // The order id comes back from the server and must be all digits.
        assertTrue(pay.getStringExtra("orderId").matches("\\d+"));
        paysWithWeChat(open(pay), R.id.wx);

        // A new screen is opened instead of reusing shop so the packages are loaded again from the
        // server.
        YCouponShopActivity again = open(new Intent(app(), YCouponShopActivity.class));
        RecyclerView left = again.findViewById(R.id.mRecyclerView);
        waitFor(() -> find(left, "剩余19张") != null);
    }

    /**
     * The scanned id becomes a merchant number extra for YCouponSingleListActivity; redeeming a
     * coupon there closes the detail screen, and a second scan finds it used.
     */
    @Test
    public void scannedMerchantYearCardCouponIsRedeemedOnce() throws Exception {
        Intent scanned = scan(QR + "id=3001");
        assertEquals("E3001", scanned.getStringExtra("enterPriceNo"));
        YCouponSingleListActivity coupons = open(scanned);
        RecyclerView list = coupons.findViewById(R.id.mRecyclerView);
        waitFor(() -> list.getChildCount() == 2);
        click(row(list, "脐橙礼盒兑换券").findViewById(R.id.clayout2));
        YCouponDetailActivity detail = open(next(coupons, YCouponDetailActivity.class));
        waitFor(() -> "脐橙礼盒兑换券".equals(text(detail, R.id.tv_title)));
        click(detail.findViewById(R.id.tv_hx));
        waitFor(detail::isFinishing);
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());

        // The scanned intent is reused; open builds a fresh controller from it each time.
        YCouponSingleListActivity again = open(scanned);
        RecyclerView after = again.findViewById(R.id.mRecyclerView);
        waitFor(() -> after.getChildCount() == 2);
        click(row(after, "脐橙礼盒兑换券").findViewById(R.id.clayout2));
        // The used state comes with the reloaded list, so tapping the row toasts at once without
        // opening the detail.
        assertEquals("卡卷已使用", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Each scanned merchant opens DiscountActivity; applying with the same card gives isFirst "1"
     * at the first merchant and "0" at the second.
     */
    @Test
    public void scannedMerchantDiscountIsAppliedWithTheChosenCard() throws Exception {
        DiscountActivity discount = open(scan(QR + "id=7001"));
        assertEquals("果园直营店", text(discount, R.id.name));
        Intent used = applyWithCardOf(discount, "游客");
        assertEquals("游客", used.getStringExtra("name"));
        assertEquals("1", used.getStringExtra("isFirst"));

        DiscountActivity other = open(scan(QR + "id=7002"));
        assertEquals("客家茶坊", text(other, R.id.name));
        assertEquals("首次折扣:7折", text(other, R.id.discount));
        assertEquals("0", applyWithCardOf(other, "游客").getStringExtra("isFirst"));
    }

    /**
     * Orders a card from the tab: the holder's details are submitted, the server returns an order
     * id, and the confirm screen, order detail and pay step all carry that id.
     */
    @Test
    public void jaCardIsOrderedFromTheTabAndConfirmedBeforePaying() throws Exception {
        MapActivity tab = open(new Intent(app(), MapActivity.class));
        click(tab.findViewById(R.id.buy));
        JA_CollectInfoActivity info = open(next(tab, JA_CollectInfoActivity.class));
        ((TextView) info.findViewById(R.id.name)).setText("王五");
        ((TextView) info.findViewById(R.id.idcard)).setText("360702199505054578");
        click(info.findViewById(R.id.submit));
        Intent confirm = nextWhenStarted(info, JA_OrderConformActivity.class);
        String orderId = confirm.getStringExtra("orderId");
        assertTrue(orderId, orderId.matches("\\d+"));
        JA_OrderConformActivity order = open(confirm);
        waitFor(() -> "王五".equals(text(order, R.id.name)));
        // The ID number is masked to its first four and last four characters: 360702199505054578
        // becomes 3607****4578.
        assertEquals("3607****4578", text(order, R.id.idcard));
        assertEquals("￥ 100.00", text(order, R.id.price));
        click(order.findViewById(R.id.buy_btn));
        Intent detail = next(order, OrderDetailActivity.class);
        assertEquals(orderId, detail.getStringExtra("orderId"));
        OrderDetailActivity pay = open(detail);
        // Both lines appear in the detail content only once the order has loaded.
        waitFor(() -> shows(pay.findViewById(R.id.content), "订单编号:" + orderId) && shows(pay.findViewById(R.id.content), "赣州旅游年卡 王五"));
        paysWithWeChat(pay, R.id.pay_btn);
    }

    /**
     * The card-info screen's unpaid button opens the orders pager on page 1; an unpaid order is
     * cancelled there, and on page 3 one card is renewed and another given away through a child
     * dialog fragment.
     */
    @Test
    public void jaCardOrdersCancelAnUnpaidOneAndFindTheFriendToTransferTo() throws Exception {
        MapActivity tab = open(new Intent(app(), MapActivity.class));
        click(tab.findViewById(R.id.card));
        JA_CardInfoActivity card = open(next(tab, JA_CardInfoActivity.class));
        waitFor(() -> "游客".equals(text(card, R.id.name)));
        assertEquals("年卡有效期至 2099-12-31", text(card, R.id.time));
        click(card.findViewById(R.id.dfk));
        JA_OrderActivity orders = open(next(card, JA_OrderActivity.class));
        ViewPager pager = orders.findViewById(R.id.viewpager);
        // The adapter is set after loading, and the screen then moves to page 1 by itself.
        waitFor(() -> pager.getAdapter() != null && pager.getCurrentItem() == 1);
        // page makes sure the page's fragment exists and has a view before its list is read.
        RecyclerView unpaidList = page(pager, 1).getView().findViewById(R.id.recycler);
        waitFor(() -> find(unpaidList, "3607****2341") != null);
        click(row(unpaidList, "3607****2341").findViewById(R.id.cancel));
        waitFor(() -> find(unpaidList, "3607****2341") == null);

        Fragment bound = page(pager, 3);
        RecyclerView boundList = bound.getView().findViewById(R.id.recycler);
        waitFor(() -> find(boundList, "3607****1232") != null);
        TextView renew = row(boundList, "3607****4565").findViewById(R.id.send);
        assertEquals("续费", renew.getText().toString());
        click(renew);
        Intent renewal = nextWhenStarted(orders, OrderDetailActivity.class);
        // Renewing creates a new order, whose numeric id must exceed the compared value.
        assertTrue(Integer.parseInt(renewal.getStringExtra("orderId")) > 7505);
        TextView send = row(boundList, "3607****1232").findViewById(R.id.send);
        assertEquals("转赠", send.getText().toString());
        click(send);
        idle();
        // The transfer dialog is taken as the first child fragment of the bound page.
        View dialog = bound.getChildFragmentManager().getFragments().get(0).getView();
        ((TextView) dialog.findViewById(R.id.phone)).setText("13800000000");
        // The first confirm looks the phone number up; when the friend is found the dialog gains a
        // name view and keeps the number.
        click(dialog.findViewById(R.id.conform));
        waitFor(() -> dialog.findViewById(R.id.name) != null);
        assertEquals("13800000000", ((TextView) dialog.findViewById(R.id.phone)).getText().toString());
        click(dialog.findViewById(R.id.conform));
        // The second confirm sends the card and dismisses the dialog, leaving the page with no
        // child fragments.
        waitFor(() -> bound.getChildFragmentManager().getFragments().isEmpty());
    }

    /**
     * Account 1003 has no bound card, so card info finishes with a toast; the bank form then
     * rejects a short phone locally, the server refuses an ID with no waiting card, and a third ID
     * binds and opens the card.
     */
    @Test
    public void bindingABankCardBindsTheWaitingCardAndShowsIt() throws Exception {
        logInAs("1003", "13800000003");
        MapActivity tab = open(new Intent(app(), MapActivity.class));
        click(tab.findViewById(R.id.card));
        JA_CardInfoActivity none = open(next(tab, JA_CardInfoActivity.class));
        waitFor(none::isFinishing);
        assertEquals("您还没有绑定的年卡", ShadowToast.getTextOfLatestToast());

        click(tab.findViewById(R.id.jh));
        JA_BankInfoActivity bank = open(next(tab, JA_BankInfoActivity.class));
        ((TextView) bank.findViewById(R.id.name)).setText("阿珍");
        ((TextView) bank.findViewById(R.id.idcard)).setText("360702199707077890");
        ((TextView) bank.findViewById(R.id.phone)).setText("1380000");
        ((TextView) bank.findViewById(R.id.bank)).setText("6222020200112233445");
        click(bank.findViewById(R.id.submit));
        // Shown without waiting: the short phone number is rejected before any request.
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        ((TextView) bank.findViewById(R.id.phone)).setText("13800000003");
        click(bank.findViewById(R.id.submit));
        waitFor(() -> "该身份证没有待绑定的年卡".equals(ShadowToast.getTextOfLatestToast()));
        ((TextView) bank.findViewById(R.id.idcard)).setText("360702199606066789");
        click(bank.findViewById(R.id.submit));
        JA_CardInfoActivity card = open(nextWhenStarted(bank, JA_CardInfoActivity.class));
        waitFor(() -> "3607****6789".equals(text(card, R.id.idcard)));
        // Validity runs a year less a day from today: a card bound on the 10th is valid through
        // the 9th of the same month next year.
        assertEquals("年卡有效期至 " + LocalDate.now().plusYears(1).minusDays(1), text(card, R.id.time));
    }

    /**
     * The scanned id becomes a spotId extra; the entry screen needs a reason before it submits,
     * and a submitted entry appears in its history awaiting review with holder and spot.
     */
    @Test
    public void emergencyEntryWithACardIsLoggedForReview() throws Exception {
        Intent scanned = scan(QR + "id=5001");
        assertEquals("5001", scanned.getStringExtra("spotId"));
        EmergencyActivity entry = open(scanned);
        waitFor(() -> "通天岩".equals(text(entry, R.id.name)));
        RecyclerView cards = entry.findViewById(R.id.recycler);
        waitFor(() -> find(cards, "游客") != null);
        click(entry.findViewById(R.id.commit));
        // No wait: the missing reason is caught locally.
        assertEquals("请先选择申请入园的原因!", ShadowToast.getTextOfLatestToast());
        click(((RecyclerView) entry.findViewById(R.id.reason_recy)).getChildAt(0));
        click(row(cards, "游客"));
        click(entry.findViewById(R.id.commit));
        RecyclerView history = entry.findViewById(R.id.history_recy);
        // The history list is hidden until it has an entry, so its visibility is part of the wait.
        waitFor(() -> history.getVisibility() == View.VISIBLE && find(history, "待审核") != null);
        assertTrue(shows(row(history, "待审核"), "游客"));
        assertTrue(shows(row(history, "待审核"), "通天岩"));

        // A second spot opens with its own name, so the screen loads by the scanned spotId.
        EmergencyActivity other = open(scan(QR + "id=5002"));
        waitFor(() -> "郁孤台".equals(text(other, R.id.name)));
    }

    /**
     * Claiming a free coupon updates its button and the count, and a reopened square shows the
     * server kept the count; the VIP coupon stays locked after payment is requested and opens only
     * once the server records the VIP order as paid.
     */
    @Test
    public void couponSquareClaimsAFreeCouponAndSendsNonVipsToTheVipPage() throws Exception {
        CouponSquareActivity square = open(new Intent(app(), CouponSquareActivity.class));
        RecyclerView coupons = square.findViewById(R.id.recycler);
        waitFor(() -> find(coupons, "满50减10") != null && find(coupons, "VIP 8折券") != null && !text(square, R.id.count).isEmpty());
        int count = Integer.parseInt(text(square, R.id.count));
        TextView claim = row(coupons, "满50减10").findViewById(R.id.btn);
        assertEquals("领取", claim.getText().toString());
        click(claim);
        // Read straight after the tap with no wait, so the square updates on the tap itself.
        assertEquals("已领取", claim.getText().toString());
        assertEquals(String.valueOf(count + 1), text(square, R.id.count));
        CouponSquareActivity again = open(new Intent(app(), CouponSquareActivity.class));
        waitFor(() -> String.valueOf(count + 1).equals(text(again, R.id.count)));

        TextView vipOnly = row(coupons, "VIP 8折券").findViewById(R.id.btn);
        assertEquals("VIP专属", vipOnly.getText().toString());
        click(vipOnly);
        // The dialog's btn leads on to BelcomeVipActivity.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn));
        BelcomeVipActivity vip = open(next(square, BelcomeVipActivity.class));
        RecyclerView rules = vip.findViewById(R.id.recycler);
        waitFor(() -> find(rules, "增加至10个空间") != null);
        // This only hands the pay request to WeChat; nothing confirms payment, so the coupon stays
        // locked on the next square.
        paysWithWeChat(vip, R.id.pay);
        CouponSquareActivity unpaid = open(new Intent(app(), CouponSquareActivity.class));
        RecyclerView stillLocked = unpaid.findViewById(R.id.recycler);
        waitFor(() -> find(stillLocked, "VIP 8折券") != null);
        assertEquals("VIP专属", ((TextView) row(stillLocked, "VIP 8折券").findViewById(R.id.btn)).getText().toString());
        // Marks account 1001's VIP order as paid in the server's store; only after this does a new
        // square unlock the coupon.
        Server.vipOrderPaid("1001");
        CouponSquareActivity paid = open(new Intent(app(), CouponSquareActivity.class));
        RecyclerView open = paid.findViewById(R.id.recycler);
        waitFor(() -> find(open, "VIP 8折券") != null);
        assertEquals("领取", ((TextView) row(open, "VIP 8折券").findViewById(R.id.btn)).getText().toString());
    }

    /**
     * find scrolls the list to every adapter position while searching, so the coupon is looked for
     * across the whole list; the count is read once it and the count text are both shown.
     */
    @Test
    public void couponSquareListsTheLastShortPage() throws Exception {
        CouponSquareActivity square = open(new Intent(app(), CouponSquareActivity.class));
        RecyclerView coupons = square.findViewById(R.id.recycler);
        waitFor(() -> find(coupons, "擂茶满20减3") != null && !text(square, R.id.count).isEmpty());
        assertEquals(11, coupons.getAdapter().getItemCount());
    }

    /**
     * Claims a coupon under filter option 1, then switches to option 2; the VIP coupon now listed
     * may be bound into a row view the claim changed, and its button must still be enabled.
     */
    @Test
    public void anotherCouponShownInAClaimedRowCanBeTapped() throws Exception {
        CouponSquareActivity square = open(new Intent(app(), CouponSquareActivity.class));
        RecyclerView coupons = square.findViewById(R.id.recycler);
        ViewGroup tabs = square.findViewById(R.id.expandpop);
        waitFor(() -> tabs.getChildCount() == 3 && find(coupons, "满50减10") != null && !text(square, R.id.count).isEmpty());
        // Option 1 of the second tab gives a list without the VIP coupon, which the next wait
        // confirms.
        pickFilter(tabs.getChildAt(1), 1);
        waitFor(() -> find(coupons, "VIP 8折券") == null);
        click(row(coupons, "满50减10").findViewById(R.id.btn));
        pickFilter(tabs.getChildAt(1), 2);
        waitFor(() -> find(coupons, "VIP 8折券") != null);
        assertTrue(row(coupons, "VIP 8折券").findViewById(R.id.btn).isEnabled());
    }

    /**
     * With the server address pointing where nothing answers, the tapped claim fails; the count
     * returns to its saved value and the button is restored and enabled.
     */
    @Test
    public void aClaimThatFailsIsReportedAndTakenBack() throws Exception {
        CouponSquareActivity square = open(new Intent(app(), CouponSquareActivity.class));
        RecyclerView coupons = square.findViewById(R.id.recycler);
        waitFor(() -> find(coupons, "满50减10") != null && !text(square, R.id.count).isEmpty());
        String count = text(square, R.id.count);
        // The finally block restores the address so no later request, in this test or another,
        // goes to the unreachable one.
        System.setProperty("tour.server", "http://127.0.0.1:1");
        try {
            click(row(coupons, "满50减10").findViewById(R.id.btn));
            // The count first rises on the tap, so returning to the saved value marks the failed
            // claim being undone.
            waitFor(() -> count.equals(text(square, R.id.count)));
        } finally {
            System.setProperty("tour.server", base);
        }
        assertEquals("网络连接失败，请检查网络", ShadowToast.getTextOfLatestToast());
        TextView claim = row(coupons, "满50减10").findViewById(R.id.btn);
        assertEquals("领取", claim.getText().toString());
        assertTrue(claim.isEnabled());
    }

    /**
     * Wraps OkGo's client with an interceptor that answers each minipro/notice request with an
     * empty data list and counts those requests; the square must load and take a rule tap without
     * starting any screen.
     */
    @Test
    public void couponSquareOpensAndTakesARuleTapWhenTheServerHasNoNotices() throws Exception {
        okhttp3.OkHttpClient client = OkGo.getInstance().getOkHttpClient();
        AtomicInteger notices = new AtomicInteger();
        OkGo.getInstance().setOkHttpClient(client.newBuilder().addInterceptor(chain -> {
            okhttp3.Response reply = chain.proceed(chain.request());
            // Requests to other paths pass through unchanged.
            if (!chain.request().url().encodedPath().endsWith("minipro/notice")) return reply;
            notices.incrementAndGet();
            // The new body keeps the original content type, so the app parses it as it would a
            // real answer.
            return reply.newBuilder().body(okhttp3.ResponseBody.create(reply.body().contentType(), "{\"code\": 0, \"msg\": \"success\", \"data\": []}")).build();
        }).build());
        try {
            CouponSquareActivity square = open(new Intent(app(), CouponSquareActivity.class));
            RecyclerView coupons = square.findViewById(R.id.recycler);
            // Opening the square makes exactly one notice request.
            waitFor(() -> find(coupons, "满50减10") != null && !text(square, R.id.count).isEmpty() && notices.get() == 1);
            click(square.findViewById(R.id.rule));
            // The rule tap fetches the notices again.
            waitFor(() -> notices.get() == 2);
            // The pause and final idle give a late start a chance to be recorded before checking
            // that none was.
            Thread.sleep(300);
            idle();
            assertNull(shadowOf(square).getNextStartedActivity());
        } finally {
            // Restores the original client so later tests see the server's own notice answers.
            OkGo.getInstance().setOkHttpClient(client);
        }
    }

    /**
     * Taps a coupon image to show its popup fragment, recreates the activity, and finds the popup
     * restored by the fragment manager with the same coupon, whose detail button opens id 7601.
     */
    @Test
    public void couponPopupKeepsItsCouponWhenTheScreenIsRecreated() throws Exception {
        // Built directly rather than with open because recreate needs the controller; added to
        // opened so it is still torn down.
        ActivityController<CouponSquareActivity> screen = Robolectric.buildActivity(CouponSquareActivity.class, new Intent(app(), CouponSquareActivity.class));
        opened.add(screen);
        RecyclerView coupons = screen.setup().get().findViewById(R.id.recycler);
        waitFor(() -> find(coupons, "满50减10") != null && !text(screen.get(), R.id.count).isEmpty());
        click(row(coupons, "满50减10").findViewById(R.id.img));
        // After recreate, screen.get() returns the new activity instance, so every later lookup
        // goes through it.
        screen.recreate();
        waitFor(() -> find(screen.get().findViewById(R.id.recycler), "满50减10") != null && !text(screen.get(), R.id.count).isEmpty());
        Fragment popup = screen.get().getSupportFragmentManager().findFragmentByTag("");
        click(popup.getView().findViewById(R.id.detail));
        assertEquals("7601", next(screen.get(), MyCouponDetailActivity.class).getStringExtra("id"));
    }

    /**
     * Same check for the coupon pager: after recreate the first page still has its coupons, and
     * its image opens CouponUseActivity with a numeric id.
     */
    @Test
    public void couponPagerKeepsItsCouponsWhenTheScreenIsRecreated() throws Exception {
        ActivityController<CouponActivity> screen = Robolectric.buildActivity(CouponActivity.class, new Intent(app(), CouponActivity.class).putExtra("type", 0));
        opened.add(screen);
        ViewPager pager = screen.setup().get().findViewById(R.id.viewpager);
        waitFor(() -> pager.getAdapter() != null && pager.getChildCount() > 0);
        screen.recreate();
        // The old pager belongs to the destroyed instance, so the new one is looked up again.
        ViewPager again = screen.get().findViewById(R.id.viewpager);
        waitFor(() -> again.getAdapter() != null && again.getChildCount() > 0);
        click(page(again, 0).getView().findViewById(R.id.img));
        assertTrue(next(screen.get(), CouponUseActivity.class).getStringExtra("id").matches("\\d+"));
    }

    /**
     * Type page 1 opens the coupon list for type 1; its waiting page lists one coupon and not
     * another, and using it shows a QR code whose text is the server's write-off URL.
     */
    @Test
    public void myCouponsOfATypeShowTheRedemptionQrOfTheServer() throws Exception {
        MyCouponActivity mine = open(new Intent(app(), MyCouponActivity.class));
        ViewPager types = mine.findViewById(R.id.viewpager);
        waitFor(() -> types.getAdapter() != null && types.getChildCount() > 0);
        click(page(types, 1).getView().findViewById(R.id.layout));
        Intent listIntent = next(mine, MyCouponListActivity.class);
        assertEquals(1, listIntent.getIntExtra("type", -1));
        MyCouponListActivity list = open(listIntent);
        ViewPager states = list.findViewById(R.id.viewpager);
        waitFor(() -> states.getAdapter() != null);
        RecyclerView waiting = page(states, 0).getView().findViewById(R.id.recycler);
        waitFor(() -> find(waiting, "擂茶8折") != null);
        assertNull(find(waiting, "擂茶立减5元"));
        click(row(waiting, "擂茶8折").findViewById(R.id.use_btn));
        CouponUseActivity use = open(next(list, CouponUseActivity.class));
        waitFor(() -> "擂茶8折".equals(text(use, R.id.name)));
        // The QR image is read back from the ImageView's bitmap drawable.
        Bitmap qr = ((BitmapDrawable) ((ImageView) use.findViewById(R.id.qrcode)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // PURE_BARCODE tells ZXing the bitmap holds only the code, so it decodes without searching
        // a larger image for it.
        String code = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels))),
                java.util.Collections.singletonMap(com.google.zxing.DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        // Pattern.quote makes the base URL match literally; only the trailing hexadecimal code may
        // vary.
        assertTrue(code, code.matches(java.util.regex.Pattern.quote(base + "/ibeacon/couponWriteOff?code=") + "[0-9A-F]+"));

        // the merchant scans it after the screen's first poll; a later poll sees the coupon used
        ShadowLog.clear();
        // Clearing first makes the wait see a log from a poll made after this point.
        waitFor(() -> ShadowLog.getLogsForTag(app().getPackageName()).stream().anyMatch(log -> log.msg.contains("ibeaconCouponInfo")));
        // Fetching the URL does what a merchant's scan does and writes the coupon off on the
        // server.
        new java.net.URL(code).openStream().close();
        // The screen moves to the coupon list by itself after its next poll sees the coupon used.
        MyCouponListActivity after = open(nextWhenStarted(use, MyCouponListActivity.class));
        ViewPager usedStates = after.findViewById(R.id.viewpager);
        waitFor(() -> usedStates.getAdapter() != null);
        // Page 1 of the states pager holds used coupons; the test switches there and waits for the
        // coupon.
        usedStates.setCurrentItem(1);
        RecyclerView used = page(usedStates, 1).getView().findViewById(R.id.recycler);
        waitFor(() -> find(used, "擂茶8折") != null);
    }

    /**
     * Opens the beacon screen from the square, runs the BLE service it starts, and feeds a beacon
     * advertisement; each minor selects a shop, one with two offers to claim and one with none.
     */
    @Test
    public void beaconShowsItsOwnShopAndTheCouponsToClaim() throws Exception {
        // Enables the shadow Bluetooth adapter before the square opens.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        CouponSquareActivity square = open(new Intent(app(), CouponSquareActivity.class));
        click(square.findViewById(R.id.ble));
        CouponBleDetailActivity shop = open(next(square, CouponBleDetailActivity.class));
        // The service intent is read from the application shadow, where services started by the
        // detail screen are recorded.
        Intent scanning = shadowOf(app()).getNextStartedService();
        assertEquals(BleService.class.getName(), scanning.getComponent().getClassName());
        // Robolectric records started services without running them, so the test builds BleService
        // and calls startCommand itself before seeBeacon reaches the adapter's scan callbacks.
        Robolectric.buildService(BleService.class, scanning).create().startCommand(0, 1);
        seeBeacon(1);
        ViewPager offers = shop.findViewById(R.id.viewpager);
        waitFor(() -> offers.getAdapter() != null);
        assertEquals("果园直营店", text(shop, R.id.name));
        assertEquals(2, offers.getAdapter().getCount());
        // An extra idle lets the pager settle on its current page before that page's fragment is
        // fetched.
        idle();
        click(page(offers, offers.getCurrentItem()).getView().findViewById(R.id.get));
        waitFor(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));

        // another shop's beacon shows that shop, which has no coupons to claim
        click(square.findViewById(R.id.ble));
        CouponBleDetailActivity other = open(next(square, CouponBleDetailActivity.class));
        // The second advertisement goes to the same service, which was never stopped.
        seeBeacon(2);
        ViewPager none = other.findViewById(R.id.viewpager);
        waitFor(() -> none.getAdapter() != null);
        assertEquals("客家茶坊", text(other, R.id.name));
        assertEquals(0, none.getAdapter().getCount());
    }

    /** Opens the filter tab and picks its option at the position. */
    private static void pickFilter(View tab, int position) {
        // The tab's popup content holds the option ListView as its first child; performItemClick
        // with the position as both position and id picks the option, and idle lets the filter
        // change run.
        click(tab);
        ListView options = (ListView) ((ViewGroup) shadowOf(app()).getLatestPopupWindow().getContentView()).getChildAt(0);
        options.performItemClick(null, position, position);
        idle();
    }

    /** An iBeacon advertisement of the minor: flags, Apple's iBeacon header, the UUID, major 10001, the minor, power. */
    private static void seeBeacon(int minor) {
        // The minor fills only the low byte, after a fixed zero high byte, so values 0 to 255 are
        // sent as given and larger ones keep only their low eight bits.
        byte[] advert = {0x02, 0x01, 0x06, 0x1A, (byte) 0xFF, 0x4C, 0x00, 0x02, 0x15,
                (byte) 0xB9, 0x40, 0x7F, 0x30, (byte) 0xF5, (byte) 0xF8, 0x46, 0x6E, (byte) 0xAF, (byte) 0xF9, 0x25, 0x55, 0x6B, 0x57, (byte) 0xFE, 0x6D,
                0x27, 0x11, 0x00, (byte) minor, (byte) 0xC5};
        // One fixed device address serves every call, so both shops' beacons come from the same
        // device.
        BluetoothDevice beacon = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
        // Each registered scan callback gets the same record with RSSI -59, called on the test's
        // thread.
        for (BluetoothAdapter.LeScanCallback scan : shadowOf(BluetoothAdapter.getDefaultAdapter()).getLeScanCallbacks()) {
            scan.onLeScan(beacon, -59, advert);
        }
    }

    /**
     * Gives coupon 7702 away by phone from TransformActivity, then checks that the type 0 coupons
     * no longer list it while another coupon is still there.
     */
    @Test
    public void givingACouponAwayTakesItOutOfMyCoupons() throws Exception {
        TransformActivity give = open(new Intent(app(), TransformActivity.class)
                .putExtra("info", "{\"id\":\"7702\",\"name\":\"果园满30减5\",\"discount\":\"5元\",\"code\":\"type1\"}"));
        assertEquals("果园满30减5", text(give, R.id.name));
        ((TextView) give.findViewById(R.id.phone)).setText("13900000000");
        click(give.findViewById(R.id.conform));
        // Waits for the latest dialog to close, which follows the transfer's answer.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        MyCouponListActivity list = open(new Intent(app(), MyCouponListActivity.class).putExtra("type", 0).putExtra("num", "1"));
        ViewPager states = list.findViewById(R.id.viewpager);
        waitFor(() -> states.getAdapter() != null);
        RecyclerView waiting = page(states, 0).getView().findViewById(R.id.recycler);
        waitFor(() -> find(waiting, "擂茶立减5元") != null);
        assertNull(find(waiting, "果园满30减5"));
    }

    /** A coupon picked at checkout lowers what the order is due; another one replaces it, and the order is paid at that amount. */
    @Test
    public void checkoutCouponLowersTheAmountDue() throws Exception {
        // Order DD5001 owes 116.00 before any coupon.
        OrderDetailActivity order = open(new Intent(app(), OrderDetailActivity.class).putExtra("type", "0").putExtra("orderId", "DD5001"));
        RecyclerView cells = order.findViewById(R.id.content).findViewById(R.id.recycler);
        waitFor(() -> find(cells, "应付:￥116.00") != null);
        click(coupons(order).findViewById(R.id.btn));
        // No wait: the list refuses the confirm until a coupon is ticked.
        assertEquals("请先勾选优惠券", ShadowToast.getTextOfLatestToast());
        useCoupon(order, "满100元减20元");
        // 116.00 less 20 gives 96.00.
        waitFor(() -> find(cells, "应付:￥96.00") != null && "20.00".equals(text(order, R.id.yhprice)));
        useCoupon(order, "满80元减15元");
        // The second coupon replaces the first rather than adding to it: 116.00 less 15 gives
        // 101.00, not 96.00 less 15.
        waitFor(() -> find(cells, "应付:￥101.00") != null && "15.00".equals(text(order, R.id.yhprice)));

        // the unpaid order's pay screen asks for that amount
        MyOrderActivity unpaid = open(new Intent(app(), MyOrderActivity.class).putExtra("state", "10"));
        ViewPager states = unpaid.findViewById(R.id.viewpager);
        waitFor(() -> states.getAdapter() != null);
        RecyclerView orders = page(states, states.getCurrentItem()).getView().findViewById(R.id.recycler);
        waitFor(() -> find(orders, "脐橙礼盒") != null);
        click(row(orders, "脐橙礼盒").findViewById(R.id.paymoney));
        PayCenterActivity pay = open(nextWhenStarted(unpaid, PayCenterActivity.class));
        // The pay center asks for 101.00, the amount left after the second coupon.
        waitFor(() -> "支付101.00元".equals(text(pay, R.id.paybutton)));
    }

    /** The order's coupon list, opened from its coupon cell. */
    private PayCouponListActivity coupons(OrderDetailActivity order) {
        // Each call opens a fresh list from cell81 and checks it was handed this order's id.
        click(order.findViewById(R.id.cell81));
        Intent chosen = next(order, PayCouponListActivity.class);
        assertEquals("DD5001", chosen.getStringExtra("orderId"));
        return open(chosen);
    }

    /** Picks the coupon in the order's coupon list and uses it; the list closes. */
    private void useCoupon(OrderDetailActivity order, String coupon) throws Exception {
        PayCouponListActivity coupons = coupons(order);
        RecyclerView list = coupons.findViewById(R.id.content).findViewById(R.id.recycler);
        waitFor(() -> find(list, coupon) != null);
        // Ticking cell78 selects the coupon; the list's btn then applies it and the list finishes.
        click(row(list, coupon).findViewById(R.id.cell78));
        click(coupons.findViewById(R.id.btn));
        // The order screen recalculates after the list closes; the caller waits for the new
        // amount.
        waitFor(coupons::isFinishing);
    }

    /**
     * Account 1001 grabs the item into a seckill order with its saved address and reaches a 40.00
     * payment; account 1002, with no address, sees an empty address and is sent to add one.
     */
    @Test
    public void flashSaleItemIsGrabbedIntoASeckillOrder() throws Exception {
        SeckillListActivity sale = open(new Intent(app(), SeckillListActivity.class));
        RecyclerView items = sale.findViewById(R.id.recycler);
        waitFor(() -> find(items, "脐橙特价") != null);
        click(row(items, "脐橙特价"));
        SeckillDetailActivity item = open(next(sale, SeckillDetailActivity.class));
        // The grab button text appears only once the detail has loaded.
        waitFor(() -> "立即抢购".equals(text(item, R.id.state)));
        assertEquals("脐橙特价", text(item, R.id.name));
        click(item.findViewById(R.id.state));
        Intent order = next(item, ConformOrderActivity.class);
        assertTrue(order.getBooleanExtra("ifSeckill", false));
        // The data extra carries the item as text for the confirm screen.
        assertTrue(order.getStringExtra("data"), order.getStringExtra("data").contains("脐橙特价"));
        ConformOrderActivity confirm = open(order);
        waitFor(() -> "送货至: 江西省 赣州市 章贡区 文清路1号".equals(text(confirm, R.id.address_tv)));
        click(confirm.findViewById(R.id.submit));
        Intent pay = nextWhenStarted(confirm, PayCenterActivity.class);
        PayCenterActivity center = open(pay);
        waitFor(() -> "支付40.00元".equals(text(center, R.id.paybutton)));

        // The same order intent is opened again after switching accounts.
        logInAs("1002", "13800000002");
        ConformOrderActivity noAddress = open(order);
        waitFor(() -> "送货至: ".equals(text(noAddress, R.id.address_tv)));
        // The address cell is the first child of the first row in the confirm list.
        click(((ViewGroup) ((RecyclerView) noAddress.findViewById(R.id.recycler)).getChildAt(0)).getChildAt(0));
        next(noAddress, UserAddressActivity.class);
    }

    /**
     * Builds the stored account from krtNo, e.g. "1003" gives token "token-1003", imId "im1003"
     * and krtNo 1003 as a JSON number; unlike logIn it sets no nickname.
     */
    private void logInAs(String krtNo, String phone) {
        new AppPreferences(app()).saveUser("{\"token\":\"token-" + krtNo + "\",\"userVo\":{\"krtNo\":" + krtNo
                + ",\"imId\":\"im" + krtNo + "\",\"type\":\"prod\",\"phone\":\"" + phone + "\"}}");
    }

    /** The year-card tab, with the account of krtNo logged in. */
    private MapActivity yearCardTabOf(String krtNo, String phone) {
        // Logging in before the tab is hosted makes the tab's first requests use that account.
        logInAs(krtNo, phone);
        return host(new YearCardFragment());
    }

    /** Renews a card with an activation code, in the dialog its renew button opens. */
    private static void renew(View button, String code) {
        // The dialog's second radio option is picked before the code is typed and confirmed.
        click(button);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((ViewGroup) dialog.findViewById(R.id.radiogroup)).getChildAt(1).performClick();
        ((TextView) dialog.findViewById(R.id.input)).setText(code);
        click(dialog.findViewById(R.id.conform));
    }

    /** Applies for the discount with the holder's card, picked in the list the apply button opens; what that opens. */
    private static Intent applyWithCardOf(DiscountActivity discount, String holder) throws Exception {
        // The card list loads inside the picker dialog; the holder's row is tapped, then commit
        // sends the application and UseSuccessActivity follows once it answers.
        click(discount.findViewById(R.id.apply));
        Dialog pick = ShadowDialog.getLatestDialog();
        RecyclerView cards = pick.findViewById(R.id.recycler);
        waitFor(() -> find(cards, holder) != null);
        click(row(cards, holder));
        click(pick.findViewById(R.id.commit));
        return nextWhenStarted(discount, UseSuccessActivity.class);
    }

    /** Taps the pay button and sees the pay request handed to WeChat; the screen waits for WeChat's answer. */
    private static void paysWithWeChat(Activity screen, int button) throws Exception {
        // Clearing logs first means only a log caused by this tap satisfies the wait.
        ShadowLog.clear();
        click(screen.findViewById(button));
        // The WeChat SDK logs under this tag when it is handed a request, which is the test's only
        // sign that payment was requested.
        waitFor(() -> !ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").isEmpty());
        // The screen stays open waiting for WeChat's answer, which never comes in tests.
        assertFalse(screen.isFinishing());
    }

    /**
     * Opens the card list for the current account from the tab, waiting until card GZ20190002 is
     * listed so the list has loaded.
     */
    private YearCardListActivity myYearCards() throws Exception {
        MapActivity host = host(new YearCardFragment());
        click(host.findViewById(R.id.myCard_tv));
        YearCardListActivity cards = open(next(host, YearCardListActivity.class));
        waitFor(() -> find((RecyclerView) cards.findViewById(R.id.recycler), "GZ20190002") != null);
        return cards;
    }

    /** What QRCodeActivity opens for a code its camera decodes. */
    private Intent scan(String code) throws Exception {
        // The camera permission is granted first so the scanner goes straight to its preview.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        QRCodeActivity scanner = open(new Intent(app(), QRCodeActivity.class));
        // Robolectric gives no window focus by itself; the scanner is handed it, and the looper
        // idled, before the preview delivers the code.
        scanner.onWindowFocusChanged(true);
        idle();
        ((CameraPreview) scanner.findViewById(R.id.capture_preview)).deliverResult(code);
        // The scanner's next start may follow a request, so the test waits for it, then consumes
        // the intent without opening it.
        waitFor(() -> shadowOf(scanner).peekNextStartedActivity() != null);
        return shadowOf(scanner).getNextStartedActivity();
    }

    /** A tab fragment in the app's own fragment host. */
    private MapActivity host(Fragment tab) {
        // MapActivity is the host; commitNow swaps its content container for the tab at once, and
        // idle lets the tab's first posted work run.
        MapActivity host = open(new Intent(app(), MapActivity.class));
        host.getSupportFragmentManager().beginTransaction().replace(R.id.content, tab).commitNow();
        idle();
        return host;
    }

    /**
     * The class is taken from the intent's component, so every intent passed in must name an
     * explicit activity class; a missing class fails the test as an assertion.
     */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T open(Intent intent) {
        try {
            ActivityController<T> screen = Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
            opened.add(screen);
            // setup takes the activity through create, start, postCreate, resume and visible
            // before idle runs its posted work.
            T activity = screen.setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The fragment the pager shows on page i. */
    private static Fragment page(ViewPager pager, int i) {
        // instantiateItem returns the page's fragment, adding it when needed; finishUpdate ends
        // that update so a fragment adapter commits its transaction and the fragment's view
        // exists.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, i);
        pager.getAdapter().finishUpdate(pager);
        return page;
    }

    private static Intent next(Activity from, Class<?> screen) {
        // Idling first lets any start posted to the looper happen; getNextStartedActivity removes
        // the intent, so two calls return two different starts.
        idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        // The started screen must be exactly the expected class.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static Intent nextWhenStarted(Activity from, Class<?> screen) throws Exception {
        // peek only looks, so the intent is still there for next to consume and check.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, screen);
    }

    private static String text(Activity screen, int id) {
        // The view must exist and be a TextView, or the cast or call fails the test.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The direct child of the list that shows the text. */
    private static View row(ViewGroup list, String text) {
        // Fails the test, naming the text, when no child shows it.
        View row = find(list, text);
        assertNotNull("no row shows " + text, row);
        return row;
    }

    /** The child of the list that shows the text; a RecyclerView is scrolled through, as a user would. */
    private static View find(ViewGroup list, String text) {
        // Only a RecyclerView with an adapter is scrolled; for any other group items is zero and
        // only the starting pass runs.
        int items = list instanceof RecyclerView && ((RecyclerView) list).getAdapter() != null ? ((RecyclerView) list).getAdapter().getItemCount() : 0;
        // Item -1 is the pass over the children shown now, without scrolling; a list of three
        // items is then scrolled to 0, 1 and 2, four passes in all.
        for (int item = -1; item < items; item++) {
            if (item >= 0) {
                ((RecyclerView) list).scrollToPosition(item);
                idle();
            }
            for (int i = 0; i < list.getChildCount(); i++) {
                // Returns the direct child that shows the text, valid at the scroll position where
                // it was found.
                if (shows(list.getChildAt(i), text)) return list.getChildAt(i);
            }
        }
        return null;
    }

    private static boolean shows(View view, String text) {
        // A view that is not VISIBLE, and everything under it, never counts.
        if (view.getVisibility() != View.VISIBLE) return false;
        // Matching is by substring, so a search text also matches a longer text that contains it.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** A tap; ButterKnife takes the next one only after the main looper has run. */
    private static void click(View view) {
        // performClick returns true only when a click listener ran, so tapping a view without one
        // fails the test.
        assertTrue(view.performClick());
        idle();
    }

    private static void idle() {
        // Runs the main looper's tasks due within 20 ms of looper time, advancing its clock by
        // that much.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Idles the main looper until the condition holds, as HTTP answers arrive from other threads. */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // The deadline is five seconds of real time; each round idles, checks, then sleeps 20 ms,
        // so a condition true on the third check returns after two sleeps.
        for (long end = System.currentTimeMillis() + 5000; ; Thread.sleep(20)) {
            idle();
            if (condition.call()) return;
            // The condition is checked before the deadline is, so one that turns true just at the
            // end still passes.
            assertTrue("timed out", System.currentTimeMillis() < end);
        }
    }
}
