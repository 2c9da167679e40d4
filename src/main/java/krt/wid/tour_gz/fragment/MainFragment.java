/*
 * Runs the home screen. It hosts a child MRecyclerView loaded from queryAppHomeData and fades the
 * top bar and status bar from transparent to white as the list scrolls. Header buttons open other
 * activities, and a badge shows today's coupon count. Scroll callbacks sum the dy deltas into
 * scrollY, which drives the bar colours, and the floating menu closes when scrolling starts or the
 * fragment pauses. The EventBus handler runs on the main thread and reads the coupon data held by
 * the application object.
 */
package krt.wid.tour_gz.fragment;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.clans.fab.FloatingActionMenu;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.activity.NearByActivity;
import krt.wid.tour_gz.activity.QRCodeActivity;
import krt.wid.tour_gz.activity.WeatherActivity;
import krt.wid.tour_gz.activity.coupon.CouponSquareActivity;
import krt.wid.tour_gz.activity.goods.ShopCartActivity;
import krt.wid.tour_gz.activity.login.LoginActivity;
import krt.wid.tour_gz.activity.search.SearchActivity;
import krt.wid.tour_gz.base.BaseFragment;
import krt.wid.tour_gz.base.MRecyclerView;
import krt.wid.tour_gz.bean.coupon.BleCouponBean;
import krt.wid.tour_gz.hbh.HBHDialog;
import krt.wid.tour_gz.hbh.HBHMainBean;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ColorBlender;
import unnamed.IndexedValue;
import unnamed.ServerConfig;
import org.greenrobot.eventbus.Subscribe;

public class MainFragment extends BaseFragment {

    @BindView(R.id.active_2)
    ImageView active2;
    @BindView(R.id.active)
    ImageView actvie;
    private MRecyclerView recyclerView;
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.scan)
    ImageView scan;
    @BindView(R.id.temp_img)
    ImageView temperatureImg;
    @BindView(R.id.temperature)
    TextView temperature;
    @BindView(R.id.topbar)
    ConstraintLayout mTopbar;
    @BindView(R.id.statusbar)
    View mStatusBar;
    @BindView(R.id.count)
    TextView countTv;
    // 滚动距离
    private int scrollY;
    // 过渡距离
    private int topbarThreshold = 305;
    private HBHMainBean mainBean;
    /**
     * Not read or assigned anywhere in this class.
     */
    private HBHDialog dialog;

    @BindView(R.id.menu)
    FloatingActionMenu menu;

    @Override
    protected int bindLayout() {
        return R.layout.fragment_main;
    }

    @Override
    protected void initView(View view) {
        recyclerView = new MRecyclerView();
        getChildFragmentManager().beginTransaction().replace(R.id.content, recyclerView).commitAllowingStateLoss();
        recyclerView.setScrollListener(new MRecyclerView.ScrollListener() {
            @Override
            public void onScrollStateChanged(int newState) {
                // Any non-idle state, whether dragging or settling, closes an open menu with
                // animation.
                if (newState != RecyclerView.SCROLL_STATE_IDLE && menu.isOpened()) {
                    menu.close(true);
                }
            }

            @Override
            public void onScrolled(int dx, int dy) {
                // scrollY is a running sum of dy and is never reset here. The bar state below
                // therefore depends on these deltas adding back up.
                scrollY = scrollY + dy;
                // 滚动时顶部栏渐变效果
                if (recyclerView.getRecyclerView().canScrollVertically(-1)) {
                    if (scrollY <= 0) {// 当滑到顶部
                        mTopbar.setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent));
                        temperature.setSelected(false);
                        scan.setSelected(false);
                        mStatusBar.setVisibility(View.INVISIBLE);
                    } else if (scrollY > 0 && scrollY <= topbarThreshold) {// 滑动中
                        // Example: a scrollY of 61 against the threshold of 305 gives a scale of
                        // 0.2, a colour 20% of the way from transparent to white. In this band,
                        // the selected states of temperature and scan stay as last set.
                        float scale = (float) scrollY / (float) topbarThreshold;
                        float alpha = 255 * scale;
                        mTopbar.setBackgroundColor(ColorBlender.blendColors(mContext, scale,
                                android.R.color.transparent, R.color.white));
                        mStatusBar.setBackgroundColor(ColorBlender.blendColors(mContext, scale,
                                android.R.color.transparent, R.color.white));
                        mStatusBar.setVisibility(View.VISIBLE);
                    } else {// 完全显示状态栏
                        // Past the threshold the bar and status bar are solid white, and
                        // temperature and scan are marked selected.
                        mTopbar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                        temperature.setSelected(true);
                        scan.setSelected(true);
                        mStatusBar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                        mStatusBar.setVisibility(View.VISIBLE);
                    }
                } else {
                    mTopbar.setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent));
                    temperature.setSelected(false);
                    scan.setSelected(false);
                    mStatusBar.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // The keyword guard stops a repeat loadData from reloading the home data once the recycler
        // has taken that endpoint.
        if (!recyclerView.getKeyword().equals("queryAppHomeData")) {
            PostRequest request = OkGo.post(ServerConfig.apiUrl("queryAppHomeData"));
            request.params("code", "");
            // The tag identifies this request, so it can be cancelled through OkGo by tag.
            request.tag(1000);
            request.execute(recyclerView.setKeyword("queryAppHomeData"));
        }
    }

    @OnClick({R.id.cart, R.id.weather, R.id.code, R.id.location,
            R.id.scan, R.id.nearby})
    void Click(View view) {
        // Pairs of ids share a target: code and scan both open the QR screen, and location and
        // nearby both open the nearby screen.
        switch (view.getId()) {
            case R.id.code:
            case R.id.scan:
                mContext.startActivity(new Intent(mContext, QRCodeActivity.class));
                break;
            case R.id.location:
            case R.id.nearby:
                mContext.startActivity(new Intent(mContext, NearByActivity.class));
                break;
            case R.id.cart:
                mContext.startActivity(new Intent(mContext, ShopCartActivity.class));
                break;
            case R.id.weather:
                mContext.startActivity(new Intent(mContext, WeatherActivity.class));
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closing the menu on pause means it is not left open when the user returns.
        if (menu.isOpened()) {
            menu.close(true);
        }
    }

    /**
     * 跳转搜索界面或领券界面
     */
    @OnClick({R.id.search_tv, R.id.active})
    void search(View view) {
        switch (view.getId()) {
            case R.id.active:
                // The coupon square needs a logged-in user. Otherwise the login screen opens
                // instead.
                if (spUtil.isLogin()) {
                    startActivity(new Intent(mContext, CouponSquareActivity.class));
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            case R.id.search_tv:
                startActivity(new Intent(mContext, SearchActivity.class));
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(IndexedValue value) {
        // Only values with index 23 are handled, and all others are ignored.
        if (value.index == 23) {
            int count = 0;
            // The badge sums today's per-coupon counts. For example, entries with nums 2 and 3
            // show "5".
            for (BleCouponBean.DataBean.CouponNumTodayBean bean : mApp.getBleCouponBean().getData().getCouponNumToday()) {
                count += bean.getNum();
            }
            // A zero total shows the plain active icon and hides the second icon and the count.
            if (count != 0) {
                actvie.setVisibility(View.GONE);
                active2.setVisibility(View.VISIBLE);
                countTv.setVisibility(View.VISIBLE);
                countTv.setText("" + count);
            } else {
                actvie.setVisibility(View.VISIBLE);
                active2.setVisibility(View.GONE);
                countTv.setVisibility(View.GONE);
            }
        }
    }
}
