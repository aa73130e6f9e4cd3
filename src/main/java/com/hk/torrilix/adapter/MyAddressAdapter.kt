/*
 * Renders address rows in one of two modes chosen by selector. In picking mode the marker follows
 * each item's selection flag, and in managing mode it follows the default flag. The default and
 * delete buttons are registered as child-click views.
 */
package com.hk.torrilix.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hk.torrilix.R
import com.lorderio.io.AddressVO

/**
 * selector is mutable, but only rows bound after a change use the new mode, so visible rows need a
 * rebind such as notifyDataSetChanged.
 */
class MyAddressAdapter(list: ArrayList<AddressVO>, var selector: Boolean) : BaseQuickAdapter<AddressVO, BaseViewHolder>(R.layout.adapter_address, list) {

    init {
        addChildClickViewIds(R.id.setDefalutBtn)
        addChildClickViewIds(R.id.deleteAddressBtn)
    }

    override fun convert(holder: BaseViewHolder, item: AddressVO) {
        val setDefalutBtnText = holder.getView<TextView>(R.id.setDefalutBtnText)
        val setDefalutBtnImg = holder.getView<ImageView>(R.id.setDefalutBtnImg)

        holder.setText(R.id.addressUserName, item.getName().toString())
        holder.setText(R.id.addressUserPhone, item.getPhone().toString())
        // Joins the three parts with single spaces, so province A, city B and area C render as A B
        // C.
        holder.setText(R.id.addressProvince, "${item.getProvince()} ${item.getCity()} ${item.getArea()}")
        holder.setText(R.id.addressDetails, item.getDetail().toString())

        if (selector) {
            setDefalutBtnText.text = "选择该地址"
            setDefalutBtnImg.isSelected = item.isSelector()
        } else {
            setDefalutBtnText.text = "设置为收货地址"
            setDefalutBtnImg.isSelected = item.isDefault()
        }


    }
}
