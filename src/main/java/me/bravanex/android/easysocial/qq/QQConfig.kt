/*
 * Carries the QQ app id and the login scope, which defaults to all.
 */
package me.bravanex.android.easysocial.qq

import me.bravanex.android.easysocial.base.IPlatformParam

data class QQConfig(val appId:String, val scope:String="all") : IPlatformParam()
