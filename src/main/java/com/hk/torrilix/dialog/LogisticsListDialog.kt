/*
 * Declares a Dialog that adds nothing beyond the AlertDialogStyleBottom theme from another
 * package.
 */
package com.hk.torrilix.dialog

import android.app.Dialog
import android.content.Context

class LogisticsListDialog(context: Context) : Dialog(context, com.obmebex.base.R.style.AlertDialogStyleBottom)
