// Stands in for com.tencent.connect.UserInfo (the QQ SDK, which no registry serves). QQ is not
// available in this build, so the profile request reports onError, never a user.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

public class UserInfo {

    public UserInfo(Context context, QQToken token) {
    }

    public void getUserInfo(IUiListener listener) {
        if (listener != null) {
            listener.onError(new UiError(Tencent.ERROR_QQ_NOT_AVAILABLE, Tencent.MSG_QQ_NOT_AVAILABLE, "The QQ SDK is not part of this build"));
        }
    }
}
