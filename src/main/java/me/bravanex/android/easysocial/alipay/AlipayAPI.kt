/*
 * Exposes Alipay through the shared ISocialAPI shape, and only payment does anything: the auth,
 * user and share getters hand out empty request objects. Each read of payRequest builds a new
 * AlipayRequestPay and keeps it in mRequestPay. That lets release clear that request's callbacks
 * and stored pay request, then forget it.
 */
package me.bravanex.android.easysocial.alipay

import android.app.Activity
import android.content.Intent
import me.bravanex.android.easysocial.base.ISocialAPI
import me.bravanex.android.easysocial.base.RequestAuth
import me.bravanex.android.easysocial.base.RequestPay
import me.bravanex.android.easysocial.base.RequestShare
import me.bravanex.android.easysocial.base.RequestUser
import me.bravanex.android.easysocial.empty.EmptyAuth
import me.bravanex.android.easysocial.empty.EmptyMediaMessage
import me.bravanex.android.easysocial.empty.EmptyRequestAuth
import me.bravanex.android.easysocial.empty.EmptyRequestShare
import me.bravanex.android.easysocial.empty.EmptyRequestUser
import me.bravanex.android.easysocial.empty.EmptyUserInfo

class AlipayAPI : ISocialAPI<EmptyAuth, EmptyUserInfo, EmptyMediaMessage, AlipayPayReq>() {

    /**
     * Holds only the most recently created pay request, so release reaches that one and no earlier
     * ones.
     */
    private var mRequestPay: AlipayRequestPay? = null

    override val authRequest: RequestAuth<EmptyAuth> get() {
        return EmptyRequestAuth()
    }

    override val userRequest: RequestUser<EmptyAuth, EmptyUserInfo> get() {
        return EmptyRequestUser()
    }

    override val shareRequest: RequestShare<EmptyMediaMessage> get() {
        return EmptyRequestShare()
    }

    override val payRequest: RequestPay<AlipayPayReq> get() {
        return AlipayRequestPay().also { mRequestPay = it }
    }

    override fun release(activity: Activity) {
        mRequestPay?.release(activity)
        mRequestPay = null
    }

    override fun onActivityResult(
        activity: Activity,
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ): Boolean {
        // Always false; the Alipay result comes back from payV2 on a worker thread, not through an
        // activity result.
        return false
    }

}
