package io.rong.imlib.model;

import java.util.List;

/**
 * Stand-in for RongCloud IMLib's MentionedInfo (not the SDK): whom a message mentions.
 */
public class MentionedInfo {
    private final MentionedType type;
    private final List<String> userIdList;
    /**
     * Stored but given no getter here, unlike the SDK, which exposes it through
     * getMentionedContent.
     */
    private final String mentionedContent;

    public MentionedInfo(MentionedType type, List<String> userIdList, String mentionedContent) {
        this.type = type;
        this.userIdList = userIdList;
        this.mentionedContent = mentionedContent;
    }

    public MentionedType getType() {
        return type;
    }

    public List<String> getMentionedUserIdList() {
        return userIdList;
    }

    public enum MentionedType {
        NONE, ALL, PART
    }
}
