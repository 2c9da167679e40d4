package com.baidu.location;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu location SDK's BDLocation (not the SDK): one fix, as LocationClient
 * reads it from the settings.
 */
public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;

    private final double latitude;
    private final double longitude;
    private final double altitude;
    private final float direction;
    private final Address address;
    private final int locType;

    BDLocation(double latitude, double longitude, double altitude, float direction, Address address, int locType) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
        this.direction = direction;
        this.address = address;
        this.locType = locType;
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getAltitude() {
        return altitude;
    }

    public float getDirection() {
        return direction;
    }

    public Address getAddress() {
        return address;
    }

    public String getAddrStr() {
        return address.address;
    }

    public String getCity() {
        return address.city;
    }

    /**
     * Always a new empty list in this stub, whereas the SDK fills it with nearby places when the
     * option asks for them.
     */
    public List<Poi> getPoiList() {
        return new ArrayList<>();
    }
}
