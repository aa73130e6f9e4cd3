/*
 * Lists strings in a vertical RecyclerView and passes the tapped string to MyItemClickListener.
 * setDate refills the list field in place and notifies the adapter, which was built around that
 * same list, so click positions index it correctly. With no listener assigned, taps do nothing.
 * The close icon dismisses the dialog.
 */
package com.hk.torrilix.dialog

import android.app.Dialog
import android.content.Context
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.hk.torrilix.R

class ReportDialog(context: Context) : Dialog(context, R.style.AlertDialogStyle) {
    var listener: MyItemClickListener? = null
    val list: ArrayList<String> by lazy { ArrayList() }
    val reportAdapter: ReportAdapter by lazy { ReportAdapter(list) }

    var recyclerView: RecyclerView? = null
    var closeBtn: ImageView? = null


    init {
        setContentView(R.layout.dialog_report)
        recyclerView = findViewById(R.id.recyclerView)
        closeBtn = findViewById(R.id.closeBtn)

        recyclerView?.adapter = reportAdapter
        recyclerView?.layoutManager = LinearLayoutManager(context,RecyclerView.VERTICAL,false)

        // This listens for taps on the whole row, not on its child views.
        reportAdapter.setOnItemClickListener { _, _, position ->
            listener?.onMyItemClickListener(list[position])
        }

        closeBtn?.setOnClickListener {
            this.dismiss()
        }
    }

    /**
     * Returns Unit, so unlike the logistics dialog's setters it can't be chained.
     */
    fun setDate(ll: List<String>) {
        list.clear()
        list.addAll(ll)
        reportAdapter.notifyDataSetChanged()
    }

    interface MyItemClickListener {
        fun onMyItemClickListener(path: String)
    }
}
