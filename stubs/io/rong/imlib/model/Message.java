package io.rong.imlib.model;

/**
 * Stand-in for RongCloud IMLib's Message (not the SDK): a message in a conversation. The id, unique id,
 * sender, direction and sent time are set by the in-memory IM (RongIMClient) when the message is
 * sent or received.
 */
public class Message {
    /**
     * Only these fields; the SDK's Message also carries sent and received status, received time,
     * object name and extra.
     */
    private int messageId;
    private String uId;
    private String targetId;
    private Conversation.ConversationType conversationType;
    private MessageContent content;
    private String senderUserId;
    private MessageDirection messageDirection;
    private long sentTime;

    public static Message obtain(String targetId, Conversation.ConversationType type, MessageContent content) {
        Message message = new Message();
        message.targetId = targetId;
        message.conversationType = type;
        message.content = content;
        return message;
    }

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public String getUId() {
        return uId;
    }

    public void setUId(String uId) {
        this.uId = uId;
    }

    public String getTargetId() {
        return targetId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public MessageContent getContent() {
        return content;
    }

    public void setContent(MessageContent content) {
        this.content = content;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public void setSenderUserId(String senderUserId) {
        this.senderUserId = senderUserId;
    }

    public MessageDirection getMessageDirection() {
        return messageDirection;
    }

    public void setMessageDirection(MessageDirection messageDirection) {
        this.messageDirection = messageDirection;
    }

    public long getSentTime() {
        return sentTime;
    }

    public void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }

    public enum MessageDirection {
        SEND, RECEIVE
    }
}
