package com.baidu.mapapi.search.poi;

/**
 * Stand-in for the Baidu map SDK's PoiSearch (not the SDK). The app only creates it; places come
 * from GeoCoder.setPlaces.
 */
public class PoiSearch {

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void destroy() {
    }
}
