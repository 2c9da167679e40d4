/*
 * Conversation list whose rows are plain strings; it reloads on resume and whenever the client
 * notifies observers, and a click that the listener does not handle falls back to
 * RongIM.startConversation.
 */
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

/**
 * Stand-in for RongCloud IMKit's ConversationListFragment (not the SDK): a plain list of the
 * conversations whose types the URI names as query parameters, one row each with the title, the
 * latest message and the unread count. A click goes to the app's
 * RongIM.ConversationListBehaviorListener and, unless it handles it, opens the chat.
 */
public class ConversationListFragment extends Fragment {
    private final List<Conversation> shown = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private Uri uri;

    private final Runnable refresh = new Runnable() {
        @Override
        public void run() {
            onRestoreUI();
        }
    };

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(inflater.getContext());
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Conversation conversation = shown.get(position);
                RongIM.ConversationListBehaviorListener listener = RongIM.getConversationListBehaviorListener();
                if (listener == null || !listener.onConversationClick(view.getContext(), view, new UIConversation(conversation))) {
                    RongIM.getInstance().startConversation(view.getContext(), conversation.getConversationType(),
                            conversation.getTargetId(), title(conversation));
                }
            }
        });
        list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                RongIM.ConversationListBehaviorListener listener = RongIM.getConversationListBehaviorListener();
                return listener != null && listener.onConversationLongClick(view.getContext(), view, new UIConversation(shown.get(position)));
            }
        });
        return list;
    }

    /**
     * Reloads the list from the IM.
     */
    public void onRestoreUI() {
        if (adapter == null) {
            return;
        }
        List<Conversation.ConversationType> types = new ArrayList<>();
        if (uri != null) {
            // Only the parameter names count; the value, which in IMKit tells whether a type's
            // conversations are folded into one row, is ignored, so no type is ever folded.
            for (String name : uri.getQueryParameterNames()) {
                Conversation.ConversationType type = Conversation.ConversationType.fromName(name);
                if (type != Conversation.ConversationType.NONE) {
                    types.add(type);
                }
            }
        }
        // With no recognised type the list is cleared without asking the client.
        if (types.isEmpty()) {
            show(new ArrayList<Conversation>());
            return;
        }
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                show(conversations);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        }, types.toArray(new Conversation.ConversationType[0]));
    }

    private void show(List<Conversation> conversations) {
        shown.clear();
        shown.addAll(conversations);
        adapter.clear();
        for (Conversation conversation : conversations) {
            String latest = conversation.getLatestMessage() == null ? ""
                    : ConversationFragment.describe(conversation.getLatestMessage().getContent());
            int unread = conversation.getUnreadMessageCount();
            adapter.add(title(conversation) + "  " + latest + (unread > 0 ? "  (" + unread + ")" : ""));
        }
    }

    private static String title(Conversation conversation) {
        String id = conversation.getTargetId();
        if (conversation.getConversationType() == Conversation.ConversationType.GROUP) {
            Group group = RongIM.getInstance().getGroupInfo(id);
            return group == null ? id : group.getName();
        }
        UserInfo user = RongIM.getInstance().getUserInfo(id);
        return user == null ? id : user.getName();
    }

    @Override
    public void onResume() {
        super.onResume();
        RongIMClient.addObserver(refresh);
        onRestoreUI();
    }

    @Override
    public void onPause() {
        super.onPause();
        RongIMClient.removeObserver(refresh);
    }
}
