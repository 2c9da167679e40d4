package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for the JPush SDK's JPushInterface (not the SDK: JPush's push service cannot be had
 * here). init only records the context. deliver() is what the push service does: it broadcasts an
 * action with its extras to this app's receivers, e.g. ACTION_NOTIFICATION_RECEIVED with
 * EXTRA_EXTRA holding the notification's JSON.
 */
public class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";

    private static boolean debugMode;
    private static Context context;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    /**
     * Stand-in only: broadcasts the action and extras to this app's receivers, within the app's
     * package and under its category, as the push service would. Needs init first.
     */
    public static void deliver(String action, Bundle extras) {
        String packageName = context.getPackageName();
        Intent intent = new Intent(action).setPackage(packageName).addCategory(packageName);
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.sendBroadcast(intent);
    }
}
