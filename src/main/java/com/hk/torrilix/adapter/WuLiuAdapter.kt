/*
 * Lists logistics entries as name and number joined by two spaces, with an edit icon whose
 * visibility follows the one show flag for every row.
 */
package com.hk.torrilix.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hk.torrilix.R
import com.lorderio.io.LogisticsVO

class WuLiuAdapter : BaseQuickAdapter<LogisticsVO, BaseViewHolder> {

    /**
     * A change shows only in rows that are bound again, for example after notifyDataSetChanged.
     */
    var show: Boolean = false

    constructor(data: MutableList<LogisticsVO>) : super(R.layout.adapter_edit_logistics, data) {}

    override fun convert(helper: BaseViewHolder, item: LogisticsVO) {
        helper.setText(R.id.noLogisticsContent, item.logisticsName + "  " + item.logisticsNum)
        helper.setVisible(R.id.noLogisticsEditImage, show)
    }
}
