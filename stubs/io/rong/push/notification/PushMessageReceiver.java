package io.rong.push.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for RongCloud push's PushMessageReceiver (not the SDK: its push service cannot be had
 * here). A broadcast of MESSAGE_ARRIVED or MESSAGE_CLICKED with the notification under "message"
 * reaches the app's callbacks; deliver() sends one as the push service would.
 */
public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String MESSAGE_ARRIVED = "io.rong.push.intent.MESSAGE_ARRIVED";
    public static final String MESSAGE_CLICKED = "io.rong.push.intent.MESSAGE_CLICKED";

    /**
     * Stand-in only: sends the notification to the given receiver of this app, as arrived or as
     * clicked.
     */
    public static void deliver(Context context, Class<? extends PushMessageReceiver> receiver,
                               PushNotificationMessage message, boolean clicked) {
        context.sendBroadcast(new Intent(clicked ? MESSAGE_CLICKED : MESSAGE_ARRIVED)
                .setClass(context, receiver).putExtra("message", message));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        PushNotificationMessage message = intent.getParcelableExtra("message");
        if (MESSAGE_ARRIVED.equals(intent.getAction())) {
            onNotificationMessageArrived(context, message);
        } else if (MESSAGE_CLICKED.equals(intent.getAction())) {
            onNotificationMessageClicked(context, message);
        }
    }

    public abstract boolean onNotificationMessageArrived(Context context, PushNotificationMessage message);

    public abstract boolean onNotificationMessageClicked(Context context, PushNotificationMessage message);
}
