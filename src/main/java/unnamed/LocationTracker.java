/*
 * Runs continuous location updates through a Baidu LocationClient and hands the latitude and
 * longitude of each valid fix to a callback. It also checks whether the device's location
 * providers are on and offers to open the system settings. The client, its options and the
 * listener are created once and reused by later startLocation calls. stopLocation undoes the
 * registration so that startLocation can be called again.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import android.support.v7.app.AlertDialog;

public class LocationTracker {

    private LocationClient locationClient;
    private BDLocationListener listener;
    private LocationClientOption clientOption;
    private Context context;

    public LocationTracker(Context context) {
        this.context = context;
    }

    /**
     * The listener is built on the first call only, so it keeps the callback passed then;
     * callbacks given on later calls are not used.
     */
    public void startLocation(final CoordinateCallback callback) {
        if (this.locationClient == null) {
            this.locationClient = new LocationClient(context);
        }

        if (clientOption == null) {
            clientOption = new LocationClientOption();
            clientOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            clientOption.setOpenGps(true);
            clientOption.setCoorType("bd09ll");
            clientOption.setIsNeedAddress(true);
            clientOption.setIsNeedLocationDescribe(true);
        }
        // Options are applied on every call, before start, though they are built only once.
        locationClient.setLocOption(clientOption);

        if (listener == null) {
            listener = new BDLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation bdLocation) {
                    // Only a GPS, network or offline fix is passed on. Null results and failures,
                    // whose coordinates are no position, are dropped silently.
                    if (bdLocation != null && (bdLocation.getLocType() == BDLocation.TypeGpsLocation
                            || bdLocation.getLocType() == BDLocation.TypeNetWorkLocation
                            || bdLocation.getLocType() == BDLocation.TypeOffLineLocation)) {
                        callback.onCoordinate(bdLocation.getLatitude(), bdLocation.getLongitude());
                    }

                }
            };
        }
        // Registering the same listener again after stopLocation resumes delivery to the first
        // callback.
        this.locationClient.registerLocationListener(listener);
        this.locationClient.start();
    }

    public void stopLocation() {
        // Does nothing if startLocation was never called, since both fields are still null then.
        if (locationClient != null && listener != null) {
            locationClient.unRegisterLocationListener(listener);
            locationClient.stop();
        }
    }

    /**
     * Shows the prompt when either the GPS or the network provider is off, not only GPS. The
     * confirm button casts context to AppCompatActivity to open the location settings with request
     * code 0, so context must be one. The cancel button just closes the dialog.
     */
    public final void checkGpsEnabled(final Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
            alertBuilder.setTitle("未开启GPS定位");
            alertBuilder.setMessage("检测到未开启GPS定位，是否前往开启");
            alertBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    Intent intent = new Intent(
                            Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    ((AppCompatActivity) context).startActivityForResult(intent, 0);
                }
            });
            alertBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            alertBuilder.show();
        }
    }

    public interface CoordinateCallback {
        void onCoordinate(Double latitude, Double longitude);
    }
}
