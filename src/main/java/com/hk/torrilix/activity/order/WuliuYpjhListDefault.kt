/*
 * Supplies an empty zero-capacity LogisticsVO ArrayList, new on each call.
 */
package com.hk.torrilix.activity.order

import com.lorderio.io.LogisticsVO

internal object WuliuYpjhListDefault : () -> ArrayList<LogisticsVO> {
    override fun invoke() = ArrayList<LogisticsVO>(0)
}
