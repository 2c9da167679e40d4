package krt.wid.tour_gz.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.animate.db.RDService;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.bean.BottomBean;
import krt.wid.tour_gz.fragment.ContactFragment;
import krt.wid.tour_gz.fragment.DefaultFragment;
import krt.wid.tour_gz.fragment.LocationFragment;
import krt.wid.tour_gz.fragment.MainFragment;
import krt.wid.tour_gz.fragment.MapFragment;
import krt.wid.tour_gz.fragment.MineFragment;
import krt.wid.tour_gz.fragment.TalkFragment;
import krt.wid.tour_gz.fragment.yearcard.YearCardFragment;
import krt.wid.tour_gz.utils.ble.BleManager;
import krt.wid.tour_gz.view.SViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.CommonUtils;
import unnamed.DateUtil;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ImageLoadUtil;
import unnamed.IndexedValue;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import unnamed.CustomProgressDialog;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import unnamed.RongConnector;
import unnamed.RongImManager;
import unnamed.RxPermissionHelper;
import com.blankj.utilcode.util.ServiceUtils;
import unnamed.SignatureChecker;
import unnamed.StatusBarHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import unnamed.VersionChecker;

import xiaofei.library.hermeseventbus.HermesEventBus;

public class MainActivity extends BaseActivity {

    @BindView(R.id.viewpager)
    SViewPager mViewPager;
    @BindView(R.id.indicator)
    MagicIndicator mIndicator;

    private List<Fragment> fragments = new ArrayList<>();
    private MainPagerAdapter pagerAdapter;
    private int selectedIndex = 0;
    private CommonNavigatorAdapter navigatorAdapter;
    private List<BottomBean> bottomBeans;
    private int talkTabIndex;
    private int contactTabIndex;
    private View talkTabView;
    private View mineTabView;
    private MineFragment mineFragment;
    private CustomProgressDialog progressDialog;
    private boolean exitPending;
    private BleManager bleManager;
    private String label;

