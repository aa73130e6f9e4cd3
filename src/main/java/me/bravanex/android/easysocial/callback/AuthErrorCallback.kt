/*
 * Receives an authorization failure for a platform, with its message.
 */
package me.bravanex.android.easysocial.callback

import me.bravanex.android.easysocial.base.Platform

/**
 * 授权错误回调
 */
fun interface AuthErrorCallback {
    fun onError(platform: Platform, msg: String)
}
