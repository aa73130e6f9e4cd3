/*
 * Shows plain strings in alternating colours by row position, independent of the item's content.
 */
package com.king.modulehome.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.king.modulehome.R

class SecondClassifyAdapter(list: ArrayList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.adapter_second_classify,list) {
    override fun convert(holder: BaseViewHolder, item: String) {
        val secondClassifyTitle = holder.getView<TextView>(R.id.secondClassifyTitle)
        secondClassifyTitle.text = item.toString()
        // Positions 0 and 2 get dark text on white, while 1 and 3 get white on the accent colour;
        // adapterPosition counts any header rows, which would shift the pattern.
        if(holder.adapterPosition % 2 == 1 ){
            secondClassifyTitle.setTextColor(secondClassifyTitle.context.resources.getColor(R.color.white))
            secondClassifyTitle.setBackgroundColor(secondClassifyTitle.context.resources.getColor(R.color.color_1887e5))
        }else{
            secondClassifyTitle.setTextColor(secondClassifyTitle.context.resources.getColor(R.color.color_333333))
            secondClassifyTitle.setBackgroundColor(secondClassifyTitle.context.resources.getColor(R.color.white))
        }
    }
}
