/*
 * Bottom dialog with one text field: setContent prefills it, and the submit button passes its
 * current text to listener.
 */
package com.obmebex.base.ordedrdialog

import android.app.Dialog
import android.content.Context
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.obmebex.base.R

class OrderNoLogisticsDialog(context: Context) : Dialog(context, R.style.AlertDialogStyleBottom) {
    var submitBtn: TextView? = null
    var mEditText: EditText? = null
    var dialogClose: ImageView? = null
    var listener: MyListener? = null

    init {
        setContentView(R.layout.dialog_input_order_nologistics)
        submitBtn = findViewById(R.id.submitBtn)
        mEditText = findViewById(R.id.mEditText)
        dialogClose = findViewById(R.id.dialogClose)

        dialogClose?.setOnClickListener {
            dismiss()
        }
        // With no listener set, submit does nothing. Submitting never dismisses the dialog;
        // dismiss is called only from the close button here.
        submitBtn?.setOnClickListener {
            listener?.let {
                it.onSubmitBtnClick(mEditText!!.text.toString())
            }
        }
    }

    fun setContent(str: String) {
        mEditText?.setText(str)
    }

    interface MyListener {
        fun onSubmitBtnClick(str: String)
    }
}
