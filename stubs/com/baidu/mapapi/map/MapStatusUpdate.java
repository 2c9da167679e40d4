package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK's MapStatusUpdate (not the SDK): a change to apply to the map's
 * status.
 */
public class MapStatusUpdate {
    final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }
}
