/*
 * Renders first-level category rows whose look depends only on each item's isSelector flag. A
 * selected row gets white text on the accent colour and its grey divider is hidden. Other rows get
 * dark text on white with the divider shown. The adapter only reads the flag, so whoever handles
 * clicks must update it and refresh the rows.
 */
package com.king.modulehome.adapter

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.king.modulehome.R
import com.lorderio.io.CategorySecondVO

class FirstClassifyAdapter(list: ArrayList<CategorySecondVO>) : BaseQuickAdapter<CategorySecondVO, BaseViewHolder>(
    R.layout.adapter_first_classify,list) {
    override fun convert(holder: BaseViewHolder, item: CategorySecondVO) {
        val firstClassifyTitle = holder.getView<TextView>(R.id.firstClassifyTitle)
        val firstClassifyitemLayout = holder.getView<ConstraintLayout>(R.id.firstClassifyitemLayout)
        val firstClassifyUnderLineGay = holder.getView<View>(R.id.firstClassifyUnderLineGay)
        firstClassifyTitle.text = item.name.toString()
        // Both branches set text colour, background and divider, so a recycled holder never keeps
        // the other state's styling.
        if(item.isSelector){
            firstClassifyTitle.setTextColor(context.resources.getColor(R.color.white))
            firstClassifyitemLayout.setBackgroundColor(context.resources.getColor(R.color.color_1887e5))
            firstClassifyUnderLineGay.visibility = View.GONE
        }else{
            firstClassifyTitle.setTextColor(context.resources.getColor(R.color.color_333333))
            firstClassifyitemLayout.setBackgroundColor(context.resources.getColor(R.color.white))
            firstClassifyUnderLineGay.visibility = View.VISIBLE

        }
    }
}
