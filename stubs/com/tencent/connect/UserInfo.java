package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the QQ connect SDK's UserInfo (not the SDK: QQ's servers cannot be had here).
 * getUserInfo answers on the main looper with the JSON that a run or test set through setResponse,
 * as QQ's user-info service would; without one, or without a signed-in token, it answers with an
 * error.
 */
public class UserInfo {
    private static String response;
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    /**
     * Stand-in only: the user-info JSON that QQ answers from now on.
     */
    public static void setResponse(String json) {
        response = json;
    }

    public void getUserInfo(final IUiListener listener) {
        final String json = response;
        final boolean signedIn = token != null && token.getAccessToken() != null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!signedIn || json == null) {
                    listener.onError(new UiError(-1, "no user info", null));
                    return;
                }
                try {
                    listener.onComplete(new JSONObject(json));
                } catch (JSONException e) {
                    listener.onError(new UiError(-4, "bad user info", json));
                }
            }
        });
    }
}
