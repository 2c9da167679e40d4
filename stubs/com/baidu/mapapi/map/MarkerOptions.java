package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu map SDK's MarkerOptions (not the SDK). The animation type is kept but
 * nothing is animated.
 */
public class MarkerOptions extends OverlayOptions {
    private LatLng position;
    private BitmapDescriptor icon;
    private MarkerAnimateType animateType = MarkerAnimateType.none;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions animateType(MarkerAnimateType animateType) {
        this.animateType = animateType;
        return this;
    }

    @Override
    Overlay createOverlay() {
        if (position == null || icon == null) {
            throw new IllegalArgumentException("marker needs a position and an icon");
        }
        return new Marker(position, icon);
    }

    public enum MarkerAnimateType {
        none, drop, grow, jump
    }
}
