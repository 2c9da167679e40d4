/*
 * Handles broadcasts from the push SDK by branching on the intent action. A registration id is
 * saved through AppPreferences. An arriving notification's extra payload goes to
 * PushMessageHandler, and then an event is posted on the cross-process event bus. A tapped
 * notification opens TalkDetailActivity for the moments id parsed from that same payload. Custom
 * messages, rich-push callbacks, connection changes and unknown actions are only logged.
 */
package krt.wid.tour_gz.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import krt.wid.tour_gz.activity.talk.TalkDetailActivity;
import krt.wid.tour_gz.bean.PushReceiveBean;

import xiaofei.library.hermeseventbus.HermesEventBus;
import unnamed.AppPreferences;
import unnamed.IndexedValue;
import unnamed.JsonUtils;
import com.blankj.utilcode.util.LogUtils;
import unnamed.PushMessageHandler;

public class MReceiver extends BroadcastReceiver {
    private static final String TAG = "MJPUSH";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any exception in the branches, such as one from a missing bundle or an unparsable
        // payload, lands in the empty catch below and is dropped, so onReceive returns normally.
        try {
            Bundle bundle = intent.getExtras();
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                LogUtils.iTag(TAG, new Object[]{"[MyReceiver] 接收Registration Id : " + regId});
                AppPreferences spUtils = new AppPreferences(context);
                // The registration id is written to preferences each time the SDK reports it.
                spUtils.setPushToken(regId);
            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                String message = bundle.getString("cn.jpush.android.MESSAGE");
                LogUtils.iTag(TAG, new Object[]{"[MyReceiver] 接收到推送下来的自定义消息: " + message});
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                String extra = bundle.getString("cn.jpush.android.EXTRA");
                Log.w(TAG, "接收到的推送通知是:" + extra);
                // The raw extra JSON goes to PushMessageHandler first. Then an IndexedValue tagged
                // 22 with no payload is posted so subscribers in any process can react.
                PushMessageHandler.getInstance().handlePushMessage(context, extra);
                HermesEventBus.getDefault().post(new IndexedValue(22, null));
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                LogUtils.iTag(TAG, new Object[]{"[MyReceiver] 用户点击打开了通知"});
                // Parses the same extra JSON the received branch forwards. Its moments id becomes
                // the "id" extra read by TalkDetailActivity.
                PushReceiveBean bean = JsonUtils.parseObject(bundle.getString("cn.jpush.android.EXTRA"), PushReceiveBean.class);
                Intent intent1 = new Intent(context, TalkDetailActivity.class);
                intent1.putExtra("id", bean.getMomentsId());
                // NEW_TASK is required because a receiver's context is not an activity. CLEAR_TOP
                // removes activities above an existing TalkDetailActivity in the task instead of
                // stacking a new one on top.
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent1);
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                LogUtils.iTag(TAG, new Object[]{"[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA")});
            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // Falls back to false when the extra is missing.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                LogUtils.dTag(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                LogUtils.iTag(TAG, new Object[]{"[MyReceiver] Unhandled intent - " + intent.getAction()});
            }
        } catch (Exception e) {

        }
    }

}
