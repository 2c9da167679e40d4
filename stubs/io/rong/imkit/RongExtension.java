/*
 * A chat input bar reduced to a text field, a send button and one button per plugin; sending
 * builds a text message, marks any members added through addMention as mentioned, and passes it to
 * RongIM.sendMessage.
 */
package io.rong.imkit;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.mention.RongMentionManager;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

/**
 * Stand-in for RongCloud IMKit's RongExtension (not the SDK): the chat input bar. A plain text
 * field with a send button, and below it one button per plugin that the registered extension
 * modules offer for the conversation type. A plugin's activity result comes back to it through
 * onActivityPluginResult, which the conversation fragment calls.
 */
public class RongExtension extends LinearLayout {
    private final EditText input;
    private final LinearLayout pluginBar;
    private final List<String> mentionedIds = new ArrayList<>();
    private Fragment fragment;
    private Conversation.ConversationType conversationType;
    private String targetId;
    private IPluginModule pendingPlugin;

    public RongExtension(Context context) {
        this(context, null);
    }

    public RongExtension(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout inputBar = new LinearLayout(context);
        input = new EditText(context);
        Button send = new Button(context);
        send.setText("发送");
        inputBar.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        inputBar.addView(send, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(inputBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        pluginBar = new LinearLayout(context);
        addView(pluginBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        send.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                sendText();
            }
        });
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                boolean multiUser = conversationType == Conversation.ConversationType.GROUP
                        || conversationType == Conversation.ConversationType.DISCUSSION;
                if (multiUser && count == 1 && s.charAt(start) == '@') {
                    RongMentionManager.getInstance().onMentionTyped(RongExtension.this);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setConversation(Conversation.ConversationType conversationType, String targetId) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        pluginBar.removeAllViews();
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            for (final IPluginModule plugin : module.getPluginModules(conversationType)) {
                TextView button = new TextView(getContext());
                button.setText(plugin.obtainTitle(getContext()));
                button.setCompoundDrawablesWithIntrinsicBounds(null, plugin.obtainDrawable(getContext()), null, null);
                button.setGravity(Gravity.CENTER);
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        plugin.onClick(fragment, RongExtension.this);
                    }
                });
                pluginBar.addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
        }
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public void startActivityForPluginResult(Intent intent, int requestCode, IPluginModule plugin) {
        // Only the last plugin to start an activity or ask for permissions is remembered, and the
        // request code passes through unchanged, whereas IMKit folds the plugin's position into
        // the code to route the result.
        pendingPlugin = plugin;
        fragment.startActivityForResult(intent, requestCode);
    }

    public void requestPermissionForPluginResult(String[] permissions, int requestCode, IPluginModule plugin) {
        pendingPlugin = plugin;
        fragment.requestPermissions(permissions, requestCode);
    }

    public void showRequestPermissionFailedAlter(String content) {
        new AlertDialog.Builder(getContext()).setMessage(content).setPositiveButton(android.R.string.ok, null).show();
    }

    /**
     * Hands an activity result to the plugin that asked for it.
     */
    public void onActivityPluginResult(int requestCode, int resultCode, Intent data) {
        // Any result goes to that one plugin whatever its request code, and only once, since the
        // field is cleared first.
        IPluginModule plugin = pendingPlugin;
        pendingPlugin = null;
        if (plugin != null) {
            plugin.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Stand-in only: writes the member's name at the cursor and mentions them in the next message.
     */
    public void addMention(UserInfo userInfo) {
        mentionedIds.add(userInfo.getUserId());
        input.getText().insert(Math.max(0, input.getSelectionStart()), userInfo.getName() + " ");
    }

    private void sendText() {
        String text = input.getText().toString();
        if (text.trim().isEmpty()) {
            return;
        }
        TextMessage content = TextMessage.obtain(text);
        if (!mentionedIds.isEmpty()) {
            content.setMentionedInfo(new MentionedInfo(MentionedInfo.MentionedType.PART, new ArrayList<>(mentionedIds), null));
            mentionedIds.clear();
        }
        RongIM.getInstance().sendMessage(Message.obtain(targetId, conversationType, content), null, null, null);
        input.setText("");
    }
}
