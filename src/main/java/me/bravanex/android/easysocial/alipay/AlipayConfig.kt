/*
 * Carries Alipay platform parameters as an IPlatformParam with no fields of its own.
 */
package me.bravanex.android.easysocial.alipay

import me.bravanex.android.easysocial.base.IPlatformParam

class AlipayConfig : IPlatformParam()
