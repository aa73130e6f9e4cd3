/*
 * Checks the no-logistics reason, and only when it is non-blank sends an order update carrying
 * isLogistics "0", the reason and orderState 3, then dismisses the dialog.
 */
package com.hk.torrilix.activity.order

import com.orhanobut.logger.Logger
import com.obmebex.base.ordedrdialog.OrderNoLogisticsDialog
import com.obmebex.base.utils.UtilString
import com.lorderio.io.TbOrderReqVO

/**
 * Works like NoLogisticsNoteEditListener, except that updateType comes from the activity.
 */
class NoLogisticsSubmitListener(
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
        // wuwuliustate is read when the button is pressed, so its value at that moment becomes the
        // update type.
        activity.getmPresenter().postTbOrderUpdate(orderVo, activity.wuwuliustate)
        orderNoLogisticsDialog.dismiss()
    }
}
