package me.bravanex.android.easysocial.wechat

import me.bravanex.android.easysocial.base.IUserInfo

/**
 * 微信用户信息
 */
class WxUserInfo(
    nickName: String?, portrait: String?,
) : IUserInfo(nickName, portrait)
