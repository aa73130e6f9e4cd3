/*
 * Lists SimpleVo entries, showing each name and toggling the select image from isSelector;
 * selection lives on the items, so callers change the flag and refresh to move the mark.
 */
package com.king.modulehome.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.king.modulehome.R
import com.lorderio.io.SimpleVo

class CopyDialogAdapter(list: ArrayList<SimpleVo>):BaseQuickAdapter<SimpleVo,BaseViewHolder>(
    R.layout.adapter_copy_text,list) {
    override fun convert(holder: BaseViewHolder, item: SimpleVo) {
        holder.setText(R.id.simpleName,item.name)
        holder.setVisible(R.id.selectImg,item.isSelector)
    }
}
