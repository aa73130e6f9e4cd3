/*
 * Shows a payment-success screen for the PayResaultVO passed in through the intent, and for type 1
 * orders lets the user either submit shipping tracking entries or declare that no shipping is
 * needed. The tracking path runs in two steps: the dialog's rows become a postTbOrderLogisticAdd
 * request, and its success callback sends postTbOrderUpdate with isLogistics "1". The no-shipping
 * path sends postTbOrderUpdate with isLogistics "0" and a reason. Both paths end in
 * onPostTbOrderUpdateSuc, which dismisses mOrderNoDialog and returns to the main screen.
 */
package com.ixneno.app.ui.payresault

import android.content.Intent
import android.view.View
import com.hk.torrilix.activity.order.OrderDetailActivity
import com.hk.torrilix.activity.orderlist.OrderListActivity
import com.ixneno.app.R
import com.ixneno.app.application.MyApplication
import com.ixneno.app.databinding.ActivityPayResaultBinding
import com.orhanobut.logger.Logger
import com.obmebex.base.base.activity.BasePActivity
import com.obmebex.base.ordedrdialog.OrderNoDialog
import com.obmebex.base.ordedrdialog.OrderNoLogisticsDialog
import com.obmebex.base.utils.UtilList
import com.obmebex.base.utils.UtilString
import com.lorderio.io.LogisticsVO
import com.lorderio.io.PayResaultVO
import com.lorderio.io.TbOrderLogisticsVO
import com.lorderio.io.TbOrderReqVO
import me.jessyan.autosize.utils.AutoSizeUtils
import java.util.TreeMap

