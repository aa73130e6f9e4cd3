/*
 * Supplies an empty zero-capacity SpuBean ArrayList, new on each call.
 */
package com.hk.torrilix.activity.order

import com.obmebex.base.adapter.SpuBean

internal object ListDefault : () -> ArrayList<SpuBean> {
    override fun invoke() = ArrayList<SpuBean>(0)
}
