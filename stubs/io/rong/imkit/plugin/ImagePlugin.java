package io.rong.imkit.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

/**
 * Stand-in for RongCloud IMKit's ImagePlugin (not the SDK): picks a picture with the system's
 * picker and sends it as an ImageMessage.
 */
public class ImagePlugin implements IPluginModule {
    private Conversation.ConversationType conversationType;
    private String targetId;

    @Override
    public Drawable obtainDrawable(Context context) {
        // Shows the platform's gallery icon instead of the kit's own plugin drawable.
        return ContextCompat.getDrawable(context, android.R.drawable.ic_menu_gallery);
    }

    @Override
    public String obtainTitle(Context context) {
        // A fixed title whatever the locale, whereas the SDK reads it from its string resources.
        return "图片";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        conversationType = extension.getConversationType();
        targetId = extension.getTargetId();
        extension.startActivityForPluginResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            ImageMessage image = ImageMessage.obtain(data.getData(), data.getData());
            RongIM.getInstance().sendMessage(Message.obtain(targetId, conversationType, image), null, null, null);
        }
    }
}
