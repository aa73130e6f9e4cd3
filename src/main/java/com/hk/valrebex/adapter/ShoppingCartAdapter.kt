/*
 * Binds each cart entry to a row of adapter_shopping_cart, showing its selection state, name,
 * price, picture and its method names joined by commas. The adapter only displays item.isSelector,
 * and taps on the selection icon are left to the adapter's child-click listener.
 */
package com.hk.valrebex.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hk.valrebex.R
import com.king.glide.EasyGlide
import com.obmebex.base.utils.UtilString
import com.obmebex.library.views.roundimageview.RoundImageView
import com.lorderio.io.ShoppingCartVO

class ShoppingCartAdapter(list: MutableList<ShoppingCartVO>)
    : BaseQuickAdapter<ShoppingCartVO, BaseViewHolder>(R.layout.adapter_shopping_cart, list){

    init {
        // Registering the icon as a child-click view routes its taps to the child click listener
        // set on this adapter.
        addChildClickViewIds(R.id.selectorImg)
    }

    override fun convert(holder: BaseViewHolder, item: ShoppingCartVO) {
        val shoppingCartProductImg: RoundImageView = holder.getView(R.id.shoppingCartProductImg)
        val selectorImg = holder.getView<ImageView>(R.id.selectorImg)
        selectorImg.isSelected = item.isSelector
        holder.setText(R.id.shoppingCartProductName, item.productName)
        val mStringBuilder = StringBuilder()
        for (s in item.methodList) {
            // A comma goes in only once the text so far is non-blank, so methods "A" and "B" give
            // "A,B" with no leading comma.
            if (UtilString.isNotBlank(mStringBuilder.toString())) {
                mStringBuilder.append(",")
            }
            mStringBuilder.append(s)
        }
        // Glide is skipped when there is no image URL; the row's earlier picture is cleared instead.
        if (UtilString.isNotEmpty(item.imgUrl)) {
            EasyGlide.loadImage(context, item.imgUrl, shoppingCartProductImg)
        } else {
            Glide.with(context).clear(shoppingCartProductImg)
        }
        holder.setText(R.id.shoppingCartProductSampleNames, mStringBuilder.toString())
        holder.setText(R.id.shoppingCartProductPrice, item.totalAmount)
        // Hides the divider on the last row only: with 3 items, position 2 gives 3 == 3.
        holder.setGone(R.id.shoppingCartUnderLine, itemCount == holder.adapterPosition + 1)
    }

}
