/*
 * Binds each OrderArrayVo to one row of adapter_order_userinfo, showing its title and content as
 * plain text through the quick adapter's convert callback.
 */
package com.obmebex.base.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obmebex.base.R
import com.lorderio.io.OrderArrayVo

class OrderUserinfoAdapter(list: ArrayList<OrderArrayVo>) :
    BaseQuickAdapter<OrderArrayVo, BaseViewHolder>(R.layout.adapter_order_userinfo, list) {
    override fun convert(holder: BaseViewHolder, item: OrderArrayVo) {
        holder.setText(R.id.arrayTitleText, item.title.toString())
        val arrayContent: TextView = holder.getView(R.id.arrayContentText)
        arrayContent.text = item.content.toString()
    }
}
