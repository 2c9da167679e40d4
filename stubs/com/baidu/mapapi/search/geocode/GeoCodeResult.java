package com.baidu.mapapi.search.geocode;

/**
 * Stand-in for the Baidu map SDK's GeoCodeResult (not the SDK). Forward geocoding is never asked
 * for, so no result is ever made.
 */
public class GeoCodeResult {
}
