/*
 * Shows each string item in a MyWebView: addresses ending in .pdf open through the bundled
 * viewer.html asset with the item as its file parameter, and others load directly. Each bound web
 * view is kept in list so the owner can call onDestroy to destroy them.
 */
package com.hk.torrilix.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hk.torrilix.R
import com.obmebex.base.utils.UtilList
import com.obmebex.library.widget.webview.MyWebView

class PdfAdapter(data: ArrayList<String>) : BaseQuickAdapter<String,BaseViewHolder>(R.layout.adapter_pdf,data) {

    val list : ArrayList<MyWebView> by lazy { ArrayList<MyWebView>() }

    override fun convert(holder: BaseViewHolder, item: String) {

        val webView = holder.getView<MyWebView>(R.id.mMyWebView)
        // Added on every bind, so a recycled view may be listed more than once.
        list.add(webView)
        webView.initWebViewSet(false)
        if (item.endsWith(".pdf")){
            webView.loadWebUrl("file:///android_asset/viewer.html?file=$item")
        }else{
            webView.loadWebUrl(item)
        }

    }


    fun onDestroy() {
        if (UtilList.isNotEmpty(list)){
            for (item in list) {
                item.destroy()
            }
        }
    }
}
