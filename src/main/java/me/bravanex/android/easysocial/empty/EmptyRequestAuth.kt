/*
 * Authorization request that does nothing but log that the current SDK does not support the
 * feature.
 */
package me.bravanex.android.easysocial.empty

import android.app.Activity

import me.bravanex.android.easysocial.base.RequestAuth
import me.bravanex.android.easysocial.utils.Debugger

/**
 * 空的授权请求实现
 */
class EmptyRequestAuth : RequestAuth<EmptyAuth>() {
    public override fun request(activity: Activity) {
        Debugger.e("当前SDK暂不支持该功能")
    }
}
