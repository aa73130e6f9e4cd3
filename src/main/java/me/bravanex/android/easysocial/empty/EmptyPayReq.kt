package me.bravanex.android.easysocial.empty

import me.bravanex.android.easysocial.base.IPayReq

/**
 * 空的支付请求实现
 */
class EmptyPayReq : IPayReq()
