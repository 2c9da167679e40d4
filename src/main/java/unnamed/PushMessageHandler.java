/*
 * Sorts incoming push messages by their Type field. A message of type "1008" is parsed as a
 * PushActiveBean; any other is parsed as a PushReceiveBean and stored through AppPreferences.
 */
package unnamed;

import android.content.Context;

import krt.wid.tour_gz.bean.PushActiveBean;
import krt.wid.tour_gz.bean.PushReceiveBean;

public class PushMessageHandler {

    private AppPreferences userSession;

    private static PushMessageHandler instance;

    private PushMessageHandler() {
    }

    public static PushMessageHandler getInstance() {
        if (instance == null) {
            instance = new PushMessageHandler();
        }
        return instance;
    }

    /**
     * A new AppPreferences is made from the given context on each call.
     */
    public void handlePushMessage(Context context, String msg) {
        AppPreferences userSession = new AppPreferences(context);

        String type = JsonUtils.getString(msg, "Type");

        if (type.equals("1008")) {

            PushActiveBean pushReceiveBean = JsonUtils.parseObject(msg, PushActiveBean.class);

        } else {
            userSession.addPushMessage(JsonUtils.parseObject(msg, PushReceiveBean.class));
        }
    }
}
