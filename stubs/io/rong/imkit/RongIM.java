/*
 * Entry point over the imlib client: static setters store the app's listeners, init registers the
 * default extension module at most once, user and group info live in in-memory caches, and
 * starting a chat opens the app's conversation activity by an explicit class name.
 */
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import io.rong.imkit.model.UIConversation;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

/**
 * Stand-in for RongCloud IMKit's RongIM (not the SDK): the kit's entry point over the in-memory
 * IM of RongIMClient. It keeps the app's listeners and providers and the user and group info
 * caches. Starting a chat opens the app's own ConversationActivity with the URI the kit uses,
 * rong://{package}/conversation/{type}?targetId={id}&title={title}.
 */
public class RongIM {
    private static final String CONVERSATION_ACTIVITY = "krt.wid.tour_gz.activity.friends.ConversationActivity";
    private static final RongIM instance = new RongIM();
    private static ConversationClickListener conversationClickListener;
    private static ConversationListBehaviorListener conversationListBehaviorListener;
    private static UserInfoProvider userInfoProvider;
    private static boolean cacheUserInfo;

    private final Map<String, UserInfo> userInfoCache = new HashMap<>();
    private final Map<String, Group> groupInfoCache = new HashMap<>();
    private OnSendMessageListener sendMessageListener;

    public static void init(Context context) {
        RongIMClient.init(context);
        RongExtensionManager manager = RongExtensionManager.getInstance();
        for (IExtensionModule module : manager.getExtensionModules()) {
            if (module instanceof DefaultExtensionModule) {
                return;
            }
        }
        manager.registerExtensionModule(new DefaultExtensionModule());
    }

    public static RongIM getInstance() {
        return instance;
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient.connect(token, callback);
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        RongIMClient.setConnectionStatusListener(listener);
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        RongIMClient.setOnReceiveMessageListener(listener);
    }

    public static void setConversationClickListener(ConversationClickListener listener) {
        conversationClickListener = listener;
    }

    public static ConversationClickListener getConversationClickListener() {
        return conversationClickListener;
    }

    public static void setConversationListBehaviorListener(ConversationListBehaviorListener listener) {
        conversationListBehaviorListener = listener;
    }

    public static ConversationListBehaviorListener getConversationListBehaviorListener() {
        return conversationListBehaviorListener;
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        userInfoProvider = provider;
        cacheUserInfo = isCacheUserInfo;
    }

    public void setSendMessageListener(OnSendMessageListener listener) {
        sendMessageListener = listener;
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        userInfoCache.put(userInfo.getUserId(), userInfo);
        RongIMClient.notifyObservers();
    }

    public void refreshGroupInfoCache(Group group) {
        groupInfoCache.put(group.getId(), group);
        RongIMClient.notifyObservers();
    }

    /**
     * Stand-in only: the cached user, else the provider's answer (cached when the app asked for
     * caching), else null.
     */
    public UserInfo getUserInfo(String userId) {
        UserInfo userInfo = userInfoCache.get(userId);
        if (userInfo == null && userInfoProvider != null) {
            userInfo = userInfoProvider.getUserInfo(userId);
            if (userInfo != null && cacheUserInfo) {
                userInfoCache.put(userId, userInfo);
            }
        }
        return userInfo;
    }

    /**
     * Stand-in only: the cached group or null.
     */
    public Group getGroupInfo(String groupId) {
        return groupInfoCache.get(groupId);
    }

    /**
     * Both icon setters have empty bodies here, so they have no effect, while IMKit uses them to
     * show the new-message and unread-message icons in the chat.
     */
    public void enableNewComingMessageIcon(boolean enable) {
    }

    public void enableUnreadMessageIcon(boolean enable) {
    }

    public void disconnect() {
        RongIMClient.getInstance().disconnect();
    }

    public void logout() {
        RongIMClient.getInstance().logout();
    }

    public void getTotalUnreadCount(RongIMClient.ResultCallback<Integer> callback) {
        RongIMClient.getInstance().getTotalUnreadCount(callback);
    }

    public void deleteMessages(int[] messageIds, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().deleteMessages(messageIds, callback);
    }

    /**
     * The message is taken out of its conversation.
     */
    public void recallMessage(Message message, String pushContent) {
        // The message is deleted locally and the push content is ignored, whereas IMKit sends a
        // recall and leaves a recall notice in the chat.
        RongIMClient.getInstance().deleteMessages(new int[]{message.getMessageId()}, null);
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().setConversationToTop(type, targetId, isTop, callback);
    }

    /**
     * The app's send listener may change the message or, returning null, stop it; it is told the
     * outcome through onSent.
     */
    public void sendMessage(Message message, String pushContent, String pushData, final IRongCallback.ISendMessageCallback callback) {
        final OnSendMessageListener listener = sendMessageListener;
        if (listener != null) {
            message = listener.onSend(message);
            if (message == null) {
                return;
            }
        }
        RongIMClient.getInstance().sendMessage(message, pushContent, pushData, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
                if (callback != null) {
                    callback.onAttached(message);
                }
            }

            @Override
            public void onSuccess(Message message) {
                if (listener != null) {
                    listener.onSent(message, null);
                }
                if (callback != null) {
                    callback.onSuccess(message);
                }
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                if (listener != null) {
                    // Every failure is reported as UNKNOWN whatever the client's error code, while
                    // IMKit maps errors such as not being in the group to codes of their own.
                    listener.onSent(message, SentMessageErrorCode.UNKNOWN);
                }
                if (callback != null) {
                    callback.onError(message, errorCode);
                }
            }
        });
    }

    public void sendLocationMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        sendMessage(message, pushContent, pushData, callback);
    }

    public void startPrivateChat(Context context, String targetId, String title) {
        startConversation(context, Conversation.ConversationType.PRIVATE, targetId, title);
    }

    public void startGroupChat(Context context, String targetId, String title) {
        startConversation(context, Conversation.ConversationType.GROUP, targetId, title);
    }

    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(type.getName())
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title).build();
        // The activity is named by class here, while IMKit relies on the app's intent filter for
        // this URI.
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).setClassName(context, CONVERSATION_ACTIVITY);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public interface ConversationClickListener {
        boolean onUserPortraitClick(Context context, Conversation.ConversationType type, UserInfo userInfo, String targetId);

        boolean onUserPortraitLongClick(Context context, Conversation.ConversationType type, UserInfo userInfo, String targetId);

        boolean onMessageClick(Context context, View view, Message message);

        boolean onMessageLinkClick(Context context, String link, Message message);

        boolean onMessageLongClick(Context context, View view, Message message);
    }

    public interface ConversationListBehaviorListener {
        boolean onConversationPortraitClick(Context context, Conversation.ConversationType type, String targetId);

        boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType type, String targetId);

        boolean onConversationLongClick(Context context, View view, UIConversation conversation);

        boolean onConversationClick(Context context, View view, UIConversation conversation);
    }

    public interface OnSendMessageListener {
        Message onSend(Message message);

        boolean onSent(Message message, SentMessageErrorCode errorCode);
    }

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public enum SentMessageErrorCode {
        UNKNOWN
    }
}
