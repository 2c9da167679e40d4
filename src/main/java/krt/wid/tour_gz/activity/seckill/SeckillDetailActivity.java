/*
 * Shows one flash-sale item and runs a live countdown to its end time. initView requests the
 * details by the "id" extra. bindDetail fills the views, loads the HTML description into a WebView
 * and starts a background CountdownTask when time remains. Each second the task posts a runnable
 * that recomputes the day/hour/minute/second fields on the shared SeckillDetailBean and lowers its
 * countTime by 1000. It then sends message 1, which copies those fields into the text views. A
 * nonzero countTime means the sale is still open; it gates the buy button and the countdown.
 */
package krt.wid.tour_gz.activity.seckill;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import krt.wid.http.MCallBack;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.activity.buyflow.ConformOrderActivity;
import krt.wid.tour_gz.activity.login.LoginActivity;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.bean.GoodItem;
import krt.wid.tour_gz.bean.ShopCartBean;
import krt.wid.tour_gz.bean.seckill.SeckillDetailBean;
import krt.wid.tour_gz.bean.seckill.SeckillGlistBean;
import krt.wid.util.MTitle;

import unnamed.ImageLoadUtil;
import unnamed.JsonUtils;
import unnamed.ServerConfig;
import unnamed.ToastUtil;

public class SeckillDetailActivity extends BaseActivity {

    private String seckillId;
    private SeckillDetailBean detail;

