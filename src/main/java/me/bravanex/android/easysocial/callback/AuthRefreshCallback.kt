/*
 * Receives the platform and its new IAuth after an authorization refresh.
 */
package me.bravanex.android.easysocial.callback

import me.bravanex.android.easysocial.base.IAuth
import me.bravanex.android.easysocial.base.Platform

/**
 * 授权更新的回调
 */
fun interface AuthRefreshCallback {
    fun onAuthRefreshed(platform: Platform, auth: IAuth)
}
