package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

/**
 * The network side of the device telemetry: the kind of connection in use, and a log line for
 * each signal strength change that SignalStrengthMonitor reports.
 */
public class SignalStrengthHandler {

    /** "WIFI" or "MOBILE" (wireless or mobile data), or "NONE" without a connection. */
    public static String getNetType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info == null || !info.isConnected() ? "NONE" : info.getTypeName();
    }

    public static void onSignalStrengthChanged(Context context) {
        Log.d("SignalStrength", getNetType(context) + " " + SignalStrengthMonitor.signalDbm + " dBm");
    }
}
