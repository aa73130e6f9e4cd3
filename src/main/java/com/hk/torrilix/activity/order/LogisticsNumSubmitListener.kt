/*
 * Builds the same logistics-add request as LogisticsEditSubmitListener from OrderNoDialog rows,
 * but logs each row with println. Rows that are null or fail checkNull are dropped. The rest are
 * copied with orderId and type 1 into a TbOrderLogisticsVO that the presenter posts with the
 * order's state.
 */
package com.hk.torrilix.activity.order

import com.orhanobut.logger.Logger
import com.obmebex.base.ordedrdialog.OrderNoDialog
import com.obmebex.base.utils.UtilList
import com.obmebex.base.utils.UtilString
import com.lorderio.io.LogisticsVO
import com.lorderio.io.TbOrderLogisticsVO
import java.util.TreeMap

class LogisticsNumSubmitListener(
    private val activity: OrderDetailActivity
) : OrderNoDialog.MyListener {

    override fun onSubmitBtnClick(map: TreeMap<Int, LogisticsVO>) {
        Logger.e("onSubmitBtnClick $map")
        val orderId = activity.orderId
        val logisticsList = mutableListOf<LogisticsVO>()
        // TreeMap yields keys in ascending order, so the kept rows are appended in row order;
        // an empty row between filled ones is skipped.
        map.forEach { (k, logisticsVO) ->
            logisticsVO?.run {
                println("$k = $this")
                if (!checkNull()) {
                    logisticsList.add(LogisticsVO().apply {
                        logisticsName = this@run.logisticsName
                        logisticsNum = this@run.logisticsNum
                        this.orderId = orderId
                        // An empty id becomes null, so only a non-empty id reaches the request.
                        this.id = if (UtilString.isNotEmpty(this@run.id)) this@run.id else null
                        type = 1
                    })
                }
            }
        }
        // When every row was rejected, the method returns without calling the presenter.
        if (UtilList.isEmpty(logisticsList)) return
        val orderVo = TbOrderLogisticsVO()
        orderVo.logisticsVO = logisticsList
        orderVo.orderId = orderId
        orderVo.type = 1
        // Throws if activity.orderVo is null when the button is pressed.
        activity.getmPresenter().postTbOrderLogisticAdd(orderVo, activity.orderVo!!.orderListVO.orderState)
    }
}
