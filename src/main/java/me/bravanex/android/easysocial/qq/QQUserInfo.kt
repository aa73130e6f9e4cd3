/*
 * QQ-specific user info that passes the nickname and portrait, either of which may be null,
 * straight to IUserInfo.
 */
package me.bravanex.android.easysocial.qq

import me.bravanex.android.easysocial.base.IUserInfo

class QQUserInfo(
        nickName: String?,
        portrait: String?
) : IUserInfo(nickName, portrait)
