/*
 * Takes one location fix from the Baidu location client and publishes it through static fields,
 * which other code such as DeviceInfoCollector reads, and through setters on the App object. It
 * also formats the distance between two points for display. The fields keep their previous values,
 * or -1 for the coordinates, until a fix arrives.
 */
package unnamed;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import java.text.DecimalFormat;

import krt.wid.tour_gz.base.App;

public class LocationHelper {

    /**
     * -1 marks that no fix has been received yet.
     */
    public static double longitude = -1;
    public static double latitude = -1;
    public static double altitude = -1;
    public static String address;
    public static String addrStr;
    public static String street;

    public static String city;

    /**
     * context must be the App instance, because the listener casts it to App. A new client is
     * created on every call.
     */
    public static void requestLocation(Context context) {
        LocationClient client = new LocationClient(context);

        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        option.setPriority(2);
        option.setScanSpan(5000);
        option.setAddrType("all");
        option.setNeedDeviceDirect(true);
        option.setIsNeedAltitude(true);
        client.setLocOption(option);

        // The listener stops the client after its first non-null result, so each call yields at
        // most one update.
        client.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {

                if (bdLocation == null) {
                    return;
                }

                String district = bdLocation.getAddress().district;

                addrStr = bdLocation.getAddrStr();
                city = bdLocation.getCity();
                bdLocation.getPoiList();
                longitude = bdLocation.getLongitude();
                latitude = bdLocation.getLatitude();
                address = bdLocation.getAddress().address;
                altitude = bdLocation.getAltitude();
                street = bdLocation.getAddress().street;
                client.stop();

                ((App) context).setLatitude(latitude);
                ((App) context).setLongitude(longitude);
                ((App) context).setTextScale(bdLocation.getDirection());
            }
        });
        client.start();
        client.requestLocation();
    }

    /**
     * Distances up to 1000 are shown with two decimals and an M suffix; for example, 850.456 gives
     * "850.46M". Larger ones are rounded to tenths of a thousand with KM; for example, 1234 gives
     * 1234/100 = 12.34, rounded to 12 and divided by 10, giving "1.2KM".
     */
    public static String getDistanceText(LatLng startPoint, LatLng endPoint) {
        Double distance = DistanceUtil.getDistance(startPoint, endPoint);
        DecimalFormat df = new DecimalFormat("0.00");
        if (distance <= 1000) {
            return df.format(distance) + "M";
        } else {
            return Math.round(distance / 100.0) / 10.0 + "KM";
        }
    }

    public interface LocationCallback {
        void onLocated(double tLat, double tLng, String tAddr, String tCity);
    }
}
