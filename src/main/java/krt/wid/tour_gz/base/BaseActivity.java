/*
 * Shared base for the app's portrait-only screens: init() styles the status bar, locks the
 * orientation, picks the preferences object from the App when it has one and creates a
 * LocationTracker, while bindButterKnife and unbindButterknife hold the view binding between them.
 * getBaseEvent reacts to IndexedValue events with index 0 either by offering a re-login dialog or
 * by sending the user straight to LoginActivity. Both dialog buttons clear the stored user and
 * broadcast "action.login". The other helpers start activities by reusing a back-stack entry or
 * with a shared-element transition.
 */
package krt.wid.tour_gz.base;

import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import krt.wid.base.MBaseActivity;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.activity.login.LoginActivity;

import org.greenrobot.eventbus.ThreadMode;

import android.support.v7.app.AlertDialog;
import unnamed.AppPreferences;
import unnamed.ClickThrottle;
import unnamed.IndexedValue;
import unnamed.LocationTracker;
import com.jaeger.library.StatusBarUtil;
import org.greenrobot.eventbus.Subscribe;

/**
 * 界面基类
 */
public abstract class BaseActivity extends MBaseActivity {
    public LocationTracker mLocationManagers;
    public AppPreferences spUtil;
    /**
     * Set by bindButterKnife and dereferenced by unbindButterknife, so binding must happen first
     * or unbinding throws a NullPointerException.
     */
    protected Unbinder unBinder;
    public App mApp;

    @Override
    public void bindButterKnife() {
        unBinder = ButterKnife.bind(this);
    }

    @Override
    public void init() {
        setStatusBar();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mApp = (App) getApplication();

        // When getSettings() returns an object, screens share the App-wide preferences; a null
        // result makes this screen build its own instance.
        if (mApp.getSettings() == null) {
            spUtil = new AppPreferences(this);
        } else {
            spUtil = mApp.getSettings();
        }

        mLocationManagers = new LocationTracker(this.getApplicationContext());
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void unbindButterknife() {
        unBinder.unbind();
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
        // setFlags replaces any flags already on the intent. SINGLE_TOP plus CLEAR_TOP brings an
        // existing instance of the target forward and finishes the activities above it, and that
        // instance receives the intent instead of being recreated.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.in2, R.anim.out2);
    }

    protected void setStatusBar() {
        // From API 23 the light-status-bar flag gives dark icons, replacing the decor view's other
        // system UI visibility flags. Older versions cannot draw dark icons, so the bar is painted
        // colorPrimaryDark at alpha 255, fully opaque.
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
        // Repeats only the API 23 branch of setStatusBar; below API 23 it does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }


    /**
     * 下线通知，重新登陆
     */
    private AlertDialog mAlertDialog;

    /**
     * Sticky main-thread delivery means an event posted before this activity subscribed still
     * arrives. Only index 0 is handled, and nothing happens when ClickThrottle.isFastClick()
     * returns true.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getBaseEvent(IndexedValue indexedValue) {
        if (indexedValue.index == 0 && !ClickThrottle.isFastClick()) {
            if (indexedValue.value.toString().equals("40008")) {
                // Built once per activity and cached, so later events reuse the same dialog
                // instead of creating new ones.
                if (mAlertDialog == null) {
                    mAlertDialog = new AlertDialog.Builder(this)
                            .setTitle("下线通知")
                            .setMessage("您的账号在另一台手机已登录,请重新登录")
                            .setPositiveButton("重新登录", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    startActivity(new Intent(BaseActivity.this, LoginActivity.class));
                                    // The check compares the simple class name: MainActivity stays
                                    // in the back stack, and any other screen finishes so that it
                                    // is not shown again behind the login screen.
                                    if (!BaseActivity.this.getClass().getSimpleName().equals("MainActivity")) {
                                        finish();
                                    }
                                    LocalBroadcastManager.getInstance(BaseActivity.this).sendBroadcast(new Intent()
                                            .setAction("action.login"));
                                    // Both buttons clear the saved user and send the broadcast;
                                    // cancel differs only in not opening LoginActivity.
                                    spUtil.saveUserAndNotify("", false);
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    LocalBroadcastManager.getInstance(BaseActivity.this).sendBroadcast(new Intent()
                                            .setAction("action.login"));
                                    spUtil.saveUserAndNotify("", false);
                                }
                            })
                            .create();
                }
                // Shown only when it is not already on screen and getUserInfo() returns non-null.
                if (!mAlertDialog.isShowing() && spUtil.getUserInfo() != null) {
                    mAlertDialog.show();
                }
            } else if (indexedValue.value.toString().equals("40007")) {
                // No dialog on this path: LoginActivity opens at once and the current screen
                // finishes, MainActivity included.
                startActivity(new Intent(this, LoginActivity.class));
                finish();
            }
        }
    }

    /**
     * 跳转SharedElement
     */
    public void startActivityTransform(ImageView sharedView, String name, Class aClass) {
        // name is the transition name; the target screen's view must carry the same name for the
        // image to animate across.
        Bundle optionsBundle = ActivityOptionsCompat.makeSceneTransitionAnimation(this, sharedView, name).toBundle();
        Intent intent = new Intent(this, aClass);
        startActivity(intent, optionsBundle);
    }

    public void startActivityTransform(ImageView sharedView, String name, Intent intent) {
        startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(this, sharedView, name).toBundle());
    }

    protected abstract void onClick(View view);
}
