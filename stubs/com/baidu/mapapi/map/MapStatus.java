package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu map SDK's MapStatus (not the SDK): the map's centre and zoom level. A
 * builder value left unset keeps the map's current one when the status is applied.
 */
public class MapStatus {
    public final LatLng target;
    public final float zoom;

    MapStatus(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    /**
     * This status with its unset values taken from current, and the zoom kept within 3 to 21.
     */
    MapStatus over(MapStatus current) {
        float z = Float.isNaN(zoom) ? current.zoom : Math.max(3f, Math.min(21f, zoom));
        return new MapStatus(target == null ? current.target : target, z);
    }

    public static class Builder {
        private LatLng target;
        private float zoom = Float.NaN;

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        public MapStatus build() {
            return new MapStatus(target, zoom);
        }
    }
}
