package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;

/**
 * Stand-in for the QQ connect SDK's Tencent (not the SDK: the QQ app and its sign-in service
 * cannot be had here). login() leaves the sign-in pending; answerLogin() is the QQ app's answer,
 * which reaches the pending activity's onActivityResult with request code REQUEST_LOGIN, as QQ's
 * would. handleResultData then hands the response JSON to the listener.
 */
public class Tencent {
    public static final int REQUEST_LOGIN = 11101;
    private static final String KEY_RESPONSE = "key_response";
    private static Activity pendingActivity;

    private final QQToken token;

    private Tencent(String appId) {
        token = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        pendingActivity = activity;
        return 0;
    }

    /**
     * Stand-in only: the QQ app answers the pending login with a result code and, for RESULT_OK,
     * the response JSON (openid, access_token, expires_in). Returns false with no login pending.
     */
    public static boolean answerLogin(int resultCode, String responseJson) throws Exception {
        Activity activity = pendingActivity;
        pendingActivity = null;
        if (activity == null) {
            return false;
        }
        Intent data = responseJson == null ? null : new Intent().putExtra(KEY_RESPONSE, responseJson);
        Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        onActivityResult.setAccessible(true);
        onActivityResult.invoke(activity, REQUEST_LOGIN, resultCode, data);
        return true;
    }

    /**
     * Hands a QQ result to the listener; false when the request code is not QQ's.
     */
    public static boolean handleResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_LOGIN || listener == null) {
            return false;
        }
        String response = data == null ? null : data.getStringExtra(KEY_RESPONSE);
        if (resultCode != Activity.RESULT_OK || response == null) {
            listener.onCancel();
            return true;
        }
        try {
            listener.onComplete(new JSONObject(response));
        } catch (JSONException e) {
            listener.onError(new UiError(-4, "bad response", response));
        }
        return true;
    }

    public QQToken getQQToken() {
        return token;
    }

    public String getOpenId() {
        return token.getOpenId();
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken);
    }
}
