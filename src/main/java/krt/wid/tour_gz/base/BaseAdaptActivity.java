/*
 * Same portrait base setup as BaseActivity, without the event-driven re-login handling. init()
 * styles the status bar, locks portrait orientation, takes the App's preferences object when
 * present and creates a LocationTracker. The ButterKnife unbinder is kept from bindButterKnife
 * until unbindButterknife releases it.
 */
package krt.wid.tour_gz.base;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import krt.wid.base.MBaseActivity;
import krt.wid.tour_gz.R;

import android.support.v7.app.AlertDialog;
import unnamed.AppPreferences;
import unnamed.LocationTracker;
import com.jaeger.library.StatusBarUtil;

/**
 * 界面基类
 */
public abstract class BaseAdaptActivity extends MBaseActivity  {
    public LocationTracker locationManager;
    public AppPreferences spUtil;
    protected Unbinder unbinder;
    public App mApp;

    @Override
    public void bindButterKnife() {
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void init() {
        setStatusBar();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mApp = (App) getApplication();
        // Shared App preferences come first; a private instance is created only when getSettings()
        // returns null.
        if (mApp.getSettings() == null) {
            spUtil = new AppPreferences(this);
        } else {
            spUtil = mApp.getSettings();
        }

        // Built on the application context, so the tracker does not keep this activity alive.
        locationManager = new LocationTracker(this.getApplicationContext());
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void unbindButterknife() {
        // Uses the unbinder stored by bindButterKnife, so it must run after binding or it throws a
        // NullPointerException.
        unbinder.unbind();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // 字体缩放变化时重新获取资源
        if (newConfig.fontScale != 1) {
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * 返回到当前界面不重新创建实例
     */
    public void backtoActivity(Intent intent){
        // setFlags overwrites existing intent flags. SINGLE_TOP plus CLEAR_TOP reuses an instance
        // already in the back stack and finishes the activities above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.in2, R.anim.out2);
    }

    protected void setStatusBar() {
        // API 23 and up switch to dark status bar icons; below that the bar is painted opaque
        // colorPrimaryDark at alpha 255.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            // 带状态栏透明度的样式
            StatusBarUtil.setColor(this,
                    ContextCompat.getColor(this, R.color.colorPrimaryDark),
                    255);
        }
    }

    @TargetApi(23)
    protected void setStatusBarLight() {
        // Does nothing below API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * 下线通知，重新登陆
     */

    private AlertDialog alertDialog;
}
