/*
 * Adds a share-location entry to the chat input extension. A click stores the conversation's
 * target id and opens the location sharing screen for a result. When that screen returns data, a
 * rich content card inviting the other side to join is sent to the stored target id through
 * RongIM. obtainTitle and obtainDrawable supply the entry's label and icon.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.RichContentMessage;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.activity.friends.ShareLocationActivity;

public class LocationSharePlugin implements IPluginModule {

    private Conversation.ConversationType conversationType;
    private String targetId;

    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.drawable.selector_location);
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        conversationType = extension.getConversationType();
        // targetId has to be kept in a field because onActivityResult runs later and builds the
        // outgoing message from it.
        targetId = extension.getTargetId();
        // Request code 6 is handed to the extension, which routes the result back to this plugin's
        // onActivityResult; the target id travels to the screen as the "id" extra.
        extension.startActivityForPluginResult(new Intent(currentFragment.getActivity(),
                ShareLocationActivity.class).putExtra("id", targetId), 6, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any non-null result intent triggers the send, whatever requestCode and resultCode are; a
        // null intent sends nothing.
        if (data != null) {
            RichContentMessage content = RichContentMessage.obtain("位置共享", "点击加入位置共享",
                    "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1540878072150&di=59e0543ec2a8d0e556dc5b1509951ee8&imgtype=0&src=http%3A%2F%2Fa41.phobos.apple.com%2Fus%2Fr30%2FPurple3%2Fv4%2F94%2Fb7%2F12%2F94b712c8-ba80-d144-ef9a-2466dbc8d8ff%2Fpr_source.jpg%3FdownloadKey%3D1415318967_f86014bddd4a8ca1c6b0a113a1142690");
            content.setExtra("rich01");
            content.setUrl("rich01");
            // The message is addressed to the stored target id as a discussion conversation.
            Message mMessage = Message.obtain(targetId, Conversation.ConversationType.DISCUSSION, content);

            IRongCallback.ISendMessageCallback callback = new IRongCallback.ISendMessageCallback() {
                @Override
                public void onAttached(Message message) {

                }

                @Override
                public void onSuccess(Message message) {
                }

                @Override
                public void onError(Message message, RongIMClient.ErrorCode errorCode) {

                }
            };

            // Push content and push data are both null, and the callback takes no action on
            // attach, success or error, so the outcome of the send is not acted on here.
            RongIM.getInstance().sendMessage(mMessage, null, null, callback);
        }
    }

    @Override
    public String obtainTitle(Context context) {
        return "共享位置";
    }

}
