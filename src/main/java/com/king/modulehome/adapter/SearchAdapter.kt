/*
 * Shows search-result products: alias, name, image and price, with the price passed through
 * UtilString.subZeroAndDot. It also shows a favourite button whose selected state follows
 * isCollected. Taps on that button go to whatever child-click listener the host registers,
 * together with the row position.
 */
package com.king.modulehome.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.king.glide.EasyGlide
import com.king.modulehome.R
import com.obmebex.base.utils.UtilString
import com.obmebex.library.views.roundimageview.RoundImageView
import com.lorderio.io.ProductVO

class SearchAdapter(list: MutableList<ProductVO>) :
    BaseQuickAdapter<ProductVO, BaseViewHolder>(
        R.layout.adapter_search_product,
        list
    ) {

    /**
     * Registers search_collectBtn so taps on it reach the adapter's child-click listener.
     */
    init {
        addChildClickViewIds(R.id.search_collectBtn)
    }

    override fun convert(holder: BaseViewHolder, item: ProductVO) {
        val productImg = holder.getView<RoundImageView>(R.id.search_productImg)
        val collectBtn = holder.getView<ImageView>(R.id.search_collectBtn)
        val productAlias = holder.getView<TextView>(R.id.search_productAlias)
        // A blank alias is shown as an empty string, so recycled rows clear the previous text.
        productAlias.text = (if (UtilString.isNotBlank(
                item.alias
            )
        ) item.alias else "").toString()
        holder.setText(R.id.search_productName, item.name.toString())
        if (UtilString.isNotBlank(item.imgUrl)) {
            EasyGlide.loadImage(
                context,
                item.imgUrl,
                productImg
            )
        }
        holder.setText(
            R.id.search_productPrice,
            UtilString.subZeroAndDot(item.minPrice).toString()
        )
        // Set on every bind, so a row reflects its own item; after isCollected changes, that row
        // must be notified again before the button redraws.
        collectBtn.isSelected = item.isCollected
    }
}
