/*
 * Builds a signed image URL whose parameter is the requested width-to-height ratio, with the file
 * name as the only state. The object is Parcelable, so the file name can travel in a Bundle or
 * Intent and be rebuilt through CREATOR.
 */
package krt.wid.tour_gz.glide;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import unnamed.CommonUtils;
import unnamed.CustomImageSizeModel;

public class CustomImageSizeModelImp implements CustomImageSizeModel, Parcelable{
    private static final String TAG = "CustomImageSizeModelImp";
    private String fileName;

    public CustomImageSizeModelImp(String fileName){
        this.fileName = fileName;
    }
    @Override
    public String requestCustomSizeUrl(int width, int height) {
        // The ratio is taken in floating point before formatting, so 300 by 200 gives 1.5, not the
        // integer 1. A height of 0 yields an infinite double rather than an exception.
        String param = CommonUtils.formatPrice((double) width / height);
        // request token: uppercase hash of file name, param and salt
        String token = CommonUtils.md5(fileName + param + "YOUR_TOKEN_SALT").toUpperCase();
        Log.w("devlog","裁剪的url为:"+String.format("https://images.example/pic?file=%s&param=%s&tag=%s&token=%s", fileName, param, "YOUR_IMAGE_TAG",token));
        return String.format("https://images.example/pic?file=%s&param=%s&tag=%s&token=%s", fileName, param, "YOUR_IMAGE_TAG",token);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the file name is written, and the Parcel constructor reads it back with one
        // readString, so the two must change together.
        dest.writeString(this.fileName);
    }

    protected CustomImageSizeModelImp(Parcel in) {
        this.fileName = in.readString();
    }

    public static final Creator<CustomImageSizeModelImp> CREATOR
            = new Creator<CustomImageSizeModelImp>() {
        @Override
        public CustomImageSizeModelImp createFromParcel(Parcel in) {
            return new CustomImageSizeModelImp(in);
        }

        @Override
        public CustomImageSizeModelImp[] newArray(int size) {
            return new CustomImageSizeModelImp[size];
        }
    };
}
