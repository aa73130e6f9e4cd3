/*
 * Holds the order string and loading flag that AlipayRequestPay passes to payV2.
 */
package me.bravanex.android.easysocial.alipay

import me.bravanex.android.easysocial.base.IPayReq

class AlipayPayReq(
    val orderInfo: String,
    val isShowPayLoading: Boolean = true
) : IPayReq()
