package io.rong.imkit.model;

import io.rong.imlib.model.Conversation;

/**
 * Stand-in for RongCloud IMKit's UIConversation (not the SDK): a row of the conversation list.
 */
public class UIConversation {
    private final Conversation conversation;

    public UIConversation(Conversation conversation) {
        this.conversation = conversation;
    }

    public String getConversationTargetId() {
        return conversation.getTargetId();
    }

    public Conversation.ConversationType getConversationType() {
        return conversation.getConversationType();
    }
}
