/*
 * A minimal chat screen: it reads the conversation from the host activity's URI, shows up to 100
 * latest messages as text rows, reloads when the client notifies observers while resumed, and
 * forwards activity results to the input bar.
 */
package io.rong.imkit.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.LocationMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;

/**
 * Stand-in for RongCloud IMKit's ConversationFragment (not the SDK): the chat of the host
 * activity's conversation URI (targetId query parameter, type as the last path segment). A plain
 * list of the latest messages, each row the sender's name and the message, above the input bar.
 * Clicks on a name or a message go to the app's RongIM.ConversationClickListener.
 */
public class ConversationFragment extends Fragment {
    private final List<Message> shown = new ArrayList<>();
    private Conversation.ConversationType conversationType;
    private String targetId;
    private BaseAdapter adapter;
    private RongExtension extension;

    private final Runnable refresh = new Runnable() {
        @Override
        public void run() {
            load();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        Uri uri = getActivity().getIntent().getData();
        targetId = uri == null ? null : uri.getQueryParameter("targetId");
        conversationType = Conversation.ConversationType.fromName(uri == null ? null : uri.getLastPathSegment());
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        ListView list = new ListView(context);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return shown.size();
            }

            @Override
            public Object getItem(int position) {
                return shown.get(position);
            }

            @Override
            public long getItemId(int position) {
                return shown.get(position).getMessageId();
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return messageRow(parent.getContext(), shown.get(position));
            }
        };
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        extension = new RongExtension(context);
        extension.setFragment(this);
        extension.setConversation(conversationType, targetId);
        root.addView(extension, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return root;
    }

    private View messageRow(final Context context, final Message message) {
        LinearLayout row = new LinearLayout(context);
        TextView sender = new TextView(context);
        TextView content = new TextView(context);
        final UserInfo user = RongIM.getInstance().getUserInfo(message.getSenderUserId());
        sender.setText((user == null ? message.getSenderUserId() : user.getName()) + ": ");
        content.setText(describe(message.getContent()));
        row.addView(sender);
        row.addView(content);
        sender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RongIM.ConversationClickListener listener = RongIM.getConversationClickListener();
                if (listener != null) {
                    listener.onUserPortraitClick(context, conversationType, user == null
                            ? new UserInfo(message.getSenderUserId(), message.getSenderUserId(), null) : user, targetId);
                }
            }
        });
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RongIM.ConversationClickListener listener = RongIM.getConversationClickListener();
                if (listener != null) {
                    listener.onMessageClick(context, v, message);
                }
            }
        });
        content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                RongIM.ConversationClickListener listener = RongIM.getConversationClickListener();
                return listener != null && listener.onMessageLongClick(context, v, message);
            }
        });
        return row;
    }

    /**
     * The text a list shows for a message body.
     */
    static String describe(MessageContent content) {
        if (content instanceof TextMessage) {
            return ((TextMessage) content).getContent();
        } else if (content instanceof LocationMessage) {
            return "[位置] " + ((LocationMessage) content).getPoi();
        } else if (content instanceof RichContentMessage) {
            return "[图文] " + ((RichContentMessage) content).getTitle();
        } else if (content instanceof ImageMessage) {
            return "[图片]";
        }
        // Message types other than these four show as empty text.
        return "";
    }

    private void load() {
        // Only the latest 100 messages are fetched, with no paging to older ones, unlike IMKit's
        // chat; each load also marks the conversation read.
        RongIMClient.getInstance().getLatestMessages(conversationType, targetId, 100, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                shown.clear();
                // The rows are filled in the reverse of the order the client returns.
                for (int i = messages.size() - 1; i >= 0; i--) {
                    shown.add(messages.get(i));
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
        RongIMClient.getInstance().clearMessagesUnreadStatus(conversationType, targetId, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        RongIMClient.addObserver(refresh);
        load();
    }

    @Override
    public void onPause() {
        super.onPause();
        RongIMClient.removeObserver(refresh);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        extension.onActivityPluginResult(requestCode, resultCode, data);
    }
}
