/*
 * Chat-extension plugin that lets the user pick a location in LocationViewActivity and sends it to
 * the current conversation. onClick stores the conversation type and target id, then opens the
 * picker with enterType 1 and request code 5. onActivityResult reads latitude, longitude, street
 * and map URI from the returned intent. It then sends a LocationMessage to the stored target
 * through RongIM.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.app.Fragment;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.LocationMessage;

import krt.wid.mylibs.R;
import krt.wid.tour_gz.activity.talk.LocationViewActivity;

public class LocationPluginModule implements IPluginModule {

    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.drawable.rc_ext_plugin_location_selector);
    }

    @Override
    public String obtainTitle(Context context) {
        return "位置";
    }
    /**
     * Set in onClick and read when the result comes back, so a result goes to the conversation of
     * the most recent click.
     */
    private Conversation.ConversationType conversationType;
    private String targetId;
    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        conversationType = extension.getConversationType();
        targetId = extension.getTargetId();
        Intent intent = new Intent(currentFragment.getActivity(), LocationViewActivity.class).putExtra("enterType",1);
        extension.startActivityForPluginResult(intent, 5, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Neither the request code nor the result code is checked, so any non-null data intent is
        // sent. lat and lng must be numeric strings, since Double.valueOf throws on null or on
        // other text.
        if(null!=data){
            String lat = data.getStringExtra("lat");
            String lng = data.getStringExtra("lng");
            String street = data.getStringExtra("street");
            String locuri = data.getStringExtra("locuri");
            LocationMessage locationMessage = LocationMessage.obtain(Double.valueOf(lat), Double.valueOf(lng), street, Uri.parse(locuri));
            RongIM.getInstance().sendLocationMessage(Message.obtain(targetId,conversationType, locationMessage), null, null, null);

        }
    }
}
