package com.tencent.connect.auth;

/**
 * Stand-in for the QQ connect SDK's QQToken (not the SDK): the app id and the signed-in user's
 * open id and access token.
 */
public class QQToken {
    private final String appId;
    private String openId;
    private String accessToken;

    public QQToken(String appId) {
        this.appId = appId;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
