/*
 * Binds each OrderArrayVo to a title and content row of adapter_order_info and colors the content
 * text per item.
 */
package com.obmebex.base.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obmebex.base.R
import com.lorderio.io.OrderArrayVo

class OrderinfoAdapter(list: ArrayList<OrderArrayVo>) :
    BaseQuickAdapter<OrderArrayVo, BaseViewHolder>(R.layout.adapter_order_info, list) {
    override fun convert(holder: BaseViewHolder, item: OrderArrayVo) {
        holder.setText(R.id.arrayTitle, item.title.toString())
        val arrayContent: TextView = holder.getView(R.id.arrayContent)
        arrayContent.text = item.content.toString()
        // isRed picks color_e02020 for the content, otherwise color_666666. The color is set on
        // every bind, so a recycled row never keeps the previous item's color.
        arrayContent.setTextColor(
            context.resources
                .getColor(if (item.isRed) R.color.color_e02020 else R.color.color_666666)
        )
    }
}
