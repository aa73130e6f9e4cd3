package com.hk.torrilix.dialog

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hk.torrilix.R

/**
 * One row per report url of ReportDialog; the row shows the file name, the dialog hands on the
 * whole url.
 */
class ReportAdapter(data: ArrayList<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.adapter_report, data) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.reportName, item.substringAfterLast('/'))
    }
}
