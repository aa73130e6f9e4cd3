/*
 * Holds the tokens of a WeChat login. openId goes to IAuth, and code starts null and is set after
 * construction.
 */
package me.bravanex.android.easysocial.wechat

import me.bravanex.android.easysocial.base.IAuth

class WxAuth(
    openId: String,
    val unionId: String?,
    val accessToken: String,
    val refreshToken: String,
    val scope: String?
) : IAuth(openId) {

    var code: String? = null

    override fun toString(): String {
        return "WxAuth(unionId=$unionId, accessToken='$accessToken', refreshToken='$refreshToken', scope=$scope)"
    }
}
