package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the Baidu map SDK's GeoCoder (not the SDK: its search server cannot be had here).
 * Reverse geocoding answers from the places that a run or test gives through setPlaces: those
 * within 1000 m of the point, nearest first. The answer reaches the listener on the main looper,
 * so a listener set right after the request still gets it, as with the SDK.
 */
public class GeoCoder {
    private static final double RADIUS = 1000;
    private static final List<PoiInfo> places = new ArrayList<>();
    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    /**
     * Stand-in only: replaces the places that reverse geocoding searches.
     */
    public static synchronized void setPlaces(List<PoiInfo> data) {
        places.clear();
        if (data != null) {
            places.addAll(data);
        }
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        final LatLng point = option.location;
        if (point == null) {
            return false;
        }
        final List<PoiInfo> found = new ArrayList<>();
        synchronized (GeoCoder.class) {
            for (PoiInfo place : places) {
                if (place.location != null && DistanceUtil.getDistance(point, place.location) <= RADIUS) {
                    found.add(place);
                }
            }
        }
        Collections.sort(found, new Comparator<PoiInfo>() {
            @Override
            public int compare(PoiInfo a, PoiInfo b) {
                return Double.compare(DistanceUtil.getDistance(point, a.location), DistanceUtil.getDistance(point, b.location));
            }
        });
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetReverseGeoCodeResult(new ReverseGeoCodeResult(found));
                }
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
