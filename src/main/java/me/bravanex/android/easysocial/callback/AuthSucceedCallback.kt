/*
 * Receives the platform and the IAuth produced by a successful authorization.
 */
package me.bravanex.android.easysocial.callback

import me.bravanex.android.easysocial.base.IAuth
import me.bravanex.android.easysocial.base.Platform

/**
 * 授权成功回调
 */
fun interface AuthSucceedCallback {
    fun onSucceed(platform: Platform, auth: IAuth)
}
