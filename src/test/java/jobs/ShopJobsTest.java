/*
 * Runs the shop's flows under Robolectric against the local server: goods lists and details, cart,
 * order confirmation, payment, orders, after-sales, reviews, collections, addresses, hotel
 * bookings and shuttle tickets. Most tests open a screen through open, which names the class on
 * the intent and runs it to resumed, then act with click and poll with waitFor, whose idles let
 * server answers reach the views. Screens a click starts are taken from the started-activity queue
 * by waitForStart and opened in turn, so a flow crosses screens as the app would. Before each test
 * the seeded user is stored and the cart emptied; helpers find views by exact text and climb to
 * their list rows.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.willy.ratingbar.BaseRatingBar;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.activity.WebViewActivity;
import krt.wid.tour_gz.activity.book.HotelDetailActivity;
import krt.wid.tour_gz.activity.book.MyBookActivity;
import krt.wid.tour_gz.activity.buyflow.AfterSaleDetailActivity;
import krt.wid.tour_gz.activity.buyflow.ApplyAfterSaleActivity;
import krt.wid.tour_gz.activity.buyflow.ConformOrderActivity;
import krt.wid.tour_gz.activity.buyflow.NewAddEvaluateActivity;
import krt.wid.tour_gz.activity.buyflow.NewOrderDetailActivity;
import krt.wid.tour_gz.activity.buyflow.PayCenterActivity;
import krt.wid.tour_gz.activity.directtrain.DirectTrainActivity;
import krt.wid.tour_gz.activity.directtrain.SubmitOrderActivity;
import krt.wid.tour_gz.activity.directtrain.TrainDetailActivity;
import krt.wid.tour_gz.activity.gift.GiftActivity;
import krt.wid.tour_gz.activity.gift.GiftListActivity;
import krt.wid.tour_gz.activity.goods.FuncDetailActivity;
import krt.wid.tour_gz.activity.goods.FuncListActivity;
import krt.wid.tour_gz.activity.goods.ShopCartActivity;
import krt.wid.tour_gz.activity.mine.EditMyAddressActivity;
import krt.wid.tour_gz.activity.mine.MyCollectActivity;
import krt.wid.tour_gz.activity.mine.MyEvaluateActivity;
import krt.wid.tour_gz.activity.mine.MyOrderActivity;
import krt.wid.tour_gz.activity.mine.UserAddressActivity;
import krt.wid.tour_gz.activity.order.OrderActivity;
import krt.wid.tour_gz.activity.order.OrderDetailActivity;
import krt.wid.tour_gz.base.App;
import krt.wid.tour_gz.bean.GoodItem;
import krt.wid.tour_gz.bean.ShopCartBean;
import krt.wid.tour_gz.fragment.MyCollectFragment;
import krt.wid.tour_gz.fragment.NewOrderFragment;
import krt.wid.tour_gz.wxapi.WXPayEntryActivity;
import server.LocationRelay;
import server.Server;
import unnamed.AppPreferences;
import unnamed.JsonUtils;

/**
 * The shop's jobs as a user runs them against the server stand-in: each starts at the screen the
 * app's own callers open, with their extras, logged in as the seeded user. A tall screen lets
 * each list lay out all its rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class ShopJobsTest {

    /**
     * The user logIn stores before each test, member 1001 with token-1001.
     */
    private static final String USER = "{\"token\":\"token-1001\",\"userVo\":{\"krtNo\":1001,\"imId\":\"im1001\","
            + "\"type\":\"prod\",\"nickname\":\"游客\",\"phone\":\"13800000000\"}}";
    /**
     * A second member, 1002, switched to mid-test to show that collections, specs and reviews seen
     * depend on the user.
     */
    private static final String OTHER_USER = "{\"token\":\"token-1002\",\"userVo\":{\"krtNo\":1002,\"imId\":\"im1002\","
            + "\"type\":\"prod\",\"nickname\":\"小李\",\"phone\":\"13800000002\"}}";
    /**
     * The application's settings, used to store the user and to seed or read the cart as JSON.
     */
    private AppPreferences prefs;

    @BeforeClass
    public static void pointAtThisMachine() throws Exception {
        // Set once for the class, before any screen opens.
        System.setProperty("tour.server", Server.start());
        System.setProperty("tour.relay", LocationRelay.start());
    }

    @Before
    public void logIn() {
        prefs = ((App) RuntimeEnvironment.getApplication()).getSettings();
        prefs.saveUser(USER);
        // An empty cart string keeps goods added by earlier tests out of totals and orders.
        prefs.setCart("");
    }

    /** A goods list opened by the home feed's jump sorts by the order and narrows to the class the filter picks; a gift cell lists the gifts it names. */
    @Test
    public void goodsListNarrowsToTheChosenClass() throws Exception {
        // The extras are those a home-feed jump passes: type queryGoodsList, typekey gift, area
        // code 360700 and the title.
        FuncListActivity list = open(FuncListActivity.class, new Intent().putExtra("typekey", "gift")
                .putExtra("type", "queryGoodsList").putExtra("code", "360700").putExtra("title", "特产"));
        waitFor("goods", () -> text(list, "擂茶") != null && text(list, "脐橙礼盒") != null);
        // before compares screen positions, so the default order is checked by 脐橙果酒 standing ahead
        // of 擂茶.
        assertTrue("newest first", before(list, "脐橙果酒", "擂茶"));
        ViewGroup tabs = list.findViewById(R.id.expandpop);
        // The filter bar has two tabs: 0 narrows by class and 1 sets the order; each click opens a
        // popup list, and pickFilter takes its item 1.
        waitFor("filter tabs", () -> tabs.getChildCount() == 2);
        click(tabs.getChildAt(1));
        pickFilter(1);
        // Item 1 of the order tab puts 擂茶 ahead of 脐橙果酒.
        waitFor("cheapest first", () -> text(list, "脐橙果酒") != null && before(list, "擂茶", "脐橙果酒"));
        click(tabs.getChildAt(0));
        pickFilter(1);
        // Item 1 of the class tab keeps fruit only, drops 擂茶 and renames the tab 水果.
        waitFor("only fruit", () -> text(list, "擂茶") == null && text(list, "脐橙礼盒") != null);
        assertEquals("水果", ((TextView) tabs.getChildAt(0)).getText().toString());

        // each gift cell lists the gifts it names
        GiftActivity gifts = open(GiftActivity.class, new Intent());
        RecyclerView cells = gifts.findViewById(R.id.recycler);
        // Both cells must be laid out as children, since each is clicked by index.
        waitFor("gift cells", () -> cells.getChildCount() == 2);
        // Per cell: the header expected, two gifts that must be listed, and one that must not.
        String[][] named = {{"赣南好礼", "脐橙礼盒", "擂茶", "客家米酒"}, {"赣南佳酿", "客家米酒", "脐橙果酒", "擂茶"}};
        for (int i = 0; i < named.length; i++) {
            String[] cell = named[i];
            // Clicking a cell's image starts GiftListActivity; its intent is taken from the queue
            // and opened.
            click(cells.getChildAt(i).findViewById(R.id.img));
            GiftListActivity giftList = open(GiftListActivity.class, waitForStart(gifts));
            waitFor(cell[0], () -> text(giftList, cell[0]) != null && text(giftList, cell[1]) != null && text(giftList, cell[2]) != null);
            assertNull(text(giftList, cell[3]));
        }
    }

    /** A goods detail is collected and shared, a spec picked in the dialog goes to the cart, and its shop lists the shop's goods; collections, specs and shops are each user's and goods' own. */
    @Test
    public void goodsDetailCollectsAndPutsTheChosenSpecInTheCart() throws Exception {
        FuncDetailActivity detail = open(FuncDetailActivity.class, goodsDetail("2001", "脐橙礼盒"));
        TextView collect = detail.findViewById(R.id.collect_tv);
        // The goods field, read by reflection, turning non-null marks the detail as loaded before
        // the collect tap.
        waitFor("detail", () -> detail.findViewById(R.id.collect_img) != null && readField(detail, "goods") != null);
        click(detail.findViewById(R.id.collect_layout));
        waitFor("collected", () -> collect.getText().toString().equals("已收藏"));
        // A fresh screen for the same goods opens already collected, so the collection is kept
        // beyond the first screen.
        FuncDetailActivity reopened = open(FuncDetailActivity.class, goodsDetail("2001", "脐橙礼盒"));
        TextView reopenedCollect = reopened.findViewById(R.id.collect_tv);
        waitFor("still collected", () -> reopenedCollect.getText().toString().equals("已收藏"));
        // right_img on the first screen opens the share sheet as the latest dialog.
        click(detail.findViewById(R.id.right_img));
        assertTrue("the share sheet opens", ShadowDialog.getLatestDialog().isShowing());

        // The cart button opens the spec dialog; its specs arrive later, so the test waits for
        // 10斤装 before picking it.
        click(detail.findViewById(R.id.cart_btn));
        Dialog spec = ShadowDialog.getLatestDialog();
        waitFor("specs", () -> text(spec.getWindow().getDecorView(), "10斤装") != null);
        click(text(spec.getWindow().getDecorView(), "10斤装"));
        click(text(spec.getWindow().getDecorView(), "加入购物车"));
        idle();
        assertEquals("已加入购物车", ShadowToast.getTextOfLatestToast());
        // The cart is stored as JSON of shop groups; the first group's first item must be goods
        // 2001 with the picked spec and its price 98.00.
        GoodItem item = JsonUtils.parseArray(prefs.getCart(), ShopCartBean.class).get(0).getList().get(0);
        assertEquals("2001", item.getGoodid());
        assertEquals("10斤装", item.getGspname());
        assertEquals("98.00", item.getGoodprice());

        // dp_layout starts a FuncDetailActivity for the shop, which lists 客家米酒 but not 擂茶.
        click(detail.findViewById(R.id.dp_layout));
        FuncDetailActivity shop = open(FuncDetailActivity.class, waitForStart(detail));
        waitFor("the shop's goods", () -> text(shop, "客家米酒") != null);
        assertNull(text(shop, "擂茶"));

        // for another user the goods is not collected; another goods has its own specs and shop
        prefs.saveUser(OTHER_USER);
        // saveUser swaps the logged-in member; the same goods then opens with collect_img not
        // selected.
        FuncDetailActivity again = open(FuncDetailActivity.class, goodsDetail("2001", "脐橙礼盒"));
        waitFor("detail", () -> readField(again, "goods") != null);
        assertFalse(again.findViewById(R.id.collect_img).isSelected());
        // Goods 2003 shows 礼盒 and not 10斤装, and its dialog is dismissed before its shop is opened.
        FuncDetailActivity tea = open(FuncDetailActivity.class, goodsDetail("2003", "擂茶"));
        waitFor("detail", () -> readField(tea, "goods") != null);
        click(tea.findViewById(R.id.cart_btn));
        View teaSpecs = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        waitFor("its specs", () -> text(teaSpecs, "礼盒") != null);
        assertNull(text(teaSpecs, "10斤装"));
        ShadowDialog.getLatestDialog().dismiss();
        click(tea.findViewById(R.id.dp_layout));
        FuncDetailActivity teaShop = open(FuncDetailActivity.class, waitForStart(tea));
        waitFor("its shop's goods", () -> text(teaShop, "擂茶") != null);
        assertNull(text(teaShop, "脐橙礼盒"));
    }

    /** The cart totals the ticked goods, drops a deleted one and leads to the order. */
    @Test
    public void cartTotalsTickedGoodsAndDeletes() throws Exception {
        // Seeds two ticked goods: 2 × 58.00 + 1 × 25.00 = 141.0, the total shown as soon as the
        // cart opens.
        addToCart("2001", "脐橙礼盒", "58.00", 2, "3001", true);
        addToCart("2003", "擂茶", "25.00", 1, "3002", true);
        ShopCartActivity cart = open(ShopCartActivity.class, new Intent());
        TextView price = cart.findViewById(R.id.price);
        assertEquals("合计 : ￥ 141.0 元", price.getText().toString());
        waitFor("cart rows", () -> text(cart, "擂茶") != null);
        // Unticking 擂茶 takes its 25.00 off: 141.0 − 25.0 = 116.0.
        click(row(text(cart, "擂茶")).findViewById(R.id.state_img));
        idle();
        assertEquals("合计 : ￥ 116.0 元", price.getText().toString());
        // Deleting the row removes it from the screen and its shop group, 3002, from the stored
        // cart, leaving one group.
        click(row(text(cart, "擂茶")).findViewById(R.id.btnDelete));
        idle();
        assertNull(text(cart, "擂茶"));
        assertEquals(1, JsonUtils.parseArray(prefs.getCart(), ShopCartBean.class).size());
        click(cart.findViewById(R.id.submit));
        assertEquals(ConformOrderActivity.class.getName(), shadowOf(cart).getNextStartedActivity().getComponent().getClassName());
    }

    /** On a large screen the ticked goods become an order QR to scan instead. */
    @Test
    @Config(qualifiers = "+large")
    public void largeScreenCartShowsTheOrderAsAQr() throws Exception {
        // On a large screen submit adds a fragment tagged qr to the platform fragment manager.
        addToCart("2003", "擂茶", "25.00", 1, "3002", true);
        ShopCartActivity cart = open(ShopCartActivity.class, new Intent());
        click(cart.findViewById(R.id.submit));
        View qr = cart.getFragmentManager().findFragmentByTag("qr").getView();
        Bitmap image = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.img)).getDrawable()).getBitmap();
        // The bitmap's ARGB pixels are fed to the QR reader; the decoded text must match the
        // pattern on the next line, a fixed address with a hex query.
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        String code = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)))).getText();
        assertTrue(code, code.matches("http://www\\.tour-portal\\.example/wxweb/weixin/qrcode\\?[0-9A-Fa-f]+"));
    }

    /** The order QR is still there when the screen is recreated, as on turning the device. */
    @Test
    @Config(qualifiers = "+large")
    public void orderQrOutlivesTheScreenBeingRecreated() throws Exception {
        addToCart("2003", "擂茶", "25.00", 1, "3002", true);
        // The controller is built directly so recreate can replace the activity with a new
        // instance, as on rotation.
        ActivityController<ShopCartActivity> cart = Robolectric.buildActivity(ShopCartActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShopCartActivity.class)).setup();
        idle();
        click(cart.get().findViewById(R.id.submit));
        cart.recreate();
        idle();
        // cart.get() now returns the new instance, whose qr fragment must still hold an image.
        ImageView qr = cart.get().getFragmentManager().findFragmentByTag("qr").getView().findViewById(R.id.img);
        assertNotNull(qr.getDrawable());
    }

    /** Confirming the ticked goods at the default address places the order and opens payment. */
    @Test
    public void confirmedOrderIsPlacedAndOpensPayment() throws Exception {
        // Only the ticked 擂茶 counts: 2 × 25.00 = 50.0, while the unticked 客家米酒 stays out.
        addToCart("2003", "擂茶", "25.00", 2, "3002", true);
        addToCart("2002", "客家米酒", "36.00", 1, "3001", false);
        ConformOrderActivity confirm = open(ConformOrderActivity.class, new Intent());
        // Waits for the default address, shown as 收货人: 游客, and the 快递 freight option.
        waitFor("address and freight", () -> text(confirm, "收货人: 游客") != null && text(confirm, "快递") != null);
        assertEquals("￥50.0", ((TextView) confirm.findViewById(R.id.price)).getText().toString());
        click(confirm.findViewById(R.id.submit));
        // Placing the order starts payment with an order code beginning with DD.
        Intent pay = waitForStart(confirm);
        assertEquals(PayCenterActivity.class.getName(), pay.getComponent().getClassName());
        assertTrue(pay.getStringExtra("orderCode").startsWith("DD"));
        // Ordered goods leave the cart; the unticked one remains as its only item.
        List<ShopCartBean> left = JsonUtils.parseArray(prefs.getCart(), ShopCartBean.class);
        assertEquals("客家米酒", left.get(0).getList().get(0).getGoodname());
        assertEquals(1, left.get(0).getList().size());
    }

    /** The pay screen shows the unpaid order and hands WeChat Pay the server's pay request. */
    @Test
    public void payCenterShowsTheOrderAndRequestsWeChatPay() throws Exception {
        // orderType 0, type 0 and the order code are the extras the pay screen opens with; the
        // button shows the amount once the order loads.
        PayCenterActivity pay = open(PayCenterActivity.class, new Intent().putExtra("orderType", "0")
                .putExtra("orderCode", "DD5001").putExtra("type", "0"));
        TextView button = pay.findViewById(R.id.paybutton);
        waitFor("order", () -> button.getText().toString().equals("支付116.00元"));
        assertEquals("订单编号:DD5001", ((TextView) pay.findViewById(R.id.ordernumber)).getText().toString());
        // detailframe toggles the agreement: after the first tap paying is refused, after the
        // second it goes ahead.
        click(pay.findViewById(R.id.detailframe));
        click(button);
        assertEquals("请先阅读并同意合同协议!", ShadowToast.getTextOfLatestToast());
        click(pay.findViewById(R.id.detailframe));
        // Clearing the log makes the next check see only entries written for this request under
        // the WeChat SDK's tag.
        ShadowLog.clear();
        click(button);
        waitFor("pay request handed to WeChat", () -> !ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").isEmpty());
        assertFalse("unpaid: the screen waits for WeChat's answer", pay.isFinishing());
        // A failed answer shows 支付失败 and keeps the screen; only the successful one closes it.
        weChatPays(BaseResp.ErrCode.ERR_COMM);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());
        weChatPays(BaseResp.ErrCode.ERR_OK);
        assertTrue("paid: the screen closes", pay.isFinishing());
    }

    /** My orders by status: logistics, confirm receipt, cancel and the write-off code. */
    @Test
    public void myOrdersByStatusConfirmCancelAndWriteOff() throws Exception {
        // state 30 opens the orders list at that status; waitForOrderRow finds the row in the
        // NewOrderFragment whose state argument is 30.
        MyOrderActivity orders = open(MyOrderActivity.class, new Intent().putExtra("state", "30"));
        View shipped = waitForOrderRow(orders, 30, "客家米酒");
        // On a shipped order the cancel button opens logistics for DD5002 in a web screen.
        click(shipped.findViewById(R.id.cancel));
        Intent web = waitForStart(orders);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("static_logistics.html?order=DD5002"));
        // The paymoney button confirms receipt once the dialog's positive button is pressed; the
        // order then leaves tab 30 and shows under 40.
        click(shipped.findViewById(R.id.paymoney));
        clickPositive();
        waitFor("received order moves on", () -> orderRow(orders, 30, "客家米酒") == null && orderRow(orders, 40, "客家米酒") != null);

        // Opened with the extras the list passes; with a write code, paymoney shows a dialog
        // holding the QR view.
        NewOrderDetailActivity detail = open(NewOrderDetailActivity.class, new Intent().putExtra("orderCode", "DD5003")
                .putExtra("goodsChoiceType", "1").putExtra("orderStatus", "20").putExtra("writeCode", "836201")
                .putExtra("shopname", "客家茶坊").putExtra("shopphone", "0000-0000000"));
        waitFor("detail", () -> text(detail, "订单编号:DD5003") != null);
        click(detail.findViewById(R.id.paymoney));
        waitFor("write-off QR", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.qr) != null);

        // An unpaid order under state 10 is cancelled through the positive button; success shows
        // the toast and removes the row.
        MyOrderActivity unpaid = open(MyOrderActivity.class, new Intent().putExtra("state", "10"));
        click(waitForOrderRow(unpaid, 10, "脐橙礼盒").findViewById(R.id.cancel));
        clickPositive();
        waitFor("cancelled", () -> "取消订单成功".equals(ShadowToast.getTextOfLatestToast()) && orderRow(unpaid, 10, "脐橙礼盒") == null);
    }

    /** A return is applied for with a reason, a note and a photo, and followed in its detail. */
    @Test
    public void afterSaleIsAppliedForAndFollowed() throws Exception {
        // Both permissions are granted up front so picking a photo does not stop at a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // ggid 5104 names the bought item; the form states at most 2 can be returned.
        ApplyAfterSaleActivity apply = open(ApplyAfterSaleActivity.class, new Intent().putExtra("ggid", "5104"));
        waitFor("goods", () -> text(apply, "最多可退2件") != null);
        // The reason field opens a popup list; tapping the row writes that reason into the reason
        // view.
        click(apply.findViewById(R.id.tkyy_rel));
        View reasons = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        waitFor("reasons", () -> text(reasons, "商品质量问题") != null);
        click(row(text(reasons, "商品质量问题")));
        assertEquals("商品质量问题", ((TextView) apply.findViewById(R.id.reason)).getText().toString());
        // Saving without a photo is refused with the toast.
        click(apply.findViewById(R.id.save));
        assertEquals("请至少上传一张凭证", ShadowToast.getTextOfLatestToast());
        ((EditText) apply.findViewById(R.id.tksm)).setText("果子压坏了\n箱子也破了");
        idle();
        // Tapping the first image slot starts a picker; the test answers that start with RESULT_OK
        // and the Uri of a three-byte file in the cache.
        click(((RecyclerView) apply.findViewById(R.id.recycler)).getChildAt(0).findViewById(R.id.img));
        File photo = new File(apply.getCacheDir(), "damage.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        shadowOf(apply).receiveResult(shadowOf(apply).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // With a photo, saving submits and shows a dialog with the success text.
        click(apply.findViewById(R.id.save));
        waitFor("submitted", () -> text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "提交成功,平台承诺将在5个工作日内完成售后工作,谢谢合作!") != null);
        // Its positive button starts OrderActivity, opened from the queue; the return's row sits
        // in the fragment whose state argument is -1.
        clickPositive();
        OrderActivity afterSales = open(OrderActivity.class, shadowOf(apply).getNextStartedActivity());
        click(waitForOrderRow(afterSales, -1, "擂茶").findViewById(R.id.linear));
        AfterSaleDetailActivity detail = open(AfterSaleDetailActivity.class, waitForStart(afterSales));
        // The detail shows the pending-review status, the note with its line break, a count of 1
        // and one row in its list.
        waitFor("detail", () -> text(detail, "等待商家审核") != null);
        assertNotNull(text(detail, "果子压坏了\n箱子也破了"));
        assertEquals("the one item the form showed", "1", ((TextView) detail.findViewById(R.id.count)).getText().toString());
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.recycler)).getAdapter().getItemCount());
    }

    /** Each item of a received order gets stars and words, published in one batch. */
    @Test
    public void purchasedItemsAreReviewed() throws Exception {
        // id DD5004 names the received order; each of its items has a rating bar and a text field.
        NewAddEvaluateActivity review = open(NewAddEvaluateActivity.class, new Intent().putExtra("id", "DD5004"));
        waitFor("items", () -> text(review, "擂茶") != null);
        View item = row(text(review, "擂茶"));
        BaseRatingBar stars = item.findViewById(R.id.rating);
        // One star's size is the smaller of a fifth of the bar's width and its height; an up event
        // at 3.9 star widths, mid-height, lands in the fourth star, shown as 4.0 星.
        float star = Math.min(stars.getWidth() / 5f, stars.getHeight());
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, star * 3.9f, star / 2, 0));
        assertNotNull(text(item, "4.0 星"));
        ((EditText) item.findViewById(R.id.shopping)).setText("擂茶很香");
        // Save publishes every item at once and closes the screen with the toast.
        click(review.findViewById(R.id.save));
        waitFor("published", review::isFinishing);
        assertEquals("发布成功!", ShadowToast.getTextOfLatestToast());
        // The review then appears under my reviews with a rating of 4.
        MyEvaluateActivity mine = open(MyEvaluateActivity.class, new Intent().putExtra("title", "评价管理"));
        waitFor("my review", () -> text(mine, "擂茶很香") != null);
        assertEquals(4f, ((BaseRatingBar) row(text(mine, "擂茶很香")).findViewById(R.id.rating)).getRating(), 0f);
    }

    /** My reviews list what I wrote; my collections keep collected goods apart from shops; a goods lists its own reviews. */
    @Test
    public void myReviewsAndCollectionsAreListed() throws Exception {
        // Member 1001 sees their own review of 客家米酒 1斤装 and not the other member's.
        MyEvaluateActivity reviews = open(MyEvaluateActivity.class, new Intent().putExtra("title", "评价管理"));
        waitFor("review", () -> text(reviews, "米酒香甜。") != null);
        assertNotNull(text(reviews, "客家米酒 1斤装"));
        assertNull(text(reviews, "橙子很甜。"));
        MyCollectActivity collect = open(MyCollectActivity.class, new Intent());
        // 收藏商品 switches tabs; the fragment with type 1 holds 擂茶, type 2 does not, and 客家米酒 is not
        // collected by this member.
        click(text(collect, "收藏商品"));
        waitFor("collected goods", () -> collectedIn(collect, 1, "擂茶"));
        assertFalse(collectedIn(collect, 2, "擂茶"));
        assertFalse(collectedIn(collect, 1, "客家米酒"));

        // As member 1002 the reviews and collected goods come out the other way round.
        prefs.saveUser(OTHER_USER);
        MyEvaluateActivity theirs = open(MyEvaluateActivity.class, new Intent().putExtra("title", "评价管理"));
        waitFor("their review", () -> text(theirs, "橙子很甜。") != null);
        assertNull(text(theirs, "米酒香甜。"));
        MyCollectActivity theirCollect = open(MyCollectActivity.class, new Intent());
        click(text(theirCollect, "收藏商品"));
        waitFor("their collected goods", () -> collectedIn(theirCollect, 1, "客家米酒"));
        assertFalse(collectedIn(theirCollect, 1, "擂茶"));

        // viewPager, read by reflection, is turned to page 2 without animation; that page counts
        // one good review and lists 米酒香甜。 only.
        FuncDetailActivity wine = open(FuncDetailActivity.class, goodsDetail("2002", "客家米酒"));
        ((android.support.v4.view.ViewPager) readField(wine, "viewPager")).setCurrentItem(2, false);
        waitFor("its reviews", () -> text(wine, "好评(1)") != null && text(wine, "米酒香甜。") != null);
        assertNull(text(wine, "橙子很甜。"));
    }

    /**
     * Extras a goods detail opens with: id, type queryGoodsDetails, the name as both title and
     * name, and an empty url.
     */
    private static Intent goodsDetail(String id, String name) {
        return new Intent().putExtra("id", id).putExtra("type", "queryGoodsDetails").putExtra("title", name).putExtra("name", name).putExtra("url", "");
    }

    /** Picks an option of the filter tab just opened. */
    private static void pickFilter(int position) {
        // The popup's content is a group whose first child is the option list; performItemClick
        // with a null view runs the list's item listener for that position.
        ListView options = (ListView) ((ViewGroup) shadowOf(RuntimeEnvironment.getApplication())
                .getLatestPopupWindow().getContentView()).getChildAt(0);
        options.performItemClick(null, position, position);
    }

    /** Whether the first text comes before the second on the screen, by rows, then left to right. */
    private static boolean before(Activity activity, String first, String second) {
        // Compares top-left corners on screen: a smaller y wins, and on equal y the smaller x;
        // (0,300) comes before (200,300), and (200,280) before (0,300). Both texts must be shown,
        // or the lookup returns null.
        int[] a = new int[2];
        int[] b = new int[2];
        text(activity, first).getLocationOnScreen(a);
        text(activity, second).getLocationOnScreen(b);
        return a[1] < b[1] || a[1] == b[1] && a[0] < b[0];
    }

    /** A new address is added, listed, and edited. */
    @Test
    public void addressIsAddedAndEdited() throws Exception {
        EditMyAddressActivity list = open(EditMyAddressActivity.class, new Intent().putExtra("title", "收货地址"));
        waitFor("addresses", () -> text(list, "新增收货地址") != null);
        // The row holding 新增收货地址 starts the address form through its relative view.
        click(row(text(list, "新增收货地址")).findViewById(R.id.relative));
        UserAddressActivity add = open(UserAddressActivity.class, waitForStart(list));
        ((EditText) add.findViewById(R.id.name_et)).setText("李四");
        ((TextView) add.findViewById(R.id.phone_et)).setText("13900000001");
        ((EditText) add.findViewById(R.id.detail)).setText("红旗大道9号");
        // Region data loads asynchronously; regionsReady, read by reflection, must be true before
        // the picker opens, whose 确定 takes the default 江西省赣州市章贡区.
        waitFor("regions", () -> (Boolean) readField(add, "regionsReady"));
        click(add.findViewById(R.id.city_layout));
        click(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertEquals("江西省赣州市章贡区", ((TextView) add.findViewById(R.id.city)).getText().toString());
        // Saving finishes the form; the list then shows the new name.
        click(add.findViewById(R.id.save));
        waitFor("saved", add::isFinishing);
        waitFor("listed", () -> text(list, "李四") != null);

        // The edit button opens the same form filled with the saved address; the change then
        // replaces the old name in the list.
        click(row(text(list, "李四")).findViewById(R.id.edit));
        UserAddressActivity edit = open(UserAddressActivity.class, waitForStart(list));
        EditText name = edit.findViewById(R.id.name_et);
        waitFor("loaded", () -> name.getText().toString().equals("李四"));
        name.setText("李四娘");
        click(edit.findViewById(R.id.save));
        waitFor("edited", () -> text(list, "李四娘") != null && text(list, "李四") == null);
    }

    /** A hotel room is booked with name and ID card, then the booking is cancelled. */
    @Test
    public void hotelRoomIsBookedThenCancelled() throws Exception {
        // Hotel E8100 lists its rooms; booking 标准间 opens a dialog for a name and an ID card
        // number.
        HotelDetailActivity hotel = open(HotelDetailActivity.class, new Intent().putExtra("id", "E8100"));
        waitFor("rooms", () -> text(hotel, "标准间") != null);
        click(row(text(hotel, "标准间")).findViewById(R.id.book));
        Dialog info = ShadowDialog.getLatestDialog();
        ((EditText) info.findViewById(R.id.name)).setText("游客");
        ((EditText) info.findViewById(R.id.idcard)).setText("360702199001011232");
        // conform submits the booking, and success is a toast.
        click(info.findViewById(R.id.conform));
        waitFor("booked", () -> "预定成功!".equals(ShadowToast.getTextOfLatestToast()));

        MyBookActivity books = open(MyBookActivity.class, new Intent());
        waitFor("booking", () -> text(books, "标准间") != null);
        assertNotNull(text(books, "等待商家确定"));
        // The row's button cancels at once: the row leaves this list, and a reopened list, once
        // its loading dialog is gone, lacks it too.
        click(row(text(books, "标准间")).findViewById(R.id.btn));
        assertNull(text(books, "标准间"));
        MyBookActivity again = open(MyBookActivity.class, new Intent());
        waitFor("reloaded", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull(text(again, "标准间"));
    }

    /** A shuttle is picked from the list, a ticket chosen (a year-card one takes a card holder), and the order opens payment. */
    @Test
    public void shuttleTicketIsOrdered() throws Exception {
        // The shuttle row opens its detail, which shows ￥45.00 and starts the order form on buy
        // now.
        DirectTrainActivity trains = open(DirectTrainActivity.class, new Intent());
        waitFor("trains", () -> text(trains, "赣州—通天岩直通车") != null);
        click(row(text(trains, "赣州—通天岩直通车")));
        TrainDetailActivity detail = open(TrainDetailActivity.class, waitForStart(trains));
        waitFor("detail", () -> text(detail, "￥45.00") != null);
        click(detail.findViewById(R.id.buynow));
        Intent order = waitForStart(detail);
        SubmitOrderActivity submit;
        synchronized (Server.class) { // a busy server: the route's dates have not come yet
            // The form is opened and more tapped while this thread holds the lock on the Server
            // class; the tickets are only awaited after leaving the block.
            submit = open(SubmitOrderActivity.class, order);
            ShadowDialog.getLatestDialog().onBackPressed(); // the user closes the loading dialog
            click(submit.findViewById(R.id.more));
            assertFalse("no dates to pick yet", ShadowDialog.getLatestDialog().isShowing());
        }
        waitFor("tickets", () -> text(submit, "成人票") != null);
        // Picking 年卡票 opens a dialog of card holders; choosing 游客 and sure fills that holder's ID
        // card number and sets the price to ￥10.0元.
        click(row(text(submit, "年卡票")));
        waitFor("year cards", () -> ShadowDialog.getLatestDialog().isShowing() && text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "游客") != null);
        Dialog cards = ShadowDialog.getLatestDialog();
        click(row(text(cards.getWindow().getDecorView(), "游客")));
        click(cards.findViewById(R.id.sure));
        assertEquals("360702199001011232", ((TextView) submit.findViewById(R.id.id_txt)).getText().toString());
        assertEquals("￥10.0元", ((TextView) submit.findViewById(R.id.allprice)).getText().toString());
        // Switching to 成人票 sets the price to the detail's ￥45.00; the ID field is then filled by
        // hand before submit.
        click(row(text(submit, "成人票")));
        assertEquals("￥45.00", ((TextView) submit.findViewById(R.id.allprice)).getText().toString());
        ((EditText) submit.findViewById(R.id.id_txt)).setText("360702199001011232");
        click(submit.findViewById(R.id.submit));
        // Submit starts the pay screen, which loads the order and offers to pay 45.00.
        Intent pay = waitForStart(submit);
        assertEquals(PayCenterActivity.class.getName(), pay.getComponent().getClassName());
        PayCenterActivity center = open(PayCenterActivity.class, pay);
        waitFor("order to pay", () -> text(center, "支付45.00元") != null);
    }

    /** The old-style order detail pays with the chosen type, behind the agreement. */
    @Test
    public void oldStyleOrderDetailPays() throws Exception {
        // type 1 and orderId DD5002 open the order, which owes ￥36.00.
        OrderDetailActivity order = open(OrderDetailActivity.class, new Intent().putExtra("type", "1")
                .putExtra("orderId", "DD5002"));
        waitFor("order", () -> text(order, "订单编号:DD5002") != null && text(order, "微信支付") != null);
        assertNotNull(text(order, "应付:￥36.00"));
        // check toggles the agreement as on the pay center: unticked, paying is refused with the
        // toast.
        click(order.findViewById(R.id.check));
        click(order.findViewById(R.id.pay_btn));
        assertEquals("请先阅读并同意合同协议!", ShadowToast.getTextOfLatestToast());
        click(order.findViewById(R.id.check));
        // With the WeChat option picked the screen reports WeChat as not installed.
        click(row(text(order, "微信支付")).findViewById(R.id.right_img));
        click(order.findViewById(R.id.pay_btn));
        assertEquals("未安装微信...", ShadowToast.getTextOfLatestToast());
        click(row(text(order, "支付宝支付")).findViewById(R.id.right_img));
        ShadowLog.clear();
        click(order.findViewById(R.id.pay_btn));
        waitFor("pay request handed to WeChat", () -> !ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").isEmpty());
        assertFalse(order.isFinishing());
        // Clearing the queue leaves only the screen the pay answer starts: OrderActivity named
        // 进行中, while the order screen finishes.
        shadowOf(order).clearNextStartedActivities();
        weChatPays(BaseResp.ErrCode.ERR_OK);
        Intent orders = shadowOf(order).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals("进行中", orders.getStringExtra("name"));
        assertTrue(order.isFinishing());
    }

    /** WeChat Pay answers through the app's pay entry screen. */
    private void weChatPays(int errCode) {
        // The response carries only the error code; the entry screen handles it and finishes at
        // once, and idling lets the paying screen react.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        WXPayEntryActivity entry = open(WXPayEntryActivity.class, WeChatAnswer.to(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class, resp));
        assertTrue(entry.isFinishing());
        idle();
    }

    /**
     * Looks only at the first MyCollectFragment with that type argument and a created view; false
     * while none exists, so waitFor keeps polling.
     */
    private static boolean collectedIn(FragmentActivity activity, int type, String text) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyCollectFragment && f.getArguments().getInt("type") == type && f.getView() != null) {
                return text(f.getView(), text) != null;
            }
        }
        return false;
    }

    // ---------------------------------------------------------------------------------------

    private void addToCart(String id, String name, String price, int num, String shop, boolean select) {
        // Built from JSON with spec 1, 标准, and shop name 店 plus the shop id; select ticks the
        // item, which decides whether it counts in totals and orders.
        GoodItem item = JsonUtils.parseObject("{\"goodid\":\"" + id + "\",\"goodname\":\"" + name + "\",\"goodprice\":\"" + price
                + "\",\"goodtype\":\"0\",\"goodnum\":" + num + ",\"gspid\":\"1\",\"gspname\":\"标准\",\"shopid\":\"" + shop
                + "\",\"shopname\":\"店" + shop + "\",\"goodurl\":\"\",\"select\":" + select + "}", GoodItem.class);
        prefs.addToCart(item, true);
    }

    private View waitForOrderRow(FragmentActivity orders, int state, String text) throws Exception {
        // Looks the row up again after the wait, since the condition's result is not kept.
        waitFor("order " + text, () -> orderRow(orders, state, text) != null);
        return orderRow(orders, state, text);
    }

    /** The row of the order list of that state which shows the text. */
    private static View orderRow(FragmentActivity activity, int state, String text) {
        // Returns for the first NewOrderFragment with that state and a view: its matching row, or
        // null when the text is not there, without trying other fragments.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewOrderFragment && f.getArguments().getInt("state") == state && f.getView() != null) {
                TextView found = text(f.getView(), text);
                return found == null ? null : row(found);
            }
        }
        return null;
    }

    /**
     * android.R.id.button1 is an AlertDialog's positive button; idling first lets the dialog
     * appear, and afterwards lets its action run.
     */
    private static void clickPositive() {
        idle();
        click(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1));
        idle();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setClass names the component, so an intent taken from the queue reopens as the given
        // type and a bare intent with only extras works too; setup runs the screen through resume.
        intent.setClass(RuntimeEnvironment.getApplication(), type);
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    private static Intent waitForStart(Activity activity) throws Exception {
        // A one-element array carries the intent out of the lambda; each poll removes the next
        // intent from the queue, so a start is read only once.
        Intent[] next = new Intent[1];
        waitFor("next screen", () -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Runs what the main thread has queued, and the next frames, so lists lay out their rows. */
    private static void idle() {
        // 50 ms of looper time; click and waitFor both rely on it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** A tap, then the main thread's work (ButterKnife's click listeners take one tap per frame). */
    private static void click(View view) {
        view.performClick();
        idle();
    }

    private static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        // Polls for 5 s of wall time: idle, check, fail naming the step once past the deadline,
        // else sleep 20 ms so answers from other threads can arrive.
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            idle();
            if (condition.call()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            Thread.sleep(20);
        }
    }

    private static Object readField(Object target, String name) throws Exception {
        // getDeclaredField looks only at the object's own class, not its superclasses;
        // setAccessible lets private fields be read.
        java.lang.reflect.Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    /** The list row (a RecyclerView's child) that holds the view. */
    private static View row(View view) {
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        // The view must sit in a RecyclerView, or the walk runs past the window root and throws.
        return view;
    }

    private static TextView text(Activity activity, String text) {
        // Searches the activity's own window; dialogs and popups have windows of their own and are
        // searched through their decor views instead.
        return text(activity.getWindow().getDecorView(), text);
    }

    /** The first shown TextView under root whose text is the given one. */
    private static TextView text(View root, String text) {
        // Hidden or gone views hide their subtree, and the first depth-first exact match wins.
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
