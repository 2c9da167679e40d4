package io.rong.imlib.model;

import android.os.Parcelable;

/**
 * Stand-in for RongCloud IMLib's MessageContent (not the SDK): the body of a message. Bodies are
 * Parcelable so that the app can pass them in an Intent.
 */
public abstract class MessageContent implements Parcelable {
    private MentionedInfo mentionedInfo;

    public MentionedInfo getMentionedInfo() {
        return mentionedInfo;
    }

    public void setMentionedInfo(MentionedInfo mentionedInfo) {
        this.mentionedInfo = mentionedInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
