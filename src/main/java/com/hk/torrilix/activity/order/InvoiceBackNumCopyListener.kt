/*
 * Copies a tapped logistics number to the system clipboard as plain text and then shows a
 * confirmation through the activity.
 */
package com.hk.torrilix.activity.order

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

import com.hk.torrilix.dialog.LogisticsListJhItemListener

class  InvoiceBackNumCopyListener(private val activity: OrderDetailActivity) :LogisticsListJhItemListener
{
    override fun onItemClickListener(logisticsNum: String) {

        //获取剪贴板管理器：
        val cm = activity.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
// 创建普通字符型ClipData
        val mClipData = ClipData.newPlainText("com.ixneno.app", logisticsNum)
// 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData)
        // Shown after setPrimaryClip; the text is the same for every number copied.
        activity.showMessage("复制成功")
    }
}
