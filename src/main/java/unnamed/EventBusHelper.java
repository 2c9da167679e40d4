/*
 * In-process messaging over LocalBroadcastManager. A message's index becomes the broadcast action,
 * and its value travels as JSON in an extra. One shared instance holds a single receiver, which
 * checks the index extra against its own code and hands the parsed JSON to a Listener.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

public class EventBusHelper {
    private static EventBusHelper instance;
    private EventBusHelper.MessageReceiver receiver;

    private EventBusHelper() {

    }

    /**
     * Created on the first call and reused after that.
     */
    public static EventBusHelper getInstance() {
        if (instance == null) {
            instance = new EventBusHelper();
        }
        return instance;
    }

    public void sendMessage(Context context, IndexedValue message) {
        // The action is the index as decimal text: index 7 gives action "7", which matches a
        // register call with actionCode 7.
        Intent intent = new Intent("" + message.index);
        // With a null value neither extra is added. The receiver then reads the action as -1 and
        // ignores the broadcast unless it was registered with -1.
        if (message.value != null) {
            intent.putExtra(MessageReceiver.ACTION, message.index);
            intent.putExtra(MessageReceiver.RESULT, JsonUtils.toJson(message.value));
        }

        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public void register(Context context, int actionCode, EventBusHelper.Listener listener) {
        IntentFilter filter = new IntentFilter();
        filter.addAction("" + actionCode);
        // Each call unregisters and replaces the stored receiver, so only the most recent one is active.
        unregister(context);
        receiver = new MessageReceiver(actionCode, listener);
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
    }

    public void unregister(Context context) {
        if (receiver != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
        }
    }

    interface Listener {
        void onMessage(Object message);
    }

    class MessageReceiver extends BroadcastReceiver {
        private final static String ACTION = "action";
        private final static String RESULT = "result";
        private EventBusHelper.Listener callback;
        private int actionCode;

        public MessageReceiver(int actionCode, Listener callback) {
            this.actionCode = actionCode;
            this.callback = callback;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            int action = intent.getIntExtra(ACTION, -1);
            if (action == actionCode) {
                String json = intent.getStringExtra(RESULT);
                // Parsed with Object as the target type, so the listener gets an untyped result
                // and must cast it itself.
                Object result = JsonUtils.parseObject(json, Object.class);
                callback.onMessage(result);
            }
        }
    }
}
