/*
 * Shows one hotel fetched by id, or with type 1 a general venue without bookable products, and
 * lets the user pick stay dates and book a product. initView sets default dates of today and
 * tomorrow and wires the product list. loadData then requests the details, and the page views are
 * filled only after that request succeeds. Click handlers, the share button and the booking dialog
 * all read the shared detail, the two calendars, the date strings and nightCount, so any dates
 * picked before booking decide what is sent. The description WebView reports its content height
 * back through the resize bridge so the view can be sized to fit.
 */
package krt.wid.tour_gz.activity.book;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tencent.smtt.sdk.TbsVideo;

import java.util.Calendar;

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

import unnamed.CommonUtils;
import unnamed.LocationHelper;
import unnamed.DateUtil;
import unnamed.ImageLoadUtil;
import unnamed.ServerConfig;
import unnamed.ShareDialog;
import unnamed.JsonUtils;
import unnamed.ToastUtil;

public class HotelDetailActivity extends BaseActivity {

    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.distance)
    TextView distance;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.in)
    TextView in;
    @BindView(R.id.out)
    TextView out;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.web)
    WebView mWebView;
    @BindView(R.id.ts)
    ImageView ts;
    @BindView(R.id.time_layout)
    RelativeLayout timeLayout;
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
     * Taken from the launching intent and sent as the "id" parameter of the detail request.
     */
    String hotelId;
    /**
     * Null until the detail request succeeds, and every click handler that reads it checks it
     * first. The booking callback can only be reached once products from it are listed.
     */
    CateBean detail;
    ProductListAdapter productAdapter;
    BookInfoCollectDialog bookDialog;
    /**
     * Both date strings stay empty until the matching picker is used, and booking then formats the
     * calendar instead. The check-in handler clears checkOutDate to mark that check-out was reset.
     */
    String checkInDate = "";
    String checkOutDate = "";
    /**
     * Created in initView; they hold the chosen stay range and seed each picker's initial date.
     */
    Calendar checkInCalendar, checkOutCalendar;
    /**
     * Nights booked, sent as the goods count; it starts at 1 to match the default
     * today-to-tomorrow range.
     */
    int nightCount = 1;

    /**
     * 0 shows the hotel with bookable products; 1 hides the product list, keeps the date rows
     * hidden and uses a generic title.
     */
    private int type = 0;

    public static void launch(Context context, String id) {
        context.startActivity(new Intent(context, HotelDetailActivity.class)
                .putExtra("id", id));
    }

    /**
     * initView reads type; 1 selects the view without products.
     */
    public static void launchWithType(Context context, String id, int type) {
        context.startActivity(new Intent(context, HotelDetailActivity.class)
                .putExtra("id", id).putExtra("type", type));
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_hotel_detail;
    }

    /**
     * One handler serves all bound controls, and the actions that need detail do nothing until the
     * detail request has succeeded.
     */
    @OnClick({R.id.call, R.id.out, R.id.in, R.id.nav, R.id.videoImg,
            R.id.vrImg, R.id.picImgLine})
    @Override
    protected void onClick(View v) {
        switch (v.getId()) {
            case R.id.call:
                if (detail != null) {
                    CommonUtils.callPhoneWithPermission(this, detail.getPhone());
                }
                break;
            case R.id.in:
                DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        // DatePicker months are zero-based, so month index 2 is shown as 3 and
                        // written as 3 into the date string before normalizeDate reformats it.
                        in.setText(month + 1 + "月" + day + "日");
                        checkInDate = year + "-" + (month + 1) + "-"
                                + day;
                        checkInDate = CommonUtils.normalizeDate(checkInDate);
                        checkInCalendar.set(Calendar.YEAR, year);
                        checkInCalendar.set(Calendar.MONTH, month);
                        checkInCalendar.set(Calendar.DAY_OF_MONTH, day);
                        // If a check-out was already picked and still falls after the new
                        // check-in, the night count is recomputed from the two calendars.
                        // Otherwise check-out resets to the day after check-in with one night, and
                        // checkOutDate is cleared so booking uses checkOutCalendar.
                        if (!checkOutDate.isEmpty() && DateUtil.daysBetween(checkInCalendar.getTime(),
                                checkOutCalendar.getTime()) > 0) {
                            nightCount = DateUtil.daysBetween(checkInCalendar.getTime(),
                                    checkOutCalendar.getTime());
                            count.setText("共" + nightCount + "晚");
                        } else {
                            checkOutDate = "";
                            nightCount = 1;
                            count.setText("共" + nightCount + "晚");
                            // The three-argument set leaves the time of day as it was, and adding
                            // one day rolls over month and year ends, so the last day of a month
                            // becomes the 1st of the next.
                            checkOutCalendar.set(year, month, day);
                            checkOutCalendar.add(Calendar.DAY_OF_MONTH, 1);
                            out.setText(checkOutCalendar.get(Calendar.MONTH)
                                    + 1
                                    + "月"
                                    + checkOutCalendar.get(Calendar.DAY_OF_MONTH)
                                    + "日");
                        }
                    }
                }, checkInCalendar.get(Calendar.YEAR),
                        checkInCalendar.get(Calendar.MONTH), checkInCalendar
                        .get(Calendar.DAY_OF_MONTH));
                // Check-in cannot be set before the current day.
                dialog.getDatePicker().setMinDate(System.currentTimeMillis());
                dialog.show();
                break;
            case R.id.out:
                dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        out.setText(month + 1 + "月" + day + "日");
                        checkOutDate = year + "-" + (month + 1) + "-"
                                + day;
                        checkOutDate = CommonUtils.normalizeDate(checkOutDate);
                        checkOutCalendar.set(Calendar.YEAR, year);
                        checkOutCalendar.set(Calendar.MONTH, month);
                        checkOutCalendar.set(Calendar.DAY_OF_MONTH, day);
                        // The minimum date set below keeps check-out at least one day after
                        // check-in, so this difference is normally one or more.
                        nightCount = DateUtil.daysBetween(checkInCalendar.getTime(),
                                checkOutCalendar.getTime());
                        count.setText("共" + nightCount + "晚");
                    }
                }, checkOutCalendar.get(Calendar.YEAR),
                        checkOutCalendar.get(Calendar.MONTH),
                        checkOutCalendar.get(Calendar.DAY_OF_MONTH));
                // minCheckOutMillis is called each time the picker opens, so the limit follows the
                // current check-in.
                dialog.getDatePicker().setMinDate(minCheckOutMillis());
                dialog.show();
                break;
            //导航
            case R.id.nav:
                if (detail != null) {
                    // Starts from the device position stored on mApp, and needs lat and lng to be
                    // numeric strings, since Double.valueOf throws otherwise.
                    CommonUtils.openMapNavigation(this, new LatLng(mApp.getLatitude(), mApp.getLongitude()),
                            Double.valueOf(detail.getLat()), Double.valueOf(detail.getLng()));
                }
                break;
            //视频
            case R.id.videoImg:
                // Plays only when the TBS player is available; otherwise the tap is ignored.
                if (detail != null && TbsVideo.canUseTbsPlayer(this)) {
                    TbsVideo.openVideo(this, detail.getVideoUrl());
                }
                break;
            case R.id.vrImg:
                if (detail != null)
                    startActivity(new Intent(this, X5WebActivity.class)
                        .putExtra("url", detail.getVrUrl()));
                break;
            case R.id.picImgLine:
                if (detail != null)
                    startActivity(new Intent(this, ImageListActivity.class)
                        .putExtra("id", detail.getEnterpriceNo()).putExtra("type", "2"));
                break;
        }
    }

    @Override
    public void initView() {
        hotelId = getIntent().getStringExtra("id");
        type = getIntent().getIntExtra("type", 0);
        // In type 1 the product list is hidden, so no booking can be started.
        if (type == 1) {
            mRecyclerView.setVisibility(View.GONE);
        }
        // The right-hand image shares the name and share URL, and does nothing before detail has
        // loaded.
        new TitleManager(this).addText(type == 1 ? "详情" : "酒店详情").setRightImage(R.mipmap.pb_04).setRightImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detail == null) return;
                ShareInfo shareInfo = new ShareInfo();
                shareInfo.setDescription(detail.getShName());
                shareInfo.setTitle(detail.getShName());
                shareInfo.setUrl(detail.getShareUrl());
                ShareDialog shareDialog = new ShareDialog(HotelDetailActivity.this, shareInfo);
                shareDialog.show();
            }
        });

        // One LayoutParams instance sizes both the photo and the overlay behind the video button
        // to 500 scaled design pixels, so the two stack exactly.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.scaleDesignPx(500));
        img.setLayoutParams(lp);
        bgImg.setLayoutParams(lp);
        bgImg.setAlpha(0.75f);
        // Starts empty; loadData supplies the goods list.
        productAdapter = new ProductListAdapter(null);
        checkInCalendar = Calendar.getInstance();
        checkOutCalendar = Calendar.getInstance();
        mRecyclerView.setAdapter(productAdapter);
        productAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.book:
                        // Only products with goodsStatus 0 can be booked; taps on others are
                        // ignored.
                        if (productAdapter.getData().get(position).getGoodsStatus() != 0) {
                            return;
                        }
                        // Booking needs a logged-in user because the order carries the user's
                        // number, name, phone and token.
                        if (!spUtil.isLogin()) {
                            startActivity(new Intent(HotelDetailActivity.this,
                                    LoginActivity.class));
                            return;
                        }
                        // Each tap creates a new dialog and stores it in bookDialog; the response
                        // handler dismisses whichever dialog the field holds when the response
                        // arrives.
                        bookDialog = new BookInfoCollectDialog(HotelDetailActivity.this)
                                .setType(1).setListener(new BookInfoCollectDialog.OnInfoCollectListener() {
                            @Override
                            public void onInfoCollected(String name, String id, String remark) {
                                BookInfoBean bookInfoBean = new BookInfoBean();
                                bookInfoBean.setTotalPrice(productAdapter.getData().get(position).getGoodsPrice() + "");
                                bookInfoBean.setGoodsId(productAdapter.getData().get(position).getId() + "");
                                // nightCount and the dates are read when the form is submitted,
                                // not when the book button was tapped.
                                bookInfoBean.setGoodsCount(nightCount);
                                bookInfoBean.setTrueName(name);
                                bookInfoBean.setRemark(remark);
                                bookInfoBean.setIdCard(id);
                                bookInfoBean.setEnterPriceNo(detail.getEnterpriceNo() + "");
                                bookInfoBean.setOrderType("APP");
                                bookInfoBean.setUserId(spUtil.getUserInfo().getUserVo().getKrtNo() + "");
                                bookInfoBean.setUserName(spUtil.getUserInfo().getUserVo().getNickname());
                                bookInfoBean.setProviderName(detail.getShName());
                                bookInfoBean.setRegion(detail.getRegion());
                                bookInfoBean.setType(1);
                                // Dates that were never picked fall back to the calendars, which
                                // hold today and tomorrow unless a pick changed them.
                                bookInfoBean.setCheckInDate(TextUtils.isEmpty(checkInDate) ? DateUtil.formatDate(checkInCalendar.getTime()) : checkInDate);
                                bookInfoBean.setCheckOutDate(TextUtils.isEmpty(checkOutDate) ? DateUtil.formatDate(checkOutCalendar.getTime()) : checkOutDate);
                                bookInfoBean.setPicture(productAdapter.getData().get(position).getGoodsPic());
                                bookInfoBean.setGoodsName(productAdapter.getData().get(position).getGoodsName());
                                bookInfoBean.setUserPhone(spUtil.getUserInfo().getUserVo().getPhone());
                                bookInfoBean.setStorePhone(detail.getPhone());
                                // Sends the order as one JSON string plus the login token. The
                                // dialog closes on any parsed response, and the toast reports
                                // success or failure from result.isSuccess().
                                OkGo.<Result<Object>>post(ServerConfig.apiUrl("insertBookOrder"))
                                        .params("dataStr", JsonUtils.toJson(bookInfoBean), new boolean[0])
                                        .params("token", spUtil.getUserInfo().getToken(), new boolean[0])
                                        .execute(new MCallBack<Result<Object>>(HotelDetailActivity.this) {
                                            @Override
                                            public void onSuccess(Response<Result<Object>> response) {
                                                Result<Object> result = response.body();
                                                bookDialog.dismiss();
                                                ToastUtil.showToast(HotelDetailActivity.this, result.isSuccess() ? "预定成功!" : "预定失败,请重试!");
                                            }
                                        });
                            }
                        });
                        bookDialog.show();
                        break;
                }
            }
        });
        // Default range is check-in today and check-out tomorrow, matching nightCount 1; the
        // check-out calendar is moved forward only after the check-in label is set.
        in.setText(checkInCalendar.get(Calendar.MONTH) + 1 + "月" + checkInCalendar.get(Calendar.DAY_OF_MONTH) + "日");
        checkOutCalendar.add(Calendar.DATE, 1);
        out.setText(checkOutCalendar.get(Calendar.MONTH) + 1 + "月" + checkOutCalendar.get(Calendar.DAY_OF_MONTH) + "日");
    }

    @Override
    public void loadData() {
        // Fetches the detail by hotelId. On success it stores detail, fills the product list and
        // then the views; otherwise it shows the server's message.
        OkGo.<Result<CateBean>>post(ServerConfig.apiUrl("queryEnterpriceDetailsForData")).params("id", hotelId, new boolean[0])
                .execute(new MCallBack<Result<CateBean>>(this) {
                    @Override
                    public void onSuccess(Response<Result<CateBean>> response) {
                        Result<CateBean> result = response.body();
                        if (result.isSuccess()) {
                            detail = result.data;
                            productAdapter.setNewData(detail.getGoodsList());
                            fillViews();
                        } else {
                            ToastUtil.showToast(HotelDetailActivity.this, result.msg);
                        }
                    }
                });
    }

    private void fillViews() {
        ImageLoadUtil.loadImageWithPlaceholder(this, detail.getImg(), R.drawable.default_load, img);
        name.setText(detail.getShName());
        address.setText(detail.getAddress());
        // Distance runs from mApp's stored position to the venue, and lat and lng must be numeric
        // strings.
        distance.setText("距离您约" + LocationHelper.getDistanceText(new LatLng(mApp.getLatitude(), mApp.getLongitude()), new LatLng(Double.valueOf(detail.getLat()),
                Double.valueOf(detail.getLng()))));
        // JavaScript and the "App" bridge let the page call resize, and onPageFinished injects a
        // call that passes the body's rendered height.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.addJavascriptInterface(this, "App");
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (mWebView != null) {
                    mWebView.loadUrl("javascript:App.resize(document.body.getBoundingClientRect().height)");
                }
                super.onPageFinished(view, url);
            }
        });
        // The video and VR buttons start hidden and appear only when their URL is not empty.
        if (!TextUtils.isEmpty(detail.getVideoUrl())) {
            bgImg.setVisibility(View.VISIBLE);
            videoImg.setVisibility(View.VISIBLE);
            ImageLoadUtil.loadImageWithPlaceholder(this, detail.getVideoBackImg(), R.drawable.default_load,
                    videoImg);
        }
        if (!TextUtils.isEmpty(detail.getVrUrl())) {
            vrImg.setVisibility(View.VISIBLE);
            ImageLoadUtil.loadImageWithPlaceholder(this, detail.getVrBackImg(), R.drawable.default_load,
                    vrImg);
        }
        // The photo count line is hidden when the count is empty or "0".
        if (TextUtils.isEmpty(detail.getNum()) || detail.getNum().equals("0")) {
            picImgLine.setVisibility(View.GONE);
        }
        ImageLoadUtil.loadImage(this, detail.getPicture(), picImg);
        picNum.setText(detail.getNum() + "张");
        // webScript is appended to the description HTML, so its images are set to page width with
        // proportional height before the height is measured.
        mWebView.loadDataWithBaseURL(null, detail.getDescription() + webScript, "text/html", "utf-8", null);
        // The date rows appear only for type 0 with at least one product, so getGoodsList must not
        // be null here.
        if (!detail.getGoodsList().isEmpty() && type == 0) {
            timeLayout.setVisibility(View.VISIBLE);
            ts.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Earliest allowed check-out in milliseconds: a clone of check-in plus one day, so
     * checkInCalendar itself is not moved.
     */
    private long minCheckOutMillis() {
        Calendar minCalendar = (Calendar) checkInCalendar.clone();
        minCalendar.add(Calendar.DAY_OF_MONTH, 1);
        return minCalendar.getTime().getTime();
    }

    /**
     * Runs inside the loaded page and sets every img to width 100% and height auto.
     */
    String webScript = "<script type=\"text/javascript\">" +
            "var imgs = document.getElementsByTagName('img');" +
            "for(var i = 0; i<imgs.length; i++){" +
            "imgs[i].style.width = '100%';" +
            "imgs[i].style.height = 'auto';" +
            "}" +
            "</script>";

    /**
     * Page JavaScript calls this on a WebView background thread, so the layout change is posted to
     * the UI thread. The height arrives in CSS pixels and is scaled by density, plus 150 extra
     * pixels: 800 at density 3 gives 2550 px, at full screen width.
     */
    @JavascriptInterface
    public void resize(final float height) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mWebView.setLayoutParams(new LinearLayout.LayoutParams(
                        getResources().getDisplayMetrics().widthPixels,
                        (int) (height * getResources().getDisplayMetrics().density) + 150));
            }
        });
    }
}
