/*
 * Receives the platform and the user info fetched for it.
 */
package me.bravanex.android.easysocial.callback

import me.bravanex.android.easysocial.base.IUserInfo
import me.bravanex.android.easysocial.base.Platform

/**
 * 用户信息获取成功回调
 */
fun interface UserSucceedCallback {
    fun onSucceed(platform: Platform, userInfo: IUserInfo)
}
