/*
 * Shows a list of SimpleVo items in a dialog where the user picks one and confirms it. Tapping a
 * row clears isSelector on every item and sets it on the tapped one, so after a tap exactly one
 * item is marked. Confirm then finds the first marked index, hands it to listener and closes the
 * dialog. The text setters and setListener return the dialog itself so they can be chained, and
 * they work any time after the constructor has bound the views.
 */
package com.king.modulehome.dialog

import android.app.Dialog
import android.content.Context
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.king.modulehome.R
import com.king.modulehome.adapter.CopyDialogAdapter
import com.lorderio.io.SimpleVo

/**
 *@class describe 复制dialog
 */
class CopyDialog : Dialog {

    /**
     * Receives the confirmed index; when null, confirm still dismisses the dialog without
     * reporting anything.
     */
    var listener: CopyDialogSelectListener? = null

    var dialogTitle: TextView? = null

    var dialogConfirmBtn: TextView? = null

    var dialogCanaleBtn: TextView? = null

    var dialogMessage: RecyclerView? = null

    var adapter: CopyDialogAdapter? = null

    var list = ArrayList<SimpleVo>()


    constructor(context: Context, list: ArrayList<SimpleVo>) : super(context, R.style.AlertDialogStyle) {
        // Keeps the caller's list itself rather than the empty default, so selection flags set
        // here are written into the caller's objects.
        this.list = list

        setContentView(R.layout.dialog_copy)

        dialogTitle = findViewById<TextView>(R.id.dialogTitle)

        dialogConfirmBtn = findViewById<TextView>(R.id.dialogConfirmBtn)

        dialogCanaleBtn = findViewById<TextView>(R.id.dialogCanaleBtn)

        dialogMessage = findViewById<RecyclerView>(R.id.dialogMessage)

        adapter = CopyDialogAdapter(list)
        dialogMessage?.adapter = adapter

        // The adapter holds this same list, so changing the flags and calling notifyDataSetChanged
        // redraws every row with the new single selection.
        adapter?.setOnItemClickListener { adapter, view, position ->
            this.list.forEach { temp ->
                temp.isSelector = false
            }
            this.list[position].isSelector = true

            adapter.notifyDataSetChanged()
        }

        dialogConfirmBtn?.setOnClickListener {

            // -1 means nothing found yet; the guard keeps the first marked index, e.g. flags
            // [false, true, true] give 1.
            var position: Int = -1

            // 取第一个选中项
            this.list.forEachIndexed { index, simpleVo ->
                if (position == -1 && simpleVo.isSelector) {
                    position = index
                }
            }

            // With nothing selected the tap is ignored and the dialog stays open.
            if (position == -1) {
                return@setOnClickListener
            }

            listener?.onCopyDialogSelectListener(position)

            dismiss()
        }

        dialogCanaleBtn?.setOnClickListener {
            dismiss()
        }
    }

    fun setCancleText(str:String):CopyDialog{
        dialogCanaleBtn?.text = str
        return this
    }


    fun setConfirmText(str:String):CopyDialog {
        dialogConfirmBtn?.text = str
        return this
    }

    fun setTitileText(str:String):CopyDialog{
        dialogTitle?.text = str
        return this
    }

    /**
     * JvmName avoids a JVM signature clash with the generated setter of the public listener
     * property, which also takes a CopyDialogSelectListener.
     */
    @JvmName("setListener_2")
    fun setListener(ll:CopyDialogSelectListener):CopyDialog{
        listener = ll
        return this
    }

}
