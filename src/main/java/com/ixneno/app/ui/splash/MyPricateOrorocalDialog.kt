/*
 * Builds the non-dismissable privacy dialog shown on the splash screen. The content text is
 * assembled by appending plain strings and two clickable spans, and every tap is forwarded to a
 * ConfirmDialogListener. Because the listener is read only when a tap happens, it can be attached
 * after construction through setMyListener, which SplashActivity does before calling show.
 */
package com.ixneno.app.ui.splash

import android.app.Dialog
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.ixneno.app.R
import com.ixneno.app.databinding.DialogPricateOrorocalBinding

class MyPricateOrorocalDialog(context: Context) :
    Dialog(context, R.style.CustomListAlertDialog) {
    /**
     * Null until setMyListener runs; a tap before that does nothing.
     */
    var listener: ConfirmDialogListener? = null
    /**
     * UI控件统一管理类
     */
    protected var viewBinding: DialogPricateOrorocalBinding? = null
    /**
     * Returns this so setting the listener and calling show can be chained.
     */
    fun setMyListener(listener: ConfirmDialogListener): MyPricateOrorocalDialog {
        this.listener = listener
        return this
    }

    init {
        viewBinding = DialogPricateOrorocalBinding.inflate(layoutInflater)
        // The root must be set as content before the title and text are filled below.
        setContentView(viewBinding!!.root)
        // Back and outside taps do not close it: only cancel or confirm does, so the splash goes on.
        setCancelable(false)
        viewBinding?.dialogCanaleBtn?.setOnClickListener {
            listener?.onCanaclBtnClickListener()
        }
        viewBinding?.dialogConfirmBtn?.setOnClickListener {
            listener?.onConfirmBtnClickListener()
        }
        viewBinding?.dialogTitleTextView?.text = "隐私保护政策"
        // Appending keeps the span objects intact, so the two links stay clickable inside the
        // mixed text.
        viewBinding?.dialogContentTextView?.append("我们将通过《示例应用用户协议》和《隐私政策》帮助您了解我们为您提供的服务，及收集、处理您个人信息的方式。点击「同意并继续」按钮代表您已同意")
        viewBinding?.dialogContentTextView?.append("\n")
        viewBinding?.dialogContentTextView?.append("查看完整版")
        // Type 1 routes to onYHXYCilickListener; see createSpan.
        viewBinding?.dialogContentTextView?.append(createSpan("《用户协议》", 1, true))
        viewBinding?.dialogContentTextView?.append("和")
        // Any type other than 1 routes to onYSXYCilickListener, so 2 here reaches that callback.
        viewBinding?.dialogContentTextView?.append(createSpan("《隐私政策》", 2, true))
        viewBinding?.dialogContentTextView?.append("查看完整版")
        viewBinding?.dialogContentTextView?.append("\n")
        // Without a LinkMovementMethod the TextView ignores taps on ClickableSpan, and neither
        // link would respond.
        viewBinding?.dialogContentTextView?.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Wraps text in a span that styles it as a link and calls the listener branch chosen by type.
     */
    private fun createSpan(text: String, type: Int, showUnderLine: Boolean): SpannableString {
        val courseSpannable = SpannableString(text)
        val courseSpan1: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
              if (type==1){
                  listener?.onYHXYCilickListener()
              }else{
                  listener?.onYSXYCilickListener()
              }
            }

            override fun updateDrawState(ds: TextPaint) {
                // Link colour is read from the dialog's own context at draw time.
                ds.color = context.resources.getColor(R.color.c0066CC)
                ds.isUnderlineText = showUnderLine
            }
        }
        // The span covers the whole string, from 0 to text.length, so every character of the link
        // is clickable.
        courseSpannable.setSpan(courseSpan1, 0, text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return courseSpannable
    }

}
