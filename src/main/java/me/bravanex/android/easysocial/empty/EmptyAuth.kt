package me.bravanex.android.easysocial.empty

import me.bravanex.android.easysocial.base.IAuth

/**
 * 空的授权实现
 */
class EmptyAuth : IAuth("")
