/*
 * Shows LogisticsVO entries in a vertical RecyclerView and reports the logisticsNum of the tapped
 * entry to a LogisticsListJhItemListener. The init block inflates the layout, binds the adapter to
 * the shared wuliuList and makes the close icon dismiss the dialog. setData refills that list in
 * place and refreshes the adapter. setTitle, setData and setListener each return the dialog, so
 * calls can be chained.
 */
package com.hk.torrilix.dialog

import android.app.Dialog
import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.hk.torrilix.adapter.LogisticsListJhAdapter
import com.lorderio.io.LogisticsVO

class LogisticsListJhDialog(context: Context) : Dialog(context, com.hk.torrilix.R.style.AlertDialogStyleBottom) {
    /**
     * The adapter wraps this same instance, so the list is only changed in place and never
     * reassigned; that keeps rows and click positions aligned.
     */
    val wuliuList: ArrayList<LogisticsVO> by lazy { ArrayList() }
    val adapter: LogisticsListJhAdapter by lazy { LogisticsListJhAdapter(wuliuList) }

    var dialogOgisticsListJhClose: ImageView? = null
    var dialogOgisticsListJhRecyclerView: RecyclerView? = null
    var dialogOgisticsListTitleText: TextView? = null
    var listener: LogisticsListJhItemListener? = null

    init {
        setContentView(com.hk.torrilix.R.layout.dialog_ogistics_list_jh)
        dialogOgisticsListJhClose = findViewById(com.hk.torrilix.R.id.dialog_ogistics_list_jh_close)
        dialogOgisticsListJhRecyclerView = findViewById(com.hk.torrilix.R.id.dialog_ogistics_list_jh_recyclerView)
        dialogOgisticsListJhRecyclerView?.layoutManager = LinearLayoutManager(context,RecyclerView.VERTICAL,false)
        dialogOgisticsListJhRecyclerView?.adapter = adapter
        // This fires for child views of an item, not for taps on the row itself. The position
        // indexes wuliuList, so that list must stay in step with the adapter. With no listener
        // set, taps are ignored.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            listener?.onItemClickListener(wuliuList[position].logisticsNum)
        }
        dialogOgisticsListJhClose?.setOnClickListener {
            this.dismiss()
        }
        dialogOgisticsListTitleText = findViewById(com.hk.torrilix.R.id.dialog_ogistics_list_title_text)
    }

    /**
     * 设置标题
     */
    fun setTitle(str: String): LogisticsListJhDialog {
        dialogOgisticsListTitleText?.setText(str)
        return this
    }

    /**
     * 设置填充数据
     */
    fun setData(list: List<LogisticsVO>): LogisticsListJhDialog {
        // Clearing first means that passing wuliuList itself as list would leave the list empty.
        wuliuList.clear()
        wuliuList.addAll(list)
        // Every row is rebound, because no per-item change is tracked.
        adapter.notifyDataSetChanged()
        return this
    }

    /**
     * 设置回调
     */
    fun setListener(ll: LogisticsListJhItemListener): LogisticsListJhDialog {
        this.listener = ll
        return this
    }
}
