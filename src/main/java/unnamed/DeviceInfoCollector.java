/*
 * Builds a snapshot of the device's state for the server. It reads the static fields that
 * LocationHelper fills, the readings of one shared AccelerometerMonitor, the login state from
 * AppPreferences, and the network type and signal strength. One instance is created lazily through
 * a holder class, after getInstance has stored the context it needs.
 */
package unnamed;

import android.content.Context;
import android.hardware.SensorManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import krt.wid.tour_gz.bean.DeviceInformationBean;
import com.blankj.utilcode.util.AppUtils;

public class DeviceInfoCollector {

    private static Context appContext;

    private AccelerometerMonitor sensorCollector;
    private AppPreferences userSession;

    private DeviceInfoCollector() {
        SensorManager sensorManager = (SensorManager) appContext.getSystemService(Context.SENSOR_SERVICE);
        sensorCollector = new AccelerometerMonitor(sensorManager);
        userSession = new AppPreferences(appContext);
    }

    /**
     * The context is replaced on every call, but the instance is built only once, on first access
     * to InstanceHolder. The monitor and preferences therefore keep the first context, while
     * collectDeviceInfo reads the latest one for the network type.
     */
    public static DeviceInfoCollector getInstance(Context context) {
        appContext = context;
        return InstanceHolder.instance;
    }

    public DeviceInformationBean collectDeviceInfo() throws UnsupportedEncodingException {
        DeviceInformationBean info = new DeviceInformationBean();
        sensorCollector.register();

        // Coordinates read -1 until LocationHelper has received a fix.
        info.setAddrLat("" + LocationHelper.latitude);
        info.setAddrLng("" + LocationHelper.longitude);
        info.setAddrAlt("" + LocationHelper.altitude);
        // The address is URL-encoded as UTF-8, and a null address stays null.
        info.setAddr(LocationHelper.address != null ? URLEncoder.encode(LocationHelper.address, "UTF-8") : null);
        info.setAppCode("app");

        info.setAppVersion(AppUtils.getAppVersionName());
        info.setgSensorX("" + sensorCollector.getAccelXRaw());
        info.setgSensorY("" + sensorCollector.getAccelY());
        info.setgSensorZ("" + sensorCollector.getAccelZ());
        info.setHoldXy("" + sensorCollector.getXLevel());
        info.setHoldZ("" + sensorCollector.getYState());

        // Left as an empty string when no user is logged in.
        String krtNo = userSession.isLogin() ? "" + userSession.getUserInfo().getUserVo().getKrtNo() : "";
        info.setUserId(krtNo);

        info.setNetType("" + SignalStrengthHandler.getNetType(appContext));
        info.setNetStrength("" + SignalStrengthMonitor.signalDbm);
        info.setAddrType("1");
        return info;
    }

    public AccelerometerMonitor getSensorCollector() {
        return sensorCollector;
    }

    static class InstanceHolder {
        private static DeviceInfoCollector instance = new DeviceInfoCollector();

        private InstanceHolder() {
        }
    } // InstanceHolder class
}
