/*
 * Link-style span that colours its text from the application context and underlines it; tapping it
 * runs an empty handler.
 */
package com.ixneno.app.ui.splash

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.ixneno.app.R
import com.obmebex.base.utils.ContextUtils

/**
 * @Desc 富文本
 */
class RecordClickSpan : ClickableSpan() {

    /**
     * Tapping does nothing; the class only supplies the look.
     */
    override fun onClick(widget: View) {
    }

    override fun updateDrawState(ds: TextPaint) {
        //获取资源文件里面的颜色
        ds.color =
            ContextUtils.getAppContext().resources.getColor(R.color.c0066CC)
        //显示下划线
        ds.isUnderlineText = true
    }
}
