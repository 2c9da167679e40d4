package io.rong.imlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;
import java.util.Map;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

/**
 * Stand-in for RongCloud IMLib's RongIMClient (not the SDK: RongCloud's IM server cannot be had
 * here). An in-memory IM on this machine. A token connects as the user that registerToken gave
 * it, as the app server (server.Server) registers each user it hands out; any other token is
 * refused. Sent messages are stored in their conversation. deliver() is what the server does when
 * another user sends to the connected user: the message is stored, counted unread and handed to
 * the receive listener. Callbacks and listeners run on the main looper, as the SDK's do.
 */
public class RongIMClient {
    private static final RongIMClient instance = new RongIMClient();
    private static final Map<String, String> tokens = new HashMap<>();
    private static final List<Runnable> observers = new ArrayList<>();
    private static ConnectionStatusListener statusListener;
    private static OnReceiveMessageListener receiveListener;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, Conversation> conversations = new LinkedHashMap<>();
    private final Map<String, List<Message>> messages = new HashMap<>();
    private final List<Message> pending = new ArrayList<>();
    private int nextMessageId = 1;
    private String currentUserId;
    private boolean connected;

    /**
     * Does nothing in this stub, unlike the SDK, whose init sets up the IM library before connect
     * can be used.
     */
    public static void init(Context context) {
    }

    public static RongIMClient getInstance() {
        return instance;
    }

    /**
     * Stand-in only: from now on the token connects as userId.
     */
    public static synchronized void registerToken(String token, String userId) {
        tokens.put(token, userId);
    }

    /**
     * Stand-in only: the server hands a message from another user (its sender id set) to the
     * connected user, or keeps it until the next connect.
     */
    public static void deliver(final Message message) {
        instance.main.post(new Runnable() {
            @Override
            public void run() {
                if (!instance.connected) {
                    instance.pending.add(message);
                } else {
                    instance.receive(message);
                }
            }
        });
    }

    /**
     * Stand-in only: the kit's screens watch the store with this and redraw when it changes.
     */
    public static void addObserver(Runnable observer) {
        observers.add(observer);
    }

    public static void removeObserver(Runnable observer) {
        observers.remove(observer);
    }

    /**
     * Stand-in only: tells the observers that something they show has changed.
     */
    public static void notifyObservers() {
        instance.changed();
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        statusListener = listener;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveListener = listener;
    }

