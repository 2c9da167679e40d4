package krt.wid.tour_gz.bean;

/** A longitude/latitude pair (the misspelt getter name is the callers'). */
public class LngLat {
    private double longitude;
    private double lantitude;

    public LngLat(double longitude, double lantitude) {
        this.longitude = longitude;
        this.lantitude = lantitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLantitude() {
        return lantitude;
    }
}
