/*
 * Supplies an empty zero-capacity OrderArrayVo ArrayList, new on each call.
 */
package com.hk.torrilix.activity.order

import com.lorderio.io.OrderArrayVo

internal object ListStringDefault : () -> ArrayList<OrderArrayVo> {
    override fun invoke() = ArrayList<OrderArrayVo>(0)
}
