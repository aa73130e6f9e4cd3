package me.bravanex.android.easysocial.empty

import me.bravanex.android.easysocial.base.IUserInfo

/**
 * 空的用户信息实现
 */
class EmptyUserInfo : IUserInfo("", "")
