/*
 * Shows ProductVO items with name, image, price and a collect button. Taps on the collect button
 * go to the adapter's child-click listener rather than being handled here.
 */
package com.obmebex.base.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.king.glide.EasyGlide
import com.obmebex.base.R
import com.obmebex.base.utils.UtilString
import com.obmebex.library.views.roundimageview.RoundImageView
import com.lorderio.io.ProductVO

class ProductAdapter(list: MutableList<ProductVO>) :
        BaseQuickAdapter<ProductVO, BaseViewHolder>(R.layout.adapter_product, list) {

    init {
        // Registering collectBtn sends its clicks, with the item position, to the adapter's
        // child-click listener.
        addChildClickViewIds(R.id.collectBtn)
    }

    override fun convert(holder: BaseViewHolder, item: ProductVO) {
        val productImg = holder.getView<RoundImageView>(R.id.productImg)
        val collectBtn = holder.getView<ImageView>(R.id.collectBtn)
        holder.setText(R.id.productName, item.name.toString())
        // The image is loaded only when imgUrl is not blank.
        if(UtilString.isNotBlank(item.imgUrl)){
            EasyGlide.loadImage(context, item.imgUrl, productImg)
        }
        holder.setText(R.id.productPrice, UtilString.subZeroAndDot(item.minPrice).toString())
        // The button's selected state is set from isCollected on each bind.
        collectBtn.isSelected = item.isCollected
    }
}
