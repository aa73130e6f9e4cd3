/*
 * Binds one order-request row: the sample name after a fixed label, plus the alias, name and image
 * of the product held in item.vo. It also fills a nested RecyclerView with that request's spec
 * entries. The entries in item.list are copied into SpuBean objects that NewSpuContentAdapter
 * renders.
 */
package com.king.modulehome.adapter

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.king.glide.EasyGlide
import com.king.modulehome.R
import com.obmebex.base.adapter.NewSpuContentAdapter
import com.obmebex.base.adapter.SpuBean
import com.obmebex.base.utils.UtilString
import com.obmebex.library.views.roundimageview.RoundImageView
import com.lorderio.io.ReqAddOrderVO

class AdapterProduct(listProduct: ArrayList<ReqAddOrderVO>) :
    BaseQuickAdapter<ReqAddOrderVO, BaseViewHolder>(R.layout.adapter_req_addorder, listProduct) {
    override fun convert(holder: BaseViewHolder, item: ReqAddOrderVO) {
        val productImg = holder.getView<RoundImageView>(R.id.productImg)
        val projestsList = holder.getView<RecyclerView>(R.id.projestsList)
        val mProduct = item.vo
        holder.setText(
            R.id.simpleName,
            "样品名称：" + item.simpleName
        )
        // The alias falls back to an empty string when UtilString.isNotEmpty rejects it, so a
        // recycled row does not keep an earlier item's alias.
        holder.setText(
            R.id.productAlias,
            (if (UtilString.isNotEmpty(mProduct?.alias)) mProduct?.alias else "").toString()
        )
        // mProduct!! requires every item to carry a non-null vo; the safe calls above do not
        // protect this line.
        holder.setText(R.id.productName, mProduct!!.name.toString())
        if (UtilString.isNotBlank(mProduct.imgUrl)) {
            EasyGlide.loadImage(
                context,
                mProduct.imgUrl,
                productImg
            )
        }
        // Each bind builds a new SpuBean list and a new nested adapter.
        val newListSpuBean: ArrayList<SpuBean> = ArrayList(0)
        // Only normList, sampleName and simplePosition are copied from each entry; an empty
        // item.list gives the nested list no rows.
        for (reqProduct in item.list) {
            val bean: SpuBean = SpuBean()
            bean.normList = reqProduct.normList
            bean.sampleName = reqProduct.sampleName
            bean.simplePosition = reqProduct.simplePosition
            newListSpuBean.add(bean)
        }
        val spuContentAdapter = NewSpuContentAdapter(newListSpuBean)
        projestsList.adapter = spuContentAdapter
    }
}
