package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

/**
 * Stand-in for the Baidu map SDK's ReverseGeoCodeResult (not the SDK): the places around a point,
 * nearest first.
 */
public class ReverseGeoCodeResult {
    private final List<PoiInfo> poiList;

    ReverseGeoCodeResult(List<PoiInfo> poiList) {
        this.poiList = poiList;
    }

    public List<PoiInfo> getPoiList() {
        return poiList;
    }
}
