package io.rong.imkit.mention;

import io.rong.imlib.model.Conversation;

/**
 * Stand-in for RongCloud IMKit's IMentionedInputListener (not the SDK): told when "@" is typed in
 * a group or discussion chat; true means the app picks whom to mention.
 */
public interface IMentionedInputListener {
    boolean onMentionedInput(Conversation.ConversationType conversationType, String targetId);
}
