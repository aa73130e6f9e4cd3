/*
 * Lists test methods with their trimmed price and a selected tick, and hides the divider under the
 * final data row.
 */
package com.king.modulehome.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.king.modulehome.R
import com.obmebex.base.utils.UtilString
import com.lorderio.io.MethodVO

class SkuAdapter(mdata:  MutableList<MethodVO>):BaseQuickAdapter<MethodVO, BaseViewHolder>(R.layout.adapter_sku,mdata) {

    override fun convert(holder: BaseViewHolder, item: MethodVO) {
        val skuSelectImg = holder.getView<ImageView>(R.id.skuSelectImg)
        val skuUnderLine = holder.getView<View>(R.id.skuUnderLine)
        holder.setText(R.id.skuTitle,item.testMethod.toString())
        holder.setText(R.id.skuPrice, UtilString.subZeroAndDot(item.price).toString())
        skuSelectImg.isSelected =item.isSelector
        // getDefItemCount counts data items only; with three items and no header, position 2 hides
        // the line.
        if(holder.adapterPosition == getDefItemCount() -1){
            skuUnderLine.visibility = View.GONE
        }else{
            skuUnderLine.visibility = View.VISIBLE
        }
    }
}
