/*
 * Share request whose three share methods each ignore their arguments and only log that the
 * current SDK does not support the feature.
 */
package me.bravanex.android.easysocial.empty

import android.app.Activity

import me.bravanex.android.easysocial.base.RequestShare
import me.bravanex.android.easysocial.base.Scene
import me.bravanex.android.easysocial.pojo.ImageObject
import me.bravanex.android.easysocial.pojo.WebPageObject
import me.bravanex.android.easysocial.utils.Debugger

/**
 * 空的分享实现
 */
class EmptyRequestShare : RequestShare<EmptyMediaMessage>() {
    /**
     * Logs only; no share callback is invoked from this method.
     */
    override fun shareMediaMessage(activity: Activity, mediaMessage: EmptyMediaMessage, scene: Scene) {
        Debugger.e("当前SDK暂不支持该功能")
    }

    override fun shareWebPage(activity: Activity, pageObj: WebPageObject, scene: Scene) {
        Debugger.e("当前SDK暂不支持该功能")
    }

    override fun shareImage(activity: Activity, imageObj: ImageObject, scene: Scene) {
        Debugger.e("当前SDK暂不支持该功能")
    }
}
