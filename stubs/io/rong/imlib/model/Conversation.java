package io.rong.imlib.model;

/**
 * Stand-in for RongCloud IMLib's Conversation (not the SDK): one chat with a user, group or
 * discussion, as the in-memory IM (RongIMClient) keeps it.
 */
public class Conversation {
    private final ConversationType conversationType;
    private final String targetId;
    private boolean top;
    private int unreadMessageCount;
    private Message latestMessage;

    public Conversation(ConversationType conversationType, String targetId) {
        this.conversationType = conversationType;
        this.targetId = targetId;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public void setUnreadMessageCount(int unreadMessageCount) {
        this.unreadMessageCount = unreadMessageCount;
    }

    public Message getLatestMessage() {
        return latestMessage;
    }

    public void setLatestMessage(Message latestMessage) {
        this.latestMessage = latestMessage;
    }

    public enum ConversationType {
        /**
         * Only these seven types and no numeric values, unlike the SDK's enum, which also numbers
         * each type and has public-service types.
         */
        NONE("none"), PRIVATE("private"), DISCUSSION("discussion"), GROUP("group"),
        CHATROOM("chatroom"), CUSTOMER_SERVICE("customer_service"), SYSTEM("system");

        private final String name;

        ConversationType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        /**
         * The type with this name, ignoring case, or NONE.
         */
        public static ConversationType fromName(String name) {
            for (ConversationType type : values()) {
                if (type.name.equalsIgnoreCase(name)) {
                    return type;
                }
            }
            return NONE;
        }
    }
}
