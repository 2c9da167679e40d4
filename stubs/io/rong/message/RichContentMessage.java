/*
 * Only the five strings cross a Parcel in this stub, read back in write order; mentioned info is
 * not written, so a copy read back has none.
 */
package io.rong.message;

import android.os.Parcel;

import io.rong.imlib.model.MessageContent;

/**
 * Stand-in for RongCloud's RichContentMessage (not the SDK): a card with a title, text, image,
 * link and extra data.
 */
public class RichContentMessage extends MessageContent {
    private String title;
    private String content;
    private String imgUrl;
    private String url;
    private String extra;

    public static RichContentMessage obtain(String title, String content, String imgUrl) {
        RichContentMessage message = new RichContentMessage();
        message.title = title;
        message.content = content;
        message.imgUrl = imgUrl;
        return message;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(imgUrl);
        dest.writeString(url);
        dest.writeString(extra);
    }

    public static final Creator<RichContentMessage> CREATOR = new Creator<RichContentMessage>() {
        @Override
        public RichContentMessage createFromParcel(Parcel source) {
            RichContentMessage message = obtain(source.readString(), source.readString(), source.readString());
            message.url = source.readString();
            message.extra = source.readString();
            return message;
        }

        @Override
        public RichContentMessage[] newArray(int size) {
            return new RichContentMessage[size];
        }
    };
}
