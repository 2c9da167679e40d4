package krt.wid.tour_gz.bean.friend;

import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.imlib.model.UserInfo;

/** A tap on a user's portrait in a conversation, posted on the event bus. */
public class UserPortraitClickBean {
    private ConversationType conversationType;
    private UserInfo userInfo;

    public ConversationType getConversationType() {
        return conversationType;
    }

    public void setConversationType(ConversationType conversationType) {
        this.conversationType = conversationType;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
