// Stands in for com.tencent.tauth.Tencent (the QQ SDK, which no registry serves). QQ sign-in and
// sharing are not available in this build: login and every share report onError, never a user.
// The session state (token, expiry, openId) is kept as given.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.connect.auth.QQToken;

import java.util.HashMap;

public class Tencent {

    /** errorCode of every request: QQ is not available. */
    public static final int ERROR_QQ_NOT_AVAILABLE = -1;
    /** errorMessage of every request. */
    public static final String MSG_QQ_NOT_AVAILABLE = "QQ不可用";

    private final QQToken mQQToken;

    private Tencent(String appId) {
        mQQToken = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context, String authorities) {
        return new Tencent(appId);
    }

    /**
     * Reports at once, through listener.onError, that QQ is not available.
     */
    public void login(Activity activity, IUiListener listener, HashMap<String, Object> params) {
        reportNotAvailable(listener);
    }

    /**
     * No QQ activity ever returns a result here, so nothing is handled.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        mQQToken.setAccessToken(accessToken, expiresIn);
    }

    public String getOpenId() {
        return mQQToken.getOpenId();
    }

    public void setOpenId(String openId) {
        mQQToken.setOpenId(openId);
    }

    public boolean isSessionValid() {
        return mQQToken.isSessionValid();
    }

    public QQToken getQQToken() {
        return mQQToken;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        reportNotAvailable(listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        reportNotAvailable(listener);
    }

    public void publishToQzone(Activity activity, Bundle params, IUiListener listener) {
        reportNotAvailable(listener);
    }

    private static void reportNotAvailable(IUiListener listener) {
        if (listener != null) {
            listener.onError(new UiError(ERROR_QQ_NOT_AVAILABLE, MSG_QQ_NOT_AVAILABLE, "The QQ SDK is not part of this build"));
        }
    }
}
