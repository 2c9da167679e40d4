package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for the Baidu map SDK's MapView (not the SDK: its renderer cannot be had here). A
 * plain FrameLayout that holds a BaiduMap with the state the app sets. It draws no map; an info
 * window is shown as a child view above its point. Touches go to the map: a tap may click a
 * marker and a drag pans the map.
 */
public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);
    private View infoWindowView;
    private float downX, downY, lastX, lastY;
    private boolean dragging;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void onDestroy() {
        map.clear();
    }

    void showInfoWindow(InfoWindow infoWindow, PointF anchor) {
        if (infoWindowView != null) {
            removeView(infoWindowView);
            infoWindowView = null;
        }
        if (infoWindow == null) {
            return;
        }
        infoWindowView = infoWindow.view;
        if (infoWindowView.getParent() != null) {
            ((ViewGroup) infoWindowView.getParent()).removeView(infoWindowView);
        }
        addView(infoWindowView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        infoWindowView.measure(unspecified, unspecified);
        infoWindowView.setX(anchor.x - infoWindowView.getMeasuredWidth() / 2f);
        infoWindowView.setY(anchor.y + infoWindow.yOffset - infoWindowView.getMeasuredHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        map.onTouch(event);
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = x;
                downY = lastY = y;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                boolean first = !dragging && Math.hypot(x - downX, y - downY) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (first || dragging) {
                    dragging = true;
                    map.onDrag(x - lastX, y - lastY, first, false);
                    lastX = x;
                    lastY = y;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    map.onDrag(x - lastX, y - lastY, false, true);
                } else {
                    map.onTap(x, y);
                }
                dragging = false;
                break;
            default:
                break;
        }
        return true;
    }
}
