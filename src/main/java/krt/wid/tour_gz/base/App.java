/*
 * Application class that keeps in-memory session values (login info objects, location,
 * coordinates, a coupon bean, text scale) behind plain accessors and, in b(), starts the app's
 * SDKs and global configuration. b() creates the preferences object first because
 * applyEnvironmentUrls reads login state from it. The environment then fixes the ServerConfig
 * URLs, initHttpConfig installs the shared request configuration, and Rong IM is initialized
 * before its default extension module is swapped for PluginExtensionModule. Crash reporting is
 * limited to the main process through createPushConfig.
 */
package krt.wid.tour_gz.base;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.tencent.smtt.sdk.QbSdk;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.ImagePlugin;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import krt.wid.base.MApp;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.bean.LocationBean;
import krt.wid.tour_gz.bean.QQInfo;
import krt.wid.tour_gz.bean.WxInfo;
import krt.wid.tour_gz.bean.coupon.BleCouponBean;

import com.blankj.utilcode.util.Utils;
import unnamed.AppPreferences;
import com.blankj.utilcode.util.AppUtils;
import unnamed.CommonUtils;
import unnamed.ConfigHolder;
import unnamed.LoadingConfig;
import unnamed.LocationHelper;
import unnamed.LocationPluginModule;
import unnamed.LocationSharePlugin;
import unnamed.PublishPluginModule;
import com.tencent.bugly.crashreport.CrashReport;
import unnamed.LoggingInterceptor;
import unnamed.ServerConfig;
import unnamed.SignalStrengthMonitor;

public class App extends MApp {

    /**
     * Session values live only in these fields; nothing shown here saves them, and latitude and
     * longitude are kept apart from location.
     */
    private WxInfo wxInfo;
    private QQInfo qqInfo;
    private LocationBean location;
    private BleCouponBean bleCoupon;
    private double latitude;
    private double longitude;
    /**
     * Starts at 0 until setTextScale is called.
     */
    private float textScale;
    private AppPreferences settings;

    public float getTextScale() {
        return textScale;
    }

    public void setTextScale(float textScale) {
        this.textScale = textScale;
    }

    public BleCouponBean getBleCouponBean() {
        return bleCoupon;
    }

    public void setBleCoupon(BleCouponBean bleCoupon) {
        this.bleCoupon = bleCoupon;
    }

    public void setWxInfo(WxInfo wxInfo) {
        this.wxInfo = wxInfo;
    }

    public void setQqInfo(QQInfo qqInfo) {
        this.qqInfo = qqInfo;
    }

    public WxInfo getWxInfo() {
        return wxInfo;
    }

    public QQInfo getQqInfo() {
        return qqInfo;
    }

    public LocationBean getLocation() {
        return location;
    }

    public void setLocation(LocationBean location) {
        this.location = location;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public AppPreferences getSettings() {
        return settings;
    }


    @Override
    public void b() {

        // Must come before applyEnvironmentUrls, which calls isLogin and getUserInfo on it.
        settings = new AppPreferences(this);
        SDKInitializer.initialize(getApplicationContext());

        //极光推送初始化
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);

        // The crash report config depends on the current process; see createPushConfig.
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_APP_ID", false, createPushConfig());

        LocationHelper.requestLocation(this);
        SignalStrengthMonitor.startSignalListener(this);
        applyEnvironmentUrls();
        initHttpConfig();
        //初始化 im
        RongIMClient.init(this);
        RongIM.init(this);

        // Runs after RongIM.init; it changes nothing if the extension manager reports no modules
        // or no DefaultExtensionModule.
        replaceExtensionModule();
        // Utility library initialized here; SPUtils and ScreenUtils from the same library are used
        // by RDService and MapView.
        Utils.init(this);
        initX5();
        disableHiddenApiWarning();
    }

    private void initX5() {
        QbSdk.PreInitCallback pre = new QbSdk.PreInitCallback() {
            // The callback only logs the boolean passed to onViewInitFinished; onCoreInitFinished
            // does nothing.
            @Override
            public void onViewInitFinished(boolean b) {
                Log.d("app", " onViewInitFinished is " + b);
            }

            @Override
            public void onCoreInitFinished() {
            }
        };
        QbSdk.initX5Environment(getApplicationContext(), pre);
    }

    private void initHttpConfig() {

        // Each key goes into the shared configuration as a header, a parameter, or both: "tag" and
        // "appType" are sent both ways, "version" carries the app's version name, and "client" and
        // "length" are headers only; the result is published through the static ConfigHolder.
        LoadingConfig config = LoadingConfig.builder()
                .setIndicatorColor(R.color.colorPrimary)
                .setIndicatorName("LineScaleIndicator")
                .putHeader("tag", "krt" + "006")
                .putParam("tag", "krt" + "006")
                .putHeader("appType", "android")
                .putParam("appType", "android")
                .putParam("version", AppUtils.getAppVersionName())
                .putHeader("client", "APP")
                .setTimeout(0)
                .addInterceptor(new LoggingInterceptor(this))
                .putHeader("length", "10").build();
        ConfigHolder.setInstance(config);
    }

