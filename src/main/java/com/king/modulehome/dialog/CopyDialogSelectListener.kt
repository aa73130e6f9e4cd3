/*
 * Callback through which a selection dialog reports the confirmed row index.
 */
package com.king.modulehome.dialog

interface CopyDialogSelectListener {

    fun onCopyDialogSelectListener(position: Int)
}
