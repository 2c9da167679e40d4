/*
 * Keeps the latest GSM signal level, in dBm, in a static field and calls SignalStrengthHandler
 * after each change TelephonyManager reports. signalDbm stays 0 until a valid reading arrives, and
 * each call to startSignalListener registers another listener.
 */
package unnamed;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

public class SignalStrengthMonitor {

    public static int signalDbm = 0 ;
    public static void startSignalListener(final Context context){
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        manager.listen(new PhoneStateListener(){
            @Override
            public void onSignalStrengthsChanged(SignalStrength signalStrength) {
                super.onSignalStrengthsChanged(signalStrength);
                int asu = signalStrength.getGsmSignalStrength();
                // ASU 99 means unknown, so the last dBm is kept; otherwise dBm is 2*asu-113, so
                // asu 15 gives -83.
                if (asu != 99) {
                    signalDbm = (2*asu)-113;
                }
                // Runs even for an unknown reading, so the handler may see an unchanged value.
                SignalStrengthHandler.onSignalStrengthChanged(context);
            }
        },PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
    }
}
