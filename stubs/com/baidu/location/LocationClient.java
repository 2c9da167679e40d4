package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu location SDK's LocationClient (not the SDK: its positioning service
 * cannot be had here). The device's position comes from system properties, each with a plain
 * default: tour.location.lat (26.5783), tour.location.lng (106.7135), tour.location.city
 * (贵阳市), tour.location.district (南明区), tour.location.street (""), tour.location.altitude
 * (0), tour.location.direction (0, degrees) and tour.location.type (61, BDLocation's result
 * type: a failure type such as 63 says the device found no position). start() delivers a fix to the registered
 * listeners on the main looper, and again every scan span while the client runs;
 * requestLocation() asks for one more.
 */
public class LocationClient {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            deliverOnce();
            if (started && option.scanSpan >= 1000) {
                main.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        if (!started) {
            started = true;
            main.post(deliver);
        }
    }

    public void stop() {
        started = false;
        main.removeCallbacks(deliver);
    }

    /**
     * 0 when a fix is on its way, 1 when the client is not started.
     */
    public int requestLocation() {
        if (!started) {
            return 1;
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                deliverOnce();
            }
        });
        return 0;
    }

    private void deliverOnce() {
        if (!started) {
            return;
        }
        BDLocation location = currentLocation();
        for (BDLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(location);
        }
    }

    private static BDLocation currentLocation() {
        Address address = new Address(System.getProperty("tour.location.city", "贵阳市"),
                System.getProperty("tour.location.district", "南明区"),
                System.getProperty("tour.location.street", ""));
        return new BDLocation(number("tour.location.lat", 26.5783), number("tour.location.lng", 106.7135),
                number("tour.location.altitude", 0), (float) number("tour.location.direction", 0), address,
                (int) number("tour.location.type", BDLocation.TypeGpsLocation));
    }

    private static double number(String key, double fallback) {
        try {
            return Double.parseDouble(System.getProperty(key, String.valueOf(fallback)));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
