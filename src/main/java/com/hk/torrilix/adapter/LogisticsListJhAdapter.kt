/*
 * Binds each LogisticsVO to a row showing its logistics name and number, with a copy button.
 */
package com.hk.torrilix.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hk.torrilix.R
import com.lorderio.io.LogisticsVO

class LogisticsListJhAdapter(list: MutableList<LogisticsVO>): BaseQuickAdapter<LogisticsVO, BaseViewHolder>(R.layout.adapter_ogistics_list_jh, list) {

    init {
        // Without this registration, taps on the copy button would not reach the item child click
        // listener.
        addChildClickViewIds(R.id.ogistics_copy_btn)
    }

    override fun convert(holder: BaseViewHolder, item: LogisticsVO) {
        holder.setText(R.id.ogistics_name, item.getLogisticsName().toString())
        holder.setText(R.id.ogistics_no, item.getLogisticsNum().toString())
    }
}
