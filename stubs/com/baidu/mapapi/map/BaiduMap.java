package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu map SDK's BaiduMap (not the SDK: its renderer cannot be had here). It
 * holds the map's status, location layer and overlays as the app sets them, and nothing is drawn.
 * A status set by the app reaches OnMapStatusChangeListener on the main looper, as the SDK's
 * would. MapView hands its touches here: a tap on a marker's icon clicks it and a drag pans the
 * map. Points are placed with the Web Mercator projection, 256 pixels for the world at zoom 0.
 */
public class BaiduMap {
    private final MapView view;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Overlay> overlays = new ArrayList<>();
    private MapStatus status = new MapStatus(new LatLng(39.915, 116.404), 12f);
    private boolean myLocationEnabled;
    private MyLocationData locationData;
    private MyLocationConfiguration locationConfiguration;
    private OnMarkerClickListener markerClickListener;
    private OnMapTouchListener touchListener;
    private OnMapStatusChangeListener statusChangeListener;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationData(MyLocationData data) {
        locationData = data;
    }

    public MyLocationData getLocationData() {
        return locationData;
    }

    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
        locationConfiguration = configuration;
    }

    public MyLocationConfiguration getLocationConfigeration() {
        return locationConfiguration;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        touchListener = listener;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusChangeListener = listener;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        overlays.add(overlay);
        return overlay;
    }

    /**
     * Stand-in only: the overlays on the map, oldest first.
     */
    public List<Overlay> getOverlays() {
        return new ArrayList<>(overlays);
    }

    public void clear() {
        overlays.clear();
        hideInfoWindow();
    }

    public void showInfoWindow(InfoWindow infoWindow) {
        view.showInfoWindow(infoWindow, toScreen(infoWindow.position));
    }

    public void hideInfoWindow() {
        view.showInfoWindow(null, null);
    }

    public void setMapStatus(MapStatusUpdate update) {
        applyLater(update.status.over(status));
    }

    public void animateMapStatus(MapStatusUpdate update) {
        applyLater(update.status.over(status));
    }

    private void applyLater(final MapStatus next) {
        status = next;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (statusChangeListener != null) {
                    statusChangeListener.onMapStatusChangeStart(next);
                    statusChangeListener.onMapStatusChange(next);
                    statusChangeListener.onMapStatusChangeFinish(next);
                }
            }
        });
    }

    private double scale() {
        return 256 * Math.pow(2, status.zoom);
    }

    private static double mercatorX(double longitude) {
        return (longitude + 180) / 360;
    }

    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    PointF toScreen(LatLng point) {
        double x = (mercatorX(point.longitude) - mercatorX(status.target.longitude)) * scale();
        double y = (mercatorY(point.latitude) - mercatorY(status.target.latitude)) * scale();
        return new PointF((float) (x + view.getWidth() / 2.0), (float) (y + view.getHeight() / 2.0));
    }

    private LatLng fromScreen(float x, float y) {
        double mx = mercatorX(status.target.longitude) + (x - view.getWidth() / 2.0) / scale();
        double my = mercatorY(status.target.latitude) + (y - view.getHeight() / 2.0) / scale();
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * my))));
        return new LatLng(latitude, mx * 360 - 180);
    }

    void onTouch(MotionEvent event) {
        if (touchListener != null) {
            touchListener.onTouch(event);
        }
    }

    /**
     * A tap clicks the topmost marker whose icon holds the point.
     */
    void onTap(float x, float y) {
        for (int i = overlays.size() - 1; i >= 0; i--) {
            if (!(overlays.get(i) instanceof Marker)) {
                continue;
            }
            Marker marker = (Marker) overlays.get(i);
            Bitmap icon = marker.getIcon().getBitmap();
            PointF anchor = toScreen(marker.getPosition());
            if (Math.abs(x - anchor.x) <= icon.getWidth() / 2f && y <= anchor.y && y >= anchor.y - icon.getHeight()) {
                if (markerClickListener != null) {
                    markerClickListener.onMarkerClick(marker);
                }
                return;
            }
        }
    }

    /**
     * One step of a drag: the point under the finger moves by (dx, dy). Start and finish are
     * reported at the drag's first and last steps.
     */
    void onDrag(float dx, float dy, boolean first, boolean last) {
        status = new MapStatus(fromScreen(view.getWidth() / 2f - dx, view.getHeight() / 2f - dy), status.zoom);
        if (statusChangeListener != null) {
            if (first) {
                statusChangeListener.onMapStatusChangeStart(status);
            }
            statusChangeListener.onMapStatusChange(status);
            if (last) {
                statusChangeListener.onMapStatusChangeFinish(status);
            }
        }
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }
}
