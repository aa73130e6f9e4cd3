/*
 * Callbacks the privacy dialog sends for its two agreement links and two buttons.
 */
package com.ixneno.app.ui.splash

interface ConfirmDialogListener {
    fun onYHXYCilickListener()
    fun onYSXYCilickListener()
    fun onCanaclBtnClickListener()
    fun onConfirmBtnClickListener()
}
