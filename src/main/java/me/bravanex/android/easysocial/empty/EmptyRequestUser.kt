/*
 * User info request that ignores its EmptyAuth and only logs that the current SDK does not support
 * the feature.
 */
package me.bravanex.android.easysocial.empty

import android.app.Activity

import me.bravanex.android.easysocial.base.RequestUser
import me.bravanex.android.easysocial.utils.Debugger

/**
 * 空的用户信息请求实现
 */

class EmptyRequestUser : RequestUser<EmptyAuth, EmptyUserInfo>() {
    override fun request(activity: Activity, auth: EmptyAuth) {
        Debugger.e("当前SDK暂不支持该功能")
    }
}
