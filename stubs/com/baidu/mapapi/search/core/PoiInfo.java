package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu map SDK's PoiInfo (not the SDK): a named place. A run or test gives the
 * places through GeoCoder.setPlaces.
 */
public class PoiInfo {
    public String name;
    public String address;
    public LatLng location;
}