class PayResaultActivity :
    BasePActivity<PayResaultPresenter, ActivityPayResaultBinding>(),
    IPayResaultConstract.IView {

    /**
     * Read on first access. If the extra is absent, the null result cannot be cast to the non-null
     * PayResaultVO and the access throws.
     */
    val mPayResaultVO: PayResaultVO by lazy {
        intent.getSerializableExtra("/main/PayResaultActivity") as PayResaultVO
    }
    /**
     * Kept in a field so later clicks reuse the same dialog and both success callbacks can dismiss
     * it.
     */
    var mOrderNoDialog: OrderNoDialog? = null
    override fun setViewBinding(): ActivityPayResaultBinding {
        return ActivityPayResaultBinding.inflate(layoutInflater)
    }

    override fun setPresenter(): PayResaultPresenter {
        return PayResaultPresenter(this)
    }

    override fun initView() {
        viewBinding.mTopBarLayout.setBackImageSize(
            AutoSizeUtils.dp2px(context, 28.5f),
            AutoSizeUtils.dp2px(context, 28.5f)
        )
    }

    override fun initData() {
        viewBinding.mTopBarLayout.setTitle("支付成功")
        viewBinding.mTopBarLayout.setBackImage(R.mipmap.ic_pay_to_main)
        // Only type 1 shows the two shipping actions; any other type hides them.
        if (mPayResaultVO.type == 1) {
            viewBinding.toInputOrderNoBtn.visibility = View.VISIBLE
            viewBinding.noWuliuBtn.visibility = View.VISIBLE
        } else {
            viewBinding.toInputOrderNoBtn.visibility = View.GONE
            viewBinding.noWuliuBtn.visibility = View.GONE
        }
    }

    override fun initEvent() {

        // The top-bar back action goes to the main screen through the application, not to the
        // previous screen.
        viewBinding.mTopBarLayout.setListener {
            (application as MyApplication).finishToMain()
        }
        viewBinding.toInputOrderNoBtn.setOnClickListener {
            if (mOrderNoDialog == null) {
                mOrderNoDialog = OrderNoDialog(this)
            }
            // A new listener replaces the old one on every click, so only one submit handler is
            // ever attached.
            mOrderNoDialog?.listener = object : OrderNoDialog.MyListener {
                override fun onSubmitBtnClick(map: TreeMap<Int, LogisticsVO>) {
                    Logger.e(map.toString())
                    val paidOrderId = mPayResaultVO.orderId
                    val lists = ArrayList<LogisticsVO>()
                    for (entry in map.entries) {
                        // Null rows and rows whose checkNull() is true are skipped. For example,
                        // {0: name "A", num "123", id "", 1: null} yields one LogisticsVO with id
                        // null, type 1 and this order's id.
                        if (entry.value == null) continue
                        Logger.e("${entry.key} = ${entry.value}")
                        if (!entry.value?.checkNull()!!) {
                            lists.add(
                                LogisticsVO().apply {
                                    logisticsName = entry.value?.logisticsName
                                    logisticsNum = entry.value?.logisticsNum
                                    orderId = paidOrderId
                                    // An empty id is sent as null rather than as an empty string.
                                    id = if (UtilString.isNotEmpty(entry.value?.id)) {
                                        entry.value?.id
                                    } else null
                                    type = 1
                                })
                        }
                    }
                    // With no valid rows nothing is sent, and the dialog stays open.
                    if (UtilList.isEmpty(lists)) return
                    // The trailing 1 is echoed back as orde_state to onPostTbOrderLogisticAddSuc,
                    // which does not read it.
                    mPresenter.postTbOrderLogisticAdd(TbOrderLogisticsVO().apply {
                        logisticsVO = lists
                        orderId = paidOrderId
                        type = 1
                    }, 1)
                }
            }
            mOrderNoDialog?.show()
        }
        viewBinding.toOrderDetail.setOnClickListener {
            // Type 1 opens this order's detail screen. Other types open the order list with
            // currentItem 2.
            if (mPayResaultVO.type == 1) {
                startActivity(
                    Intent(this@PayResaultActivity, OrderDetailActivity::class.java)
                        .putExtra(
                            "OrderDetailActivity",
                            mPayResaultVO.orderId
                        )
                )
            } else {
                startActivity(
                    Intent(this@PayResaultActivity, OrderListActivity::class.java)
                        .putExtra(
                            "currentItem",
                            2
                        )
                )
            }
            // Runs after either screen has been started.
            closeOpration()

        }
        viewBinding.noWuliuBtn.setOnClickListener {
            // A fresh dialog is created on each click and is not stored, so only it.dismiss()
            // closes it.
            OrderNoLogisticsDialog(this).let {
                it.listener = object : OrderNoLogisticsDialog.MyListener {
                    override fun onSubmitBtnClick(str: String) {
                        // A blank reason keeps the dialog open and shows a prompt instead of
                        // sending.
                        if (UtilString.isBlank(str)) {
                            showMessage("请填写无需物流原因")
                            return;
                        }
                        Logger.e(str.toString())
                        mPresenter.postTbOrderUpdate(TbOrderReqVO().apply {
                            isLogistics = "0"
                            id = mPayResaultVO.orderId
                            noLogisticsNote = str
                        }, 3)
                        // The dialog closes as soon as the request is queued, before its result
                        // arrives.
                        it.dismiss()
                    }
                }
                it.show()
            }
        }
    }

    /**
     * updateType is ignored, so the shipping chain (1) and the no-shipping path (3) finish the
     * same way.
     */
    override fun onPostTbOrderUpdateSuc(updateType: Int) {
        mOrderNoDialog?.dismiss()
        (application as MyApplication).finishToMain()
    }

    /**
     * Second step of the shipping path: after the tracking rows are saved, the order is marked as
     * shipped with orderState 3.
     */
    override fun onPostTbOrderLogisticAddSuc(orde_state: Int) {
        mOrderNoDialog?.dismiss()
        mPresenter.postTbOrderUpdate(TbOrderReqVO().apply {
            id = mPayResaultVO.orderId
            isLogistics = "1"
            orderState = 3
        }, 1)
    }
}
