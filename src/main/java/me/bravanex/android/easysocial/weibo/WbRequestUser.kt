/*
 * Fetches Weibo user info for a WbAuth on a single-thread executor and reports the result on the
 * UI thread. A result with userInfo succeeds. Otherwise error code CODE_TOKEN_EXPIRED triggers
 * authInvalidCallback, and any other code triggers errorCallback, each skipped when it is null.
 */
package me.bravanex.android.easysocial.weibo

import android.app.Activity

import me.bravanex.android.easysocial.base.Platform
import me.bravanex.android.easysocial.base.RequestUser
import me.bravanex.android.easysocial.utils.EasyUtils
import me.bravanex.android.easysocial.utils.HttpEngine

class WbRequestUser : RequestUser<WbAuth, WbUserInfo>() {
    override fun request(activity: Activity, auth: WbAuth) {
        val service = EasyUtils.newSingleThreadExecutor()
        service.execute {
            val res = HttpEngine.instance
                    .requestWbUserInfo(auth.openId, auth.accessToken)
            EasyUtils.postUI {
                if (res.userInfo != null) {
                    succeedCallback?.onSucceed(Platform.WEIBO_SDK, res.userInfo)
                } else if (WbUserWrap.CODE_TOKEN_EXPIRED == res.errorCode) {
                    authInvalidCallback?.onAuthInvalid(Platform.WEIBO_SDK)
                } else {
                    errorCallback?.onError(Platform.WEIBO_SDK, "获取微博用户信息失败")
                }
            }
        }
        service.shutdown()
    }
}
