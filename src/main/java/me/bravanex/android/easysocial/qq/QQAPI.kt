/*
 * Adapts the Tencent QQ SDK to the ISocialAPI contract. One Tencent instance, built from the
 * config's appId, the application context and the authorities from EasyUtils, is shared by every
 * auth, user and share request this object hands out. Each request getter builds a fresh request
 * and keeps it, so onActivityResult forwards results only to the latest auth or share request.
 * release tears down and forgets all three, and payment yields an empty request.
 */
package me.bravanex.android.easysocial.qq

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.tencent.tauth.Tencent

import me.bravanex.android.easysocial.base.ISocialAPI
import me.bravanex.android.easysocial.base.RequestAuth
import me.bravanex.android.easysocial.base.RequestPay
import me.bravanex.android.easysocial.base.RequestShare
import me.bravanex.android.easysocial.base.RequestUser
import me.bravanex.android.easysocial.empty.EmptyPayReq
import me.bravanex.android.easysocial.empty.EmptyRequestPay
import me.bravanex.android.easysocial.utils.EasyUtils

class QQAPI internal constructor(context: Context, private val config: QQConfig) : ISocialAPI<QQAuth, QQUserInfo, QQMediaMessage, EmptyPayReq>() {

    private val tencent: Tencent = Tencent.createInstance(config.appId, context.applicationContext,
            EasyUtils.getAuthorities(context))

    private var qqRequestUser: QQRequestUser? = null
    private var qqRequestAuth: QQRequestAuth? = null
    private var qqRequestShare: QQRequestShare? = null

    /**
     * Every read replaces the stored request, so an earlier auth request stops receiving activity
     * results once authRequest is read again; the same holds for the other two getters.
     */
    override val authRequest: RequestAuth<QQAuth>
        get() {
            qqRequestAuth = QQRequestAuth(tencent, config)
            return qqRequestAuth!!
        }

    override val userRequest: RequestUser<QQAuth, QQUserInfo>
        get() {
            qqRequestUser = QQRequestUser(tencent)
            return qqRequestUser!!
        }

    override val shareRequest: RequestShare<QQMediaMessage>
        get() {
            qqRequestShare = QQRequestShare(tencent)
            return qqRequestShare!!
        }

    /**
     * Builds a new EmptyRequestPay on every read; nothing is kept for onActivityResult or release.
     */
    override val payRequest: RequestPay<EmptyPayReq>
        get() = EmptyRequestPay()

    /**
     * Returns true only when the code matches, the matching request exists and that request
     * reports the result handled; the user request never receives results here.
     */
    override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        when (requestCode) {
            // login / appbar request codes
            10102, 11101 -> return qqRequestAuth?.onActivityResult(requestCode, resultCode, data) ?: false
            // QQ share / Qzone share request codes
            10103, 10104 -> return qqRequestShare?.onActivityResult(requestCode, resultCode, data) ?: false
        }
        return false
    }

    /**
     * Releases each live request before dropping it, so a later onActivityResult returns false
     * until a getter is read again.
     */
    override fun release(activity: Activity) {
        qqRequestAuth?.release(activity)
        qqRequestShare?.release(activity)
        qqRequestUser?.release(activity)
        qqRequestAuth = null
        qqRequestShare = null
        qqRequestUser = null
    }
}
