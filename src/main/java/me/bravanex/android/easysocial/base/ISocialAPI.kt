/*
 * Binds one platform's auth, user info, share message and pay request types to the four request
 * objects it hands out. It also declares internal hooks for activity results and release.
 */
package me.bravanex.android.easysocial.base

import android.app.Activity
import android.content.Intent

abstract class ISocialAPI<T : IAuth, R : IUserInfo, S : IMediaMessage, P : IPayReq> {

    abstract val authRequest: RequestAuth<T>
    abstract val userRequest: RequestUser<T, R>
    abstract val shareRequest: RequestShare<S>
    abstract val payRequest: RequestPay<P>
    internal abstract fun onActivityResult(
        activity: Activity,
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ): Boolean

    internal abstract fun release(activity: Activity)
}