    /**
     * 初始化环境信息
     */
    private void applyEnvironmentUrls() {
        // Every branch writes the same three ServerConfig fields with one environment name
        // substituted into the format strings; logged-out users always get "prod".
        if (!settings.isLogin()) {
            ServerConfig.baseUrl = String.format(ServerConfig.apiBaseFormat, "prod");
            ServerConfig.sessionToken = String.format("http://www.tour-portal.example/tour-api-%s/static/group/qcysz.html", "prod");
            ServerConfig.deviceToken = String.format("https://www.tour-portal.example/tour-api-%s/static/group/qfb.html" + "?groupId=", "prod");
        } else {
            // For a logged-in user the stored user type selects "test", "prod" or "beta", and a
            // null or unrecognized type falls back to "prod"; type "beta", for example, formats
            // apiBaseFormat with "beta".
            if (settings.getUserInfo().getUserVo().getType() != null) {
                switch (settings.getUserInfo().getUserVo().getType()) {
                    case "test":
                        ServerConfig.baseUrl = String.format(ServerConfig.apiBaseFormat, "test");
                        ServerConfig.sessionToken = String.format("http://www.tour-portal.example/tour-api-%s/static/group/qcysz.html", "test");
                        ServerConfig.deviceToken = String.format("https://www.tour-portal.example/tour-api-%s/static/group/qfb.html" + "?groupId=", "test");
                        break;
                    case "prod":
                        ServerConfig.baseUrl = String.format(ServerConfig.apiBaseFormat, "prod");
                        ServerConfig.sessionToken = String.format("http://www.tour-portal.example/tour-api-%s/static/group/qcysz.html", "prod");
                        ServerConfig.deviceToken = String.format("https://www.tour-portal.example/tour-api-%s/static/group/qfb.html" + "?groupId=", "prod");
                        break;
                    case "beta":
                        ServerConfig.baseUrl = String.format(ServerConfig.apiBaseFormat, "beta");
                        ServerConfig.sessionToken = String.format("http://www.tour-portal.example/tour-api-%s/static/group/qcysz.html", "beta");
                        ServerConfig.deviceToken = String.format("https://www.tour-portal.example/tour-api-%s/static/group/qfb.html" + "?groupId=", "beta");
                        break;
                    default:
                        ServerConfig.baseUrl = String.format(ServerConfig.apiBaseFormat, "prod");
                        ServerConfig.sessionToken = String.format("http://www.tour-portal.example/tour-api-%s/static/group/qcysz.html", "prod");
                        ServerConfig.deviceToken = String.format("https://www.tour-portal.example/tour-api-%s/static/group/qfb.html" + "?groupId=", "prod");
                }
            } else {
                ServerConfig.baseUrl = String.format(ServerConfig.apiBaseFormat, "prod");
                ServerConfig.sessionToken = String.format("http://www.tour-portal.example/tour-api-%s/static/group/qcysz.html", "prod");
                ServerConfig.deviceToken = String.format("https://www.tour-portal.example/tour-api-%s/static/group/qfb.html" + "?groupId=", "prod");
            }
        }
    }

    /**
     * Swaps the IM extension module so getPluginModules below supplies the plugin list instead of
     * the default module's.
     */
    private void replaceExtensionModule() {
        // Only the first DefaultExtensionModule found is replaced, and the new module is
        // registered only after the old one is unregistered.
        List<IExtensionModule> moduleList = RongExtensionManager.getInstance().getExtensionModules();
        IExtensionModule defaultModule = null;
        if (moduleList != null) {
            for (IExtensionModule module : moduleList) {
                if (module instanceof DefaultExtensionModule) {
                    defaultModule = module;
                    break;
                }
            }
            if (defaultModule != null) {
                RongExtensionManager.getInstance().unregisterExtensionModule(defaultModule);
                RongExtensionManager.getInstance().registerExtensionModule(new PluginExtensionModule());
            }
        }
    }

    /**
     * 关闭隐藏 API 警告弹窗
     */
    private void disableHiddenApiWarning() {
        // The two reflective steps sit in separate try blocks so a failure in the first still lets
        // the second run; any exception is only printed.
        try {
            // Only opens the constructor to reflection; no instance is created.
            Class<?> clazz = Class.forName("android.content.pm.PackageParser$Package");
            Constructor<?> constructor = clazz.getDeclaredConstructor(String.class);
            constructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            // A static method, so invoke takes a null receiver and returns the current
            // ActivityThread instance.
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            // Setting this flag on the live instance marks the warning as already shown.
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private CrashReport.UserStrategy createPushConfig() {

        Context context = getApplicationContext();
        String packageName = context.getPackageName();
        // The process name is read for this pid and compared with the package name below; by
        // default the main process runs under the package name.
        String processName = CommonUtils.getProcessCmdline(android.os.Process.myPid());
        // Crash upload is also on when the process name cannot be read (null).
        CrashReport.UserStrategy config = new CrashReport.UserStrategy(context);

        // 仅在主进程（或无法获取进程名时）启用
        config.setUploadProcess(processName == null || processName.equals(packageName));
        return config;
    }

    /**
     * Inner class with a private constructor, so only App creates it, in replaceExtensionModule.
     */
    class PluginExtensionModule extends DefaultExtensionModule {
        private PluginExtensionModule() {
        }

        @Override
        public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
            // A fresh list per call: image and location plugins for every conversation type, in
            // that order, plus LocationSharePlugin for discussions and PublishPluginModule for
            // groups; other types get just the first two.
            List<IPluginModule> pluginModules = new ArrayList<>();
            IPluginModule imagePlugin = new ImagePlugin();
            IPluginModule locationPlugin = new LocationPluginModule();
            pluginModules.add(imagePlugin);
            pluginModules.add(locationPlugin);
            if (conversationType == Conversation.ConversationType.DISCUSSION) {
                pluginModules.add(new LocationSharePlugin());
            }
            if (conversationType == Conversation.ConversationType.GROUP) {
                pluginModules.add(new PublishPluginModule());
            }
            return pluginModules;
        }
    }
}
