package io.rong.imkit.mention;

import io.rong.imkit.RongExtension;
import io.rong.imlib.model.UserInfo;

/**
 * Stand-in for RongCloud IMKit's RongMentionManager (not the SDK). When "@" is typed on an input
 * bar, the app's listener is asked; a member the app then mentions is written after the "@" on
 * that bar and sent with the message as mentioned.
 */
public class RongMentionManager {
    private static final RongMentionManager instance = new RongMentionManager();
    private IMentionedInputListener listener;
    private RongExtension extension;

    public static RongMentionManager getInstance() {
        return instance;
    }

    public void setMentionedInputListener(IMentionedInputListener listener) {
        this.listener = listener;
    }

    /**
     * Stand-in only: an input bar reports a typed "@".
     */
    public void onMentionTyped(RongExtension extension) {
        this.extension = extension;
        if (listener != null) {
            listener.onMentionedInput(extension.getConversationType(), extension.getTargetId());
        }
    }

    public void mentionMember(UserInfo userInfo) {
        if (extension != null && userInfo != null) {
            extension.addMention(userInfo);
        }
    }
}
