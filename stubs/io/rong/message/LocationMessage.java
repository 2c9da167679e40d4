/*
 * Only the point, description and map image cross a Parcel in this stub; mentioned info is not
 * written, so a copy read back has none.
 */
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import io.rong.imlib.model.MessageContent;

/**
 * Stand-in for RongCloud's LocationMessage (not the SDK): a point, its description and a map
 * image.
 */
public class LocationMessage extends MessageContent {
    private double lat;
    private double lng;
    private String poi;
    private Uri imgUri;

    public static LocationMessage obtain(double lat, double lng, String poi, Uri imgUri) {
        LocationMessage message = new LocationMessage();
        message.lat = lat;
        message.lng = lng;
        message.poi = poi;
        message.imgUri = imgUri;
        return message;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getPoi() {
        return poi;
    }

    public Uri getImgUri() {
        return imgUri;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(lat);
        dest.writeDouble(lng);
        dest.writeString(poi);
        dest.writeParcelable(imgUri, flags);
    }

    public static final Creator<LocationMessage> CREATOR = new Creator<LocationMessage>() {
        @Override
        public LocationMessage createFromParcel(Parcel source) {
            return obtain(source.readDouble(), source.readDouble(), source.readString(),
                    (Uri) source.readParcelable(Uri.class.getClassLoader()));
        }

        @Override
        public LocationMessage[] newArray(int size) {
            return new LocationMessage[size];
        }
    };
}
