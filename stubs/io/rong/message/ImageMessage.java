package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import io.rong.imlib.model.MessageContent;

/**
 * Stand-in for RongCloud's ImageMessage (not the SDK): a picture, as the kit's image plugin sends
 * it.
 */
public class ImageMessage extends MessageContent {
    /**
     * No remote URI or full-image flag in this stub, unlike the SDK's ImageMessage; the picture is
     * held only by these two URIs.
     */
    private Uri thumUri;
    private Uri localUri;

    public static ImageMessage obtain(Uri thumUri, Uri localUri) {
        ImageMessage message = new ImageMessage();
        message.thumUri = thumUri;
        message.localUri = localUri;
        return message;
    }

    public Uri getThumUri() {
        return thumUri;
    }

    public Uri getLocalUri() {
        return localUri;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(thumUri, flags);
        dest.writeParcelable(localUri, flags);
    }

    public static final Creator<ImageMessage> CREATOR = new Creator<ImageMessage>() {
        @Override
        public ImageMessage createFromParcel(Parcel source) {
            return obtain((Uri) source.readParcelable(Uri.class.getClassLoader()),
                    (Uri) source.readParcelable(Uri.class.getClassLoader()));
        }

        @Override
        public ImageMessage[] newArray(int size) {
            return new ImageMessage[size];
        }
    };
}
