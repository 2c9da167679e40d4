/*
 * Connects to and disconnects from the RongIM server. A successful connection enables the
 * new-message and unread-message icons and posts an IndexedValue on the HermesEventBus. An
 * incorrect token or a connection error is ignored. disconnect() disconnects first and then logs
 * out.
 */
package unnamed;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import xiaofei.library.hermeseventbus.HermesEventBus;

public class RongConnector {


    public static void connect(String token) {
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {

            }

            @Override
            public void onSuccess(String s) {
                onConnected(s);

            }

            // Called only from onSuccess.
            public void onConnected(String s) {
                RongIM.getInstance().enableNewComingMessageIcon(true);
                RongIM.getInstance().enableUnreadMessageIcon(true);
                // broadcast the connection event (type 17) across processes
                IndexedValue iv = new IndexedValue(17, "");
                HermesEventBus.getDefault().post(iv);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    public static void disconnect() {
        RongIM.getInstance().disconnect();
        RongIM.getInstance().logout();
    }
}
