/*
 * Handles the no-logistics dialog's submit. A blank reason shows a prompt and keeps the dialog
 * open. Otherwise it posts an order update with isLogistics "0", the reason and orderState 3,
 * passing update type 0, and dismisses the dialog.
 */
package com.hk.torrilix.activity.order

import com.orhanobut.logger.Logger
import com.obmebex.base.ordedrdialog.OrderNoLogisticsDialog
import com.obmebex.base.utils.UtilString
import com.lorderio.io.TbOrderReqVO

class NoLogisticsNoteEditListener(
    private val activity: OrderDetailActivity, private val
    orderNoLogisticsDialog: OrderNoLogisticsDialog
) : OrderNoLogisticsDialog.MyListener {

    override fun onSubmitBtnClick(message: String) {
        if (UtilString.isBlank(message)){
            activity.showMessage("请填写无需物流原因")
            return
        }
        Logger.e(message)
        val orderVo = TbOrderReqVO()
        orderVo.isLogistics = "0"
        orderVo.id = activity.orderId
        orderVo.noLogisticsNote = message
        orderVo.orderState = 3
        activity.getmPresenter().postTbOrderUpdate(orderVo, 0)
        orderNoLogisticsDialog.dismiss()
    }
}
