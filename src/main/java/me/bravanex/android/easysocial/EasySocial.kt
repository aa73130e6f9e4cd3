package me.bravanex.android.easysocial

import android.app.Activity
import android.content.Intent
import me.bravanex.android.easysocial.alipay.AlipayAPI
import me.bravanex.android.easysocial.alipay.AlipayConfig
import me.bravanex.android.easysocial.base.IPlatformParam
import me.bravanex.android.easysocial.base.ISocialAPI
import me.bravanex.android.easysocial.qq.QQAPI
import me.bravanex.android.easysocial.qq.QQConfig
import me.bravanex.android.easysocial.wechat.WxAPI
import me.bravanex.android.easysocial.wechat.WxConfig
import me.bravanex.android.easysocial.weibo.WbAPI
import me.bravanex.android.easysocial.weibo.WbConfig

/**
 * Entry point: hands out one platform API per activity and config class, and forwards activity
 * results and release to the APIs handed out for that activity.
 */
class EasySocial private constructor() {

    companion object {
        private val sInstance by lazy { EasySocial() }

        @JvmStatic
        fun getInstance(): EasySocial = sInstance

        /**
         * The same activity and platform get the same API until release.
         */
        @JvmStatic
        fun with(activity: Activity, param: IPlatformParam): ISocialAPI<*, *, *, *> {
            val apis = sInstance.apiMap.getOrPut(activity) { LinkedHashMap() }
            return apis.getOrPut(param.javaClass) {
                when (param) {
                    is WxConfig -> WxAPI(activity, param)
                    is QQConfig -> QQAPI(activity, param)
                    is WbConfig -> WbAPI(activity, param)
                    is AlipayConfig -> AlipayAPI()
                    else -> throw IllegalArgumentException("unknown platform param: $param")
                }
            }
        }
    }

    private val apiMap = HashMap<Activity, MutableMap<Class<*>, ISocialAPI<*, *, *, *>>>()

    /**
     * True when one of this activity's APIs took the result.
     */
    fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        val apis = apiMap[activity] ?: return false
        for (api in apis.values) {
            if (api.onActivityResult(activity, requestCode, resultCode, data)) {
                return true
            }
        }
        return false
    }

    /**
     * Releases and forgets the APIs of this activity; does nothing when it has none.
     */
    fun release(activity: Activity) {
        val apis = apiMap.remove(activity) ?: return
        for (api in apis.values) {
            api.release(activity)
        }
    }
}
