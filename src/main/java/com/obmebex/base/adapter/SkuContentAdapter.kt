/*
 * Lists MethodVO options with a name and a price, each taken from the first non-blank of two
 * fields. One shared isGray flag picks the color for every price.
 */
package com.obmebex.base.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obmebex.base.R
import com.obmebex.base.utils.UtilString
import com.lorderio.io.MethodVO

class SkuContentAdapter(list: MutableList<MethodVO>, isGray: Boolean) :
    BaseQuickAdapter<MethodVO, BaseViewHolder>(R.layout.adapter_sku_content, list) {

    /**
     * Read on every bind, so a change takes effect only once rows are rebound, such as after
     * notifyDataSetChanged.
     */
    var isGray = isGray

    override fun convert(holder: BaseViewHolder, item: MethodVO) {

        // Name fallback is testMethod if not blank, else methodName, else empty. For example, a
        // blank testMethod with methodName set shows methodName.
        val content = if (UtilString.isNotBlank(item.testMethod)) {
            item.testMethod
        } else if (UtilString.isNotBlank(item.methodName)) {
            item.methodName
        } else {
            ""
        }
        // The same fallback applies to the price: price, then methodPrice, then empty.
        val price = if (UtilString.isNotBlank(item.price)) {
            item.price
        } else if (UtilString.isNotBlank(item.methodPrice)) {
            item.methodPrice
        } else {
            ""
        }
        holder.setText(R.id.skuContent, content)
        holder.setText(R.id.skuPrice, price)
        val skuPriceFH = holder.getView<TextView>(R.id.skuPriceFH)
        val skuPrice = holder.getView<TextView>(R.id.skuPrice)

        // skuPriceFH and skuPrice always get the same color: color_666666 when isGray,
        // color_e02020 otherwise.
        if (isGray) {
            skuPriceFH.setTextColor(context.resources.getColor(R.color.color_666666))
            skuPrice.setTextColor(context.resources.getColor(R.color.color_666666))
        } else {
            skuPriceFH.setTextColor(context.resources.getColor(R.color.color_e02020))
            skuPrice.setTextColor(context.resources.getColor(R.color.color_e02020))
        }
    }


}
