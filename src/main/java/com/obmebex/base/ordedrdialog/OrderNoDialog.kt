/*
 * Bottom dialog for entering one or more logistics numbers. list holds one LogisticsVO per row,
 * and InputOrderNoAdapter keeps entered values in a TreeMap keyed by row index. The add and delete
 * buttons grow or shrink the rows, setDate replaces them, and submit hands the adapter's map to
 * listener.
 */
package com.obmebex.base.ordedrdialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.orhanobut.logger.Logger
import com.obmebex.base.R
import com.obmebex.base.utils.UtilList
import com.lorderio.io.LogisticsVO
import java.util.ArrayList
import java.util.TreeMap

class OrderNoDialog(context: Context) : Dialog(context, R.style.AlertDialogStyleBottom) {

    /**
     * Backing rows for the adapter. Its size is the row count, starting at one blank row from
     * init.
     */
    val list by lazy { ArrayList<LogisticsVO>() }
    val date by lazy { ArrayList<LogisticsVO>() }
    val adapter by lazy { InputOrderNoAdapter(context, list) }
    var mRecyclerView: RecyclerView? = null
    var addNewOrderNoBtn: LinearLayout? = null
    var submitBtn: TextView? = null
    var deleteNewOrderNoBtn: TextView? = null
    var dialogClose: ImageView? = null

    var listener: MyListener? = null

    init {
        // The layout must be set before the findViewById calls below; otherwise they find no views
        // and every field stays null.
        setContentView(R.layout.dialog_input_order_no)

        // Starts with one blank row so there is always a first field to fill in.
        list.add(LogisticsVO())

        mRecyclerView = findViewById(R.id.inputOrderNoList)
        addNewOrderNoBtn = findViewById(R.id.addNewOrderNoBtn)
        submitBtn = findViewById(R.id.submitBtn)
        deleteNewOrderNoBtn = findViewById(R.id.deleteNewOrderNoBtn)
        dialogClose = findViewById(R.id.dialogClose)

        mRecyclerView?.adapter = adapter

        addNewOrderNoBtn?.setOnClickListener {
            list.add(LogisticsVO())
            adapter.notifyDataSetChanged()
            // The delete button shows only when two or more rows exist. For example, after setDate
            // with an empty list, one add gives one row and keeps the button hidden.
            if (adapter.itemCount < 2) {
                deleteNewOrderNoBtn?.visibility = View.GONE
            } else {
                deleteNewOrderNoBtn?.visibility = View.VISIBLE
            }
        }

        dialogClose?.setOnClickListener {
            dismiss()
        }
        submitBtn?.setOnClickListener {
            val etTextAry = adapter.getEtTextAry()
            // Key 0 is the first row. get returns null when the map has no entry for it, and
            // submit is then ignored, as it is when checkNull() is true.
            val firstRow = etTextAry[0]
            // 第一条单号未填写时不提交
            if( firstRow == null || firstRow.checkNull()){
                return@setOnClickListener
            }
            // dismiss is not called here, so the dialog stays open after submitting.
            listener?.onSubmitBtnClick(adapter.getEtTextAry())

        }
        deleteNewOrderNoBtn?.setOnClickListener {
            if (UtilList.isNotEmpty(list)) {
                val lastIndex = list.lastIndex
                Logger.e("lastIndex = $lastIndex")
                // The row and its map entry are removed by the same index, so the entered values
                // stay matched to their rows. For example, with three rows, index 2 is removed
                // from both.
                list.removeAt(lastIndex)
                adapter.getEtTextAry().remove(lastIndex)
                adapter.notifyDataSetChanged()
            }

            // Going from two rows to one hides the button, so this button never removes the last
            // row.
            if (adapter.itemCount < 2) {
                deleteNewOrderNoBtn?.visibility = View.GONE
            } else {
                deleteNewOrderNoBtn?.visibility = View.VISIBLE
            }
        }
    }

    fun setDate(logisticsVO: List<LogisticsVO>) {
        list.clear()
        list.addAll(logisticsVO)
        // Entered values are cleared because their indices belonged to the old rows.
        adapter.getEtTextAry().clear()
        if (list.size < 2) {
            deleteNewOrderNoBtn?.visibility = View.GONE
        } else {
            deleteNewOrderNoBtn?.visibility = View.VISIBLE
        }
        adapter.notifyDataSetChanged()
    }

    interface MyListener {
        fun onSubmitBtnClick(map: TreeMap<Int, LogisticsVO>)
    }

}