    public static RongIMClient connect(final String token, final ConnectCallback callback) {
        final String userId;
        synchronized (RongIMClient.class) {
            userId = tokens.get(token);
        }
        instance.main.post(new Runnable() {
            @Override
            public void run() {
                if (userId == null) {
                    instance.setStatus(false, ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT);
                    if (callback != null) {
                        callback.onTokenIncorrect();
                    }
                    return;
                }
                instance.currentUserId = userId;
                instance.setStatus(true, ConnectionStatusListener.ConnectionStatus.CONNECTED);
                if (callback != null) {
                    callback.onSuccess(userId);
                }
                List<Message> waiting = new ArrayList<>(instance.pending);
                instance.pending.clear();
                for (Message message : waiting) {
                    instance.receive(message);
                }
            }
        });
        return instance;
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public void disconnect() {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (connected) {
                    setStatus(false, ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
                }
            }
        });
    }

    public void logout() {
        disconnect();
        main.post(new Runnable() {
            @Override
            public void run() {
                currentUserId = null;
            }
        });
    }

    public void getConversation(Conversation.ConversationType type, String targetId, ResultCallback<Conversation> callback) {
        answer(callback, conversations.get(key(type, targetId)));
    }

    /**
     * The conversations of the given types (all when none are given), top ones first, then the
     * most recent.
     */
    public void getConversationList(ResultCallback<List<Conversation>> callback, Conversation.ConversationType... types) {
        List<Conversation> list = new ArrayList<>();
        for (Conversation conversation : conversations.values()) {
            if (types.length == 0 || Arrays.asList(types).contains(conversation.getConversationType())) {
                list.add(conversation);
            }
        }
        Collections.sort(list, new Comparator<Conversation>() {
            @Override
            public int compare(Conversation a, Conversation b) {
                if (a.isTop() != b.isTop()) {
                    return a.isTop() ? -1 : 1;
                }
                return Long.compare(time(b), time(a));
            }
        });
        answer(callback, list);
    }

    /**
     * Up to count messages of the conversation, newest first.
     */
    public void getLatestMessages(Conversation.ConversationType type, String targetId, int count, ResultCallback<List<Message>> callback) {
        List<Message> stored = messages.get(key(type, targetId));
        List<Message> list = new ArrayList<>();
        for (int i = stored == null ? -1 : stored.size() - 1; i >= 0 && list.size() < count; i--) {
            list.add(stored.get(i));
        }
        answer(callback, list);
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        Conversation conversation = conversations.get(key(type, targetId));
        if (conversation != null && conversation.getUnreadMessageCount() > 0) {
            conversation.setUnreadMessageCount(0);
            changed();
        }
        answer(callback, true);
    }

    public void getTotalUnreadCount(ResultCallback<Integer> callback) {
        int total = 0;
        for (Conversation conversation : conversations.values()) {
            total += conversation.getUnreadMessageCount();
        }
        answer(callback, total);
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop, ResultCallback<Boolean> callback) {
        conversation(type, targetId).setTop(isTop);
        changed();
        answer(callback, true);
    }

    public void deleteMessages(int[] messageIds, ResultCallback<Boolean> callback) {
        for (Map.Entry<String, List<Message>> entry : messages.entrySet()) {
            List<Message> list = entry.getValue();
            for (int i = list.size() - 1; i >= 0; i--) {
                for (int id : messageIds) {
                    if (list.get(i).getMessageId() == id) {
                        list.remove(i);
                        break;
                    }
                }
            }
            conversations.get(entry.getKey()).setLatestMessage(list.isEmpty() ? null : list.get(list.size() - 1));
        }
        changed();
        answer(callback, true);
    }

    /**
     * Stores the message as sent by the connected user. Without a connection it is stored and the
     * callback gets RC_NET_CHANNEL_INVALID.
     */
    public void sendMessage(final Message message, String pushContent, String pushData, final IRongCallback.ISendMessageCallback callback) {
        message.setSenderUserId(currentUserId);
        message.setMessageDirection(Message.MessageDirection.SEND);
        message.setSentTime(System.currentTimeMillis());
        store(message);
        final boolean sent = connected;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                callback.onAttached(message);
                if (sent) {
                    callback.onSuccess(message);
                } else {
                    callback.onError(message, ErrorCode.RC_NET_CHANNEL_INVALID);
                }
            }
        });
    }

    private void receive(Message message) {
        message.setMessageDirection(Message.MessageDirection.RECEIVE);
        if (message.getSentTime() == 0) {
            message.setSentTime(System.currentTimeMillis());
        }
        store(message);
        Conversation conversation = conversation(message.getConversationType(), message.getTargetId());
        conversation.setUnreadMessageCount(conversation.getUnreadMessageCount() + 1);
        if (receiveListener != null) {
            // The left count is always 0 here, whereas the SDK passes how many messages of the
            // current batch are still to come.
            receiveListener.onReceived(message, 0);
        }
    }

    private void store(Message message) {
        message.setMessageId(nextMessageId++);
        message.setUId(UUID.randomUUID().toString());
        String key = key(message.getConversationType(), message.getTargetId());
        conversation(message.getConversationType(), message.getTargetId()).setLatestMessage(message);
        messages.get(key).add(message);
        changed();
    }

    private Conversation conversation(Conversation.ConversationType type, String targetId) {
        String key = key(type, targetId);
        Conversation conversation = conversations.get(key);
        if (conversation == null) {
            conversation = new Conversation(type, targetId);
            conversations.put(key, conversation);
            messages.put(key, new ArrayList<Message>());
        }
        return conversation;
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type.getName() + "/" + targetId;
    }

    private static long time(Conversation conversation) {
        return conversation.getLatestMessage() == null ? 0 : conversation.getLatestMessage().getSentTime();
    }

    private void setStatus(boolean connected, final ConnectionStatusListener.ConnectionStatus status) {
        this.connected = connected;
        if (statusListener != null) {
            statusListener.onChanged(status);
        }
    }

    private void changed() {
        main.post(new Runnable() {
            @Override
            public void run() {
                for (Runnable observer : new ArrayList<>(observers)) {
                    observer.run();
                }
            }
        });
    }

    /**
     * Every query in this stub succeeds and onError is never called, whereas the SDK reports
     * failures through it.
     */
    private <T> void answer(final ResultCallback<T> callback, final T value) {
        if (callback == null) {
            return;
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(value);
            }
        });
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }

    /**
     * Only two codes in this stub; the SDK's ErrorCode has many more.
     */
    public enum ErrorCode {
        UNKNOWN, RC_NET_CHANNEL_INVALID
    }

    public interface ConnectionStatusListener {
        void onChanged(ConnectionStatus status);

        /**
         * Fewer statuses than the SDK, which also reports states such as network unavailable or
         * being logged in elsewhere.
         */
        enum ConnectionStatus {
            CONNECTED, CONNECTING, DISCONNECTED, TOKEN_INCORRECT
        }
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }
}