    @BindView(R.id.mTitle)
    MTitle mTitle;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.progressText)
    TextView progressText;
    @BindView(R.id.days)
    TextView days;
    @BindView(R.id.hours)
    TextView hours;
    @BindView(R.id.minutes)
    TextView minutes;
    @BindView(R.id.seconds)
    TextView seconds;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.frame)
    FrameLayout frame;
    @BindView(R.id.storePrice)
    TextView storePrice;
    @BindView(R.id.goodsPrice)
    TextView goodsPrice;
    @BindView(R.id.goodCounts)
    TextView goodCounts;
    @BindView(R.id.state)
    TextView state;
    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.seckillover)
    TextView seckillover;

    @Override
    public void initView() {
        seckillId = getIntent().getStringExtra("id");
        loadDetail();
    }

    private void loadDetail() {
        OkGo.<Result<SeckillDetailBean>>post(ServerConfig.apiUrl("seckill/querySeckillGoodsDetails"))
                .params("id", seckillId)
                .execute(new MCallBack<Result<SeckillDetailBean>>(this) {
                    @Override
                    public void onSuccess(Response<Result<SeckillDetailBean>> response) {
                        Result<SeckillDetailBean> result = response.body();
                        if (result.isSuccess()) {
                            detail = result.data;
                            bindDetail();
                        }else{
                            ToastUtil.showToast(SeckillDetailActivity.this,result.msg);
                        }
                    }
                });
    }
    /**
     * Appended after the description HTML so that it runs once the images exist; it stretches
     * every image to the WebView width and scales its height to match.
     */
    String resizeScript = "<script type=\"text/javascript\">var imgs = document.getElementsByTagName('img');" +
            "for(var i = 0; i<imgs.length; i++){" +
            "imgs[i].style.width = '100%';" +
            "imgs[i].style.height = 'auto';" +
            "}" +
            "</script>";

    @SuppressLint("JavascriptInterface")
    private void bindDetail() {
        //设置时间
        long remainingMillis = getRemainingMillis(detail.getSpikeEndDate());
        // A past end time gives a negative value and an unparseable one gives 0. In both cases the
        // bean's countdown fields are left as received.
        if(remainingMillis>0){
            detail.setCountTime(getRemainingMillis(detail.getSpikeEndDate()));
            // Splits milliseconds into units by integer division. For example, 90,061,000 ms gives
            // 1 day, then 3,661,000 ms left gives 1 hour, 61,000 gives 1 minute, and 1,000 gives 1
            // second.
            long days = remainingMillis / (1000 * 60 * 60 * 24);
            long hours = (remainingMillis - (1000 * 60 * 60 * 24) * days) / (1000 * 60 * 60);
            long minutes = (remainingMillis - ((1000 * 60 * 60 * 24) * days) - (1000 * 60 * 60) * hours) / (1000 * 60);
            long seconds = (remainingMillis - ((1000 * 60 * 60 * 24) * days) - (1000 * 60 * 60) * hours - 1000 * 60 * minutes) / 1000;

            detail.setDays(days);
            detail.setHours(hours);
            detail.setMinutes(minutes);
            detail.setSeconds(seconds);
        }

        ImageLoadUtil.loadCenterCropNoAnim(this, detail.getImg(), R.drawable.default_load, img);
        days.setText(String.valueOf(detail.getDays()));
        minutes.setText(String.valueOf(detail.getMinutes()));
        hours.setText(String.valueOf(detail.getHours()));
        seconds.setText(String.valueOf(detail.getSeconds()));

        name.setText(detail.getGoodsName());

        // The countdown frame and the "sale over" label swap visibility on whether countTime is
        // zero.
        frame.setVisibility(detail.getCountTime()==0?View.INVISIBLE:View.VISIBLE);
        seckillover.setVisibility(detail.getCountTime()==0?View.VISIBLE:View.INVISIBLE);

        // Percentage sold uses integer division, for example 3 sold of 8 gives 300 / 8 = 37. A
        // zero inventory string is handled first to avoid dividing by zero.
        progress.setProgress(detail.getGoodsInventory().equals("0") ? 0 : Integer.valueOf(detail.getGoodsSalenum()) * 100 / Integer.valueOf(detail.getGoodsInventory()));
        progressText.setText(detail.getGoodsInventory().equals("0") ? "已抢0.0%" : "已抢" + Integer.valueOf(detail.getGoodsSalenum()) * 100 / Integer.valueOf(detail.getGoodsInventory()) + "%");
        storePrice.setText(highlightPrice("￥" + detail.getStorePrice()));
        goodsPrice.setText("￥" + detail.getGoodsPrice());
        // Strike-through marks the original price, shown next to the highlighted sale price.
        goodsPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        goodCounts.setText("共" + detail.getGoodsInventory() + "份");

        if (detail.getCountTime() == 0) {
            state.setText("秒杀已结束");
            state.setBackgroundColor(ContextCompat.getColor(this, R.color.color_9a9a9a));
        }else{
            state.setText("立即抢购");
            state.setBackgroundColor(ContextCompat.getColor(this, R.color.color_ec264a));
        }

        state.setVisibility(View.VISIBLE);

        webView.getSettings().setJavaScriptEnabled(true);
        // Exposes this activity to page scripts under the name App, which the script in
        // onPageFinished calls.
        webView.addJavascriptInterface(this, "App");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if(webView!=null) {
                    // After the page loads, measures the rendered body height and passes it to
                    // App.resize through the JavaScript interface.
                    webView.loadUrl("javascript:App.resize(document.body.getBoundingClientRect().height)");
                }
                super.onPageFinished(view, url);
            }
        });

        webView.loadDataWithBaseURL(null, detail.getGoodsDetails() + resizeScript, "text/html", "utf-8", null);

        // The task is created even when the sale is over so that onDestroy always has one to stop,
        // but a thread starts only when time remains.
        countdown = new CountdownTask(detail);
        if(detail.getCountTime()!=0) {
            Thread t = new Thread(countdown);
            t.start();
        }
    }
    private long getRemainingMillis(String time){
        // Now is formatted and parsed in the same pattern as the end time, which drops the
        // milliseconds so both values are whole seconds. The returned difference is negative once
        // the end time has passed.
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        Date date = new Date(System.currentTimeMillis());
        String s = sdf1.format(date);

        Date begin;
        Date end;
        try {
            begin = sdf1.parse(s);
            end = sdf1.parse(time);
            long between = (end.getTime() - begin.getTime());//得到两者的毫秒数
            return between;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached only when parsing fails, which the caller treats as no time remaining.
        return 0;
    }

    private static SpannableString highlightPrice(String price) {
        SpannableString sp = new SpannableString(price);
        // Spans start at index 1 so the leading currency sign keeps its plain style; in "￥99" only
        // "99" is enlarged to 16 dp, coloured and bolded.
        sp.setSpan(new AbsoluteSizeSpan(16, true), 1, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//大小
        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#ec264a")), 1, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//颜色
        sp.setSpan(new StyleSpan(Typeface.BOLD), 1, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//粗体
        return sp;
    }



    @Override
    public void loadData() {

    }

    CountdownTask countdown;
    /**
     * Created on the activity's main thread, so both the posted runnables and message 1 run on the
     * UI thread in the order they were queued.
     */
    private Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Skips the update when the bound views have been cleared to null, since
                    // messages can still arrive as the screen closes.
                    if(days!=null){
                    days.setText(String.valueOf(detail.getDays()));
                    minutes.setText(String.valueOf(detail.getMinutes()));
                    hours.setText(String.valueOf(detail.getHours()));
                    seconds.setText(String.valueOf(detail.getSeconds()));
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public int bindLayout() {
        return R.layout.activity_seckilldetail;
    }

    @OnClick({R.id.state, R.id.complain})
    @Override
    protected void onClick(View v) {
        switch (v.getId()) {
            case R.id.state:
                if (spUtil.isLogin()) {
                    // Buying goes ahead only for a logged-in user while time remains; otherwise
                    // the login screen opens or the tap does nothing.
                    if(detail!=null&&detail.getCountTime()!=0){
                        addToCart();
                    }
                } else {
                    startActivity(new Intent(SeckillDetailActivity.this, LoginActivity.class));
                }
                break;
            case R.id.complain:
                if(detail!=null){
                    // Opens the complaint screen with the item's note HTML, which that screen
                    // renders in its WebView.
                    startActivity(new Intent(this, SeckillComplainActivity.class).putExtra("noticeDetail",detail.getNoteDetail()));
                }

                break;
        }
    }

    /**
     * Builds a one-shop, one-item cart with quantity 1 and the item's spike limit as its count,
     * using the first spec from the gglist JSON. It sends the cart as JSON with ifSeckill set to
     * true to the order confirmation screen. A missing or empty spec list shows a toast instead.
     */
    private void addToCart() {
        ShopCartBean cart = new ShopCartBean();
        cart.setShopname(detail.getEnterpriceName());
        cart.setShopid(detail.getEnterPriceNo());

        List<GoodItem> list = new ArrayList<>();
        List<ShopCartBean> allcartlist = new ArrayList<>();
        if(!TextUtils.isEmpty(detail.getGglist())){
            List<SeckillGlistBean> glist = JsonUtils.parseArray(detail.getGglist(), SeckillGlistBean.class);
            if (!glist.isEmpty()) {
                GoodItem g = new GoodItem();
                g.setGoodcount(detail.getSpikeLimitCount());
                g.setGoodid(detail.getId());
                g.setGoodname(detail.getGoodsName());
                g.setGoodnum(1);
                g.setGoodprice(detail.getStorePrice());
                g.setGoodtype(detail.getGoodsChoiceType());
                g.setGoodurl(detail.getImg());
                g.setGspid(glist.get(0).getGsp());
                g.setGspname(glist.get(0).getPwname());
                g.setShopname(detail.getEnterpriceName());
                g.setShopid(detail.getEnterPriceNo());
                g.setSelect(true);
                list.add(g);
                cart.setList(list);

                allcartlist.add(cart);

                startActivity(new Intent(SeckillDetailActivity.this, ConformOrderActivity.class).putExtra("data", JsonUtils.toJson(allcartlist)).putExtra("ifSeckill", true));
            }else{
                ToastUtil.showToast(SeckillDetailActivity.this,"规格获取失败");
            }
        }else{
            ToastUtil.showToast(SeckillDetailActivity.this,"规格获取失败");
        }
    }

    class CountdownTask implements Runnable{
        /**
         * Written by onDestroy on the UI thread and read by the loop on the worker thread; the
         * loop exits only after its current one-second sleep.
         */
        boolean stopped;
        SeckillDetailBean detail;
        public CountdownTask(SeckillDetailBean detail) {
            this.detail = detail;
        }

        @Override
        public void run() {
            while (!stopped) {
                try {
                    Thread.sleep(1000);

                    // The recompute runs on the UI thread. Because it is queued before message 1,
                    // the texts refresh with the values it just produced.
                    timerHandler.post(new Runnable() {
                        @Override
                        public void run() {
                    if(detail.getCountTime()!=0) {
                        long remainingMillis = detail.getCountTime();
                        long days = remainingMillis / (1000 * 60 * 60 * 24);
                        long hours = (remainingMillis - (1000 * 60 * 60 * 24) * days) / (1000 * 60 * 60);
                        long minutes = (remainingMillis - ((1000 * 60 * 60 * 24) * days) - (1000 * 60 * 60) * hours) / (1000 * 60);
                        long seconds = (remainingMillis - ((1000 * 60 * 60 * 24) * days) - (1000 * 60 * 60) * hours - 1000 * 60 * minutes) / 1000;

                        detail.setDays(days);
                        detail.setHours(hours);
                        detail.setMinutes(minutes);
                        detail.setSeconds(seconds);
                        // The last tick clamps countTime and every unit to zero instead of letting
                        // it go negative, which also stops further recomputing.
                        if (remainingMillis > 1000) {
                            detail.setCountTime(remainingMillis - 1000);
                        } else {
                            detail.setCountTime(0L);
                            detail.setDays(0);
                            detail.setHours(0);
                            detail.setMinutes(0);
                            detail.setSeconds(0);
                        }
                    }
                        }
                    });
                    Message aMessage = new Message();
                    aMessage.what = 1;
                    timerHandler.sendMessage(aMessage);
                } catch (Exception e) {
                }
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countdown != null) {
            countdown.stopped = true;
        }
        // Drops queued ticks and runnables so none touch the views after destruction.
        timerHandler.removeCallbacksAndMessages(null);
    }
}
