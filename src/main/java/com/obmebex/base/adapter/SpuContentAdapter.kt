/*
 * Shows NormVO specs, each with its name and a nested list of its MethodVO options. A single
 * isGray flag, switched on by setGray, grays the prices in every nested list.
 */
package com.obmebex.base.adapter

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obmebex.base.R
import com.obmebex.base.utils.UtilString
import com.lorderio.io.NormVO

class SpuContentAdapter(list: ArrayList<NormVO>) :
    BaseQuickAdapter<NormVO, BaseViewHolder>(R.layout.adapter_spu_content, list) {

    var isGray = false


    override fun convert(holder: BaseViewHolder, item: NormVO) {
        // Name fallback is testNormName, then normName, then empty.
        val content = if (UtilString.isNotBlank(item.testNormName)) {
            item.testNormName
        } else if (UtilString.isNotBlank(item.normName)) {
            item.normName
        } else {
            ""
        }
        holder.setText(R.id.spuContent, content)
        val skuContentlistview = holder.getView<RecyclerView>(R.id.skuContentlistview)
        // A new SkuContentAdapter is built on each bind with the current isGray. This is how
        // setGray reaches the nested rows.
        skuContentlistview.adapter = SkuContentAdapter(item.methodVOList, isGray)
    }

    /**
     *  价格置灰并刷新列表
     */
    fun setGray() {
        isGray = true
        // Rebinding every row recreates the nested adapters with the gray flag set. The shown code
        // never turns the flag back off.
        notifyDataSetChanged()
    }
}
