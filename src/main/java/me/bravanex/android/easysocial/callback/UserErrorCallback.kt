/*
 * Receives a failure to fetch user info for a platform, with a message.
 */
package me.bravanex.android.easysocial.callback

import me.bravanex.android.easysocial.base.Platform

/**
 * 用户信息获取错误回调
 */
fun interface UserErrorCallback {
    fun onError(platform: Platform, msg: String)
}