    @Override
    public int bindLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void setStatusBar() {
        StatusBarHelper.setStatusBarColorForView(this, Color.TRANSPARENT, null);
        StatusBarHelper.setStatusBarDark(this);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initView() {
        SignatureChecker signatureChecker = new SignatureChecker(this, "EE:36:2B:23:C9:D0:0B:DC:8A:D1:95:1F:27:C6:32:98:C0:54:FC:69");
        if (signatureChecker.verifySignature()) {
            bleManager = new BleManager(this);
            if ("ja".equals("gz")) {
                requestPermissions();
                if (DateUtil.daysBetween(new Date(), CommonUtils.parseDateSafe("2019-10-22 00:00:00", "yyyy-MM-dd HH:mm:ss")) > 0) {
                    if (bleManager.isOpenBlue()) {
                        bleManager.start();
                    } else {
                        bleManager.registerBlueToothReciver();
                        bleManager.openBlueTooth();
                    }
                }
            }
            RongImManager.init(this);
            if (spUtil.isLogin()) {
                RongConnector.connect(spUtil.getUserInfo().getUserVo().getImId());
            }
            bottomBeans = spUtil.getBottomList();
            refreshFragments(false);
        } else {
            new AlertDialog.Builder(this)
                    .setTitle("警告")
                    .setCancelable(false)
                    .setMessage("请前往官方渠道下载正版app")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            MainActivity.this.finish();
                        }
                    })
                    .show();
        }
    }

    /**
     * 刷新fragment
     */
    private void refreshFragments(boolean resetSelected) {
        if (resetSelected) {
            fragments.clear();
        }
        for (int i = 0; i < bottomBeans.size(); i++) {
            if (bottomBeans.get(i).getIfSelect().equals("1")) {
                selectedIndex = i;
            }
            switch (bottomBeans.get(i).getModelType()) {
                case "HomePage":
                    fragments.add(new MainFragment());
                    break;
                case "Destination":
                    fragments.add(new LocationFragment());
                    break;
                case "YearCard":
                    fragments.add(new YearCardFragment());
                    break;
                case "JAYearCard":
                    fragments.add(new MapFragment());
                    break;
                case "ShareInfo":
                    talkTabIndex = i;
                    fragments.add(new TalkFragment());
                    break;
                case "MineInfo":
                    fragments.add(new MineFragment());
                    break;
                case "Friend":
                    contactTabIndex = i;
                    fragments.add(new ContactFragment());
                    break;
                default:
                    fragments.add(new DefaultFragment());
                    break;
            }
        }
        if (!resetSelected) {
            pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
            mViewPager.setOffscreenPageLimit(bottomBeans.size());
            mViewPager.setAdapter(pagerAdapter);
            mViewPager.setCurrentItem(selectedIndex, false);
        } else {
            pagerAdapter.notifyDataSetChanged();
        }
        setupIndicator();
    }

    @Override
    protected void onResume() {
        super.onResume();
        VersionChecker.with(this)
                .setShowTip(true)
                .setVersionUrl("http://203.0.113.10:8887/appcenter/upload/json/version.json").check();
    }

    private void setupIndicator() {
        mIndicator.setBackgroundColor(Color.parseColor("#fafafa"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(navigatorAdapter =  new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return bottomBeans.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                View customLayout = LayoutInflater.from(context).inflate(R.layout.layout_bottom, null);
                final ImageView imageView = customLayout.findViewById(R.id.img);
                final TextView titleText = customLayout.findViewById(R.id.title);

                ImageLoadUtil.loadImage(MainActivity.this, bottomBeans.get(index).getImgUrl(), imageView);
                titleText.setText(bottomBeans.get(index).getTitle());

                if (talkTabIndex == index) {
                    talkTabView = customLayout;
                    if (spUtil.hasUnread()) {
                        talkTabView.findViewById(R.id.msg_layout).setVisibility(View.VISIBLE);
                    }
                }
                if (contactTabIndex == index) {
                    mineTabView = customLayout;
                }

                commonPagerTitleView.setContentView(customLayout);
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        ImageLoadUtil.loadImage(MainActivity.this, bottomBeans.get(index).getAndroidSelectImgUrl(), imageView);
                        titleText.setTextColor(Color.parseColor("#" + bottomBeans.get(index).getHighlightTextColor()));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        ImageLoadUtil.loadImage(MainActivity.this, bottomBeans.get(index).getImgUrl(), imageView);
                        titleText.setTextColor(ContextCompat.getColor(context, R.color.font_black_1));
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                        imageView.setScaleX(1.5f + (leavePercent * -0.49999994f));
                        imageView.setScaleY(1.5f + (leavePercent * -0.49999994f));
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                        imageView.setScaleX(0.7f + (enterPercent * 0.39999998f));
                        imageView.setScaleY(0.7f + (enterPercent * 0.39999998f));
                    }
                });
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return null;
            }
        });
        mIndicator.setNavigator(commonNavigator);
        mIndicator.onPageSelected(selectedIndex);
        mViewPager.setCurrentItem(selectedIndex);
        ViewPagerHelper.bind(mIndicator, mViewPager);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress();
        }
        return true;
    }

    private void requestPermissions() {
        RxPermissionHelper.getInstance().
                requestPermissions(this, new String[]{
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.CAMERA,
                                Manifest.permission.RECORD_AUDIO},
                        new RxPermissionHelper.PermissionResultListener() {
                            @Override
                            public void onResult(boolean grant) {
                                if (grant) {
                                    boolean b = ServiceUtils.isServiceRunning(RDService.class);
                                    if (!b) {
                                        startService(new Intent(MainActivity.this, RDService.class));
                                    }
                                }
                            }
                        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void progress(IndexedValue indexedValue) {
        if (indexedValue.index == 1) {
            if (progressDialog == null) {
                progressDialog = new CustomProgressDialog(this, R.style.progressDialog);
                progressDialog.setCancelable(false);
                progressDialog.show();
            } else {
                int progress = (int) indexedValue.value;
                if (progress == 100 && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                } else {
                    progressDialog.setProgressValue(progress);
                }
            }
        } else if (indexedValue.index == 22) {
            if (talkTabView != null) {
                if (!spUtil.hasUnread()) {
                    talkTabView.findViewById(R.id.msg_layout).setVisibility(View.INVISIBLE);
                } else {
                    talkTabView.findViewById(R.id.msg_layout).setVisibility(View.VISIBLE);
                }
            }
            if (!spUtil.isLogin()) {
                if (mineTabView != null) {
                    mineTabView.findViewById(R.id.msgcount_layout).setVisibility(View.INVISIBLE);
                }
            }
        } else if (indexedValue.index == 27) {
            if (spUtil.isLogin()) {
                if (mineTabView != null) {
                    int totalCount = Integer.valueOf(indexedValue.value.toString());
                    ((TextView) mineTabView.findViewById(R.id.msgCount)).setText(totalCount > 99 ? "99" : String.valueOf(totalCount));
                    mineTabView.findViewById(R.id.msgcount_layout).setVisibility(totalCount == 0 ? View.INVISIBLE : View.VISIBLE);
                }
            }
        } else if (indexedValue.index == 17) {
            refreshUnreadCount();
        }
    }

    private void handleBackPress() {
        if (!exitPending) {
            exitPending = true;
            showToast("再按一次退出程序");
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    exitPending = false;
                }
            }, 2000);
        } else {
            finish();
            HermesEventBus.getDefault().destroy();
            System.exit(0);
        }
    }


    class MainPagerAdapter extends FragmentStatePagerAdapter {
        public MainPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }


    /**
     * 未读消息数量
     */
    private void refreshUnreadCount() {
        RongIM.getInstance().getTotalUnreadCount(new RongIMClient.ResultCallback() {
            @Override
            public void onSuccess(Object object) {
                int totalCount = (int) object;
                ((TextView) mineTabView.findViewById(R.id.msgCount)).setText(totalCount > 99 ? "99" : String.valueOf(totalCount));
                mineTabView.findViewById(R.id.msgcount_layout).setVisibility(totalCount == 0 ? View.INVISIBLE : View.VISIBLE);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }
}
