/*
 * Lists spec groups, each holding a nested SkuAdapter built from its methodVOList. Taps inside a
 * nested list are reported through OnChildListener with the group position and the method
 * position.
 */
package com.king.modulehome.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.king.modulehome.R
import com.lorderio.io.NormVO

class SpuAdapter(list: ArrayList<NormVO>) : BaseQuickAdapter<NormVO, BaseViewHolder>(R.layout.adapter_spu,list) {
    /**
     * May stay null, and then taps in the nested lists are ignored.
     */
    var listener:OnChildListener? = null
    override fun convert(holder: BaseViewHolder, item: NormVO) {
        val skulistView = holder.getView<RecyclerView>(R.id.skuListView)
        val skpSelectImg = holder.getView<ImageView>(R.id.skpSelectImg)
        holder.setText(R.id.spuTitle,item.testNormName.toString())
        val skuSpuAdapter = SkuAdapter(item.methodVOList)
        skulistView.adapter = skuSpuAdapter
        // holder.adapterPosition is read when the tap happens, not at bind time; tapping the third
        // method in the second group reports (1, 2).
        skuSpuAdapter.setOnItemClickListener { adapter, view, position ->
            listener?.onChildCListener(holder.adapterPosition,position)
        }
        // The group tick is shown only when that NormVO's isSelector is set.
        skpSelectImg.visibility = if(item.isSelector) View.VISIBLE else View.GONE
    }

    interface OnChildListener{
        fun onChildCListener(pP:Int,cP:Int)
    }
}
