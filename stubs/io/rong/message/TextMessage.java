package io.rong.message;

import android.os.Parcel;

import io.rong.imlib.model.MessageContent;

/**
 * Stand-in for RongCloud's TextMessage (not the SDK): a text body.
 */
public class TextMessage extends MessageContent {
    /**
     * Only the text; the SDK's TextMessage also carries an extra string.
     */
    private String content;

    public static TextMessage obtain(String text) {
        TextMessage message = new TextMessage();
        message.content = text;
        return message;
    }

    public String getContent() {
        return content;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
    }

    public static final Creator<TextMessage> CREATOR = new Creator<TextMessage>() {
        @Override
        public TextMessage createFromParcel(Parcel source) {
            return obtain(source.readString());
        }

        @Override
        public TextMessage[] newArray(int size) {
            return new TextMessage[size];
        }
    };
}
