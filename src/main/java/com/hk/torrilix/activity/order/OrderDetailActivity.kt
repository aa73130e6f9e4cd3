/*
 * Shows one order's details and walks the order through payment, sample shipping, refund, invoice
 * and sample return. A pull-to-refresh calls the presenter's getTbOrderDetail with the intent's
 * order id. onGetTbOrderDetailSuc stores the result in orderVo, sorts its logistics entries and
 * calls orderStatusSet plus several row builders, each of which refills a list that its adapter
 * already holds. Buttons and LiveEventBus observers send TbOrderReqVO updates tagged with an
 * update-type code, and onPostTbOrderUpdateSuc branches on that code before refreshing again. For
 * unpaid orders a Scheduler counts down, once a second, the 15 minutes after createTime. Most
 * handlers dereference orderVo with !!, so they need a detail load to have succeeded first.
 */
package com.hk.torrilix.activity.order

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.hk.torrilix.R
import com.hk.torrilix.activity.address.MyAddressActivity
import com.hk.torrilix.activity.invoice.EditInvoiceInfoActivity
import com.hk.torrilix.activity.report.ReportDetailActivity
import com.hk.torrilix.activity.returnproduct.ReturnProductActivity
import com.hk.torrilix.adapter.WuLiuAdapter
import com.hk.torrilix.databinding.ActivityOrderDetailBinding
import com.hk.torrilix.dialog.LogisticsListJhDialog
import com.hk.torrilix.dialog.LogisticsListJhItemListener
import com.jeremyliao.liveeventbus.LiveEventBus
import com.king.glide.EasyGlide
import com.orhanobut.logger.Logger
import com.obmebex.base.adapter.NewSpuContentAdapter
import com.obmebex.base.adapter.OrderinfoAdapter
import com.obmebex.base.adapter.SpuBean
import com.obmebex.base.base.activity.BasePActivity
import com.obmebex.base.dialog.ViewPromptDialog
import com.obmebex.base.layoutmanager.FullyLinearLayoutManager
import com.obmebex.base.ordedrdialog.OrderNoDialog
import com.obmebex.base.ordedrdialog.OrderNoLogisticsDialog
import com.obmebex.base.user.UserConfig
import com.obmebex.base.utils.IScheduler
import com.obmebex.base.utils.ITask
import com.obmebex.base.utils.Scheduler
import com.obmebex.base.utils.UtilList
import com.obmebex.base.utils.UtilString
import com.obmebex.base.utils.UtilsTime
import com.lorderio.io.AddressManagementVO
import com.lorderio.io.AddressVO
import com.lorderio.io.AlipayVO
import com.lorderio.io.InvoiceReqVO
import com.lorderio.io.LogisticsVO
import com.lorderio.io.NormVO
import com.lorderio.io.OrderArrayVo
import com.lorderio.io.OrderDetailVO
import com.lorderio.io.OrderListVO
import com.lorderio.io.SampleVO
import com.lorderio.io.TbOrderProductVO
import com.lorderio.io.TbOrderReqVO
import com.lorderio.io.UserInfoVO
import com.lorderio.io.WxPayVO
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

//订单详情
class OrderDetailActivity : BasePActivity<OrderDetailPresenter, ActivityOrderDetailBinding>(),
    IOrderDetailConstract.IView {
    /**
     * Created on first use and shared by the returned-samples button and the returned-invoice
     * branch of sqkpBtn; each use sets its data, title and listener again before showing it.
     */
    var jhDialog: LogisticsListJhDialog? = null
    /**
     * Drives the unpaid-order countdown. It is cancelled and set to null in onDestroy and whenever
     * a loaded order is not in state 1, so a non-null value means a countdown may be running.
     */
    private var mScheduler: Scheduler? = null
    /**
     * Shared by the logistics item-click edit and the txdhBtn waybill entry. Each path installs
     * its own listener before show(), so the last opener decides where a submit goes.
     */
    var orderNoDialog: OrderNoDialog? = null
    /**
     * Latest detail from onGetTbOrderDetailSuc; null until the first load succeeds. orderStatusSet
     * reads logistics fields from here, not from its argument.
     */
    var orderVo: OrderDetailVO? = null
    /**
     * Sample rows for projestsList, rebuilt by setProduct; the lazy adapter below wraps this same
     * instance.
     */
    val list: ArrayList<SpuBean> by lazy { ArrayList<SpuBean>() }
    val adapter: NewSpuContentAdapter by lazy { NewSpuContentAdapter(list) }
    /**
     * Read once from the extra keyed "OrderDetailActivity"; null when the extra is absent, and the
     * refresh listener and pay button assert it non-null with !!.
     */
    val orderId: String? by lazy {
        intent.getStringExtra("OrderDetailActivity")
    }
    /**
     * Each OrderArrayVo list is handed to its OrderinfoAdapter once, when the adapter is first
     * created. The builders must therefore clear and refill the same instance and then notify;
     * assigning a new list would leave the adapter showing the old one.
     */
    val listString: ArrayList<OrderArrayVo> by lazy { ArrayList<OrderArrayVo>() }
    val listUserinfo: ArrayList<OrderArrayVo> by lazy { ArrayList<OrderArrayVo>() }
    val orderUserinfoAdapter: OrderinfoAdapter by lazy { OrderinfoAdapter(listUserinfo) }
    val orderinfoAdapter: OrderinfoAdapter by lazy { OrderinfoAdapter(listString) }
    val listRebatesinfo: ArrayList<OrderArrayVo> by lazy { ArrayList<OrderArrayVo>() }
    val orderRebatesAdapter: OrderinfoAdapter by lazy { OrderinfoAdapter(listRebatesinfo) }
    val tkString: ArrayList<OrderArrayVo> by lazy { ArrayList<OrderArrayVo>() }
    val ordertkAdapter: OrderinfoAdapter by lazy { OrderinfoAdapter(tkString) }
    /**
     * Logistics shown in wuliuListView1, refilled from orderVo.logisticsVO by orderStatusSet in
     * states 2, 3 and 4.
     */
    val wuliuList: ArrayList<LogisticsVO> by lazy { ArrayList<LogisticsVO>() }
    val wuliuAdapter: WuLiuAdapter by lazy { WuLiuAdapter(wuliuList) }
    /**
     * Subsets of the loaded logistics split by onGetTbOrderDetailSuc: type 2 entries are returned
     * samples and type 3 entries are returned invoices.
     */
    val wuliuYpjhList: ArrayList<LogisticsVO> by lazy { ArrayList<LogisticsVO>() }
    val wuliuFpList: ArrayList<LogisticsVO> by lazy { ArrayList<LogisticsVO>() }
    val selectAddress: Int = 10001

    /**
     * Supplies the view binding that the base activity exposes as viewBinding.
     */
    override fun setViewBinding(): ActivityOrderDetailBinding {
        return ActivityOrderDetailBinding.inflate(layoutInflater)
    }

    /**
     * The presenter gets this activity as its view and answers through the IView callbacks below.
     */
    override fun setPresenter(): OrderDetailPresenter {
        return OrderDetailPresenter(this)
    }

    /**
     * Starts with the content and bottom button hidden. onGetTbOrderDetailSuc shows the scroll
     * view, and orderStatusSet shows the button only for states 1 and 98. Loading more is off
     * because the page is a single detail, and pull-to-refresh is the only way to reload.
     */
    override fun initView() {
        viewBinding.mNestedScrollView.visibility = View.GONE
        viewBinding.submitBtn.visibility = View.GONE
        viewBinding.mSmartRefreshLayout.setEnableLoadMore(false)
        viewBinding.mSmartRefreshLayout.setEnableRefresh(true)
        // The first requestFocus can do nothing while the layout is not yet focusable, so the
        // second call, made after focusability in touch mode is turned on, is the one that gives
        // the status layout focus.
        viewBinding.orderStatusLayout.requestFocus()
        viewBinding.orderStatusLayout.setFocusable(true)
        viewBinding.orderStatusLayout.setFocusableInTouchMode(true)
        viewBinding.orderStatusLayout.requestFocus()
        // Every list sits inside mNestedScrollView and gets a vertical FullyLinearLayoutManager
        // with its own adapter.
        viewBinding.orderuserinfoList.layoutManager =
            FullyLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        viewBinding.orderuserinfoList.adapter = orderUserinfoAdapter
        viewBinding.projestsList.layoutManager =
            FullyLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        viewBinding.projestsList.adapter = adapter
        viewBinding.orderinfoList.layoutManager =
            FullyLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        viewBinding.orderinfoList.adapter = orderinfoAdapter
        viewBinding.ordertkList.layoutManager =
            FullyLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        viewBinding.ordertkList.adapter = ordertkAdapter
        viewBinding.orderRebatesList.layoutManager =
            FullyLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        viewBinding.orderRebatesList.adapter = orderRebatesAdapter
        viewBinding.wuliuListView1.layoutManager =
            FullyLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        viewBinding.wuliuListView1.adapter = wuliuAdapter
        // While show is false, the item click handler in initEvent ignores taps. orderStatusSet
        // sets it to true for states 2 and 3 with logistics, so those entries can be edited, and
        // to false for state 4, which is read-only.
        wuliuAdapter.show = false


        //微信支付成功
        LiveEventBus.get<Boolean>("wxpay").observe(this) { item ->
            if (item) {
                val vo = TbOrderReqVO()
                vo.id = orderId
                vo.orderState = 2
                mPresenter.postTbOrderUpdate(vo, 0)
                LiveEventBus.get<Boolean>("wxpayFragment").post(true)
            }
        }

        // Observed with this activity as lifecycle owner, so events arrive only while it is alive.
        // Type 1 continues the invoice flow: the InvoiceReqVO saved by the observer below is read
        // back, given this order's id, and posted with the chosen address id. Any other type is
        // treated as the sample-return address.
        LiveEventBus.get<AddressVO>("AddressVO").observe(this) {
            Logger.e(it.toString())
            if (it.type == 1) {
                // The first also logs the stored object; the second sets orderId on that same
                // object before it is sent, so the saved invoice data is always tied to the order
                // on screen.
                mPresenter.postInvoice(
                    UserConfig.getObj(
                        "InvoiceReqVO",
                        InvoiceReqVO::class.java
                    ).also { Logger.e(it.toString()) }.also { it.orderId = orderId },
                    it.id
                )
            } else {
                // Sets specimenSendBackStatus to 2 (return requested) and passes
                // updateSpecimenBackAddress, which makes onPostTbOrderUpdateSuc re-render at once
                // and open ReturnProductActivity with type 1.
                var orderReq = TbOrderReqVO()
                orderReq.id = orderId
                orderReq.specimenBackAddressId = it.id
                orderReq.specimenSendBackStatus = 2
                mPresenter.postTbOrderUpdate(orderReq, updateSpecimenBackAddress)
            }
        }
        // First step of the invoice flow. The filled-in invoice data is parked in UserConfig, and
        // the address list opens with type 1. The type 1 branch of the AddressVO observer above
        // reads the data back, so it must be saved before the address screen opens.
        LiveEventBus.get<InvoiceReqVO>("InvoiceReqVO").observe(this) {
            Logger.e(it.toString())
            UserConfig.putObj("InvoiceReqVO", it)
            startActivity(
                Intent(this, MyAddressActivity::class.java).putExtra("type", 1)
            )
        }
        //获取管理地址
        mPresenter.getAddressManangermentGetByTpye()
    }

    /**
     * Reloads through the refresh listener set in initEvent. This is the common final step after
     * successful updates.
     */
    private fun toSeccuss() {
        viewBinding.mSmartRefreshLayout.autoRefresh()
    }

    /**
     * autoRefresh runs the refresh listener, so the first detail load uses the same path as a
     * manual pull.
     */
    override fun initData() {
        viewBinding.mTopBarLayout.setTitle("订单详情")
        viewBinding.mSmartRefreshLayout.autoRefresh()
    }

    //申请寄回样品
    private fun showYPJHdialog() {
        // On confirm, opens the address list with type 2 instead of the invoice type 1. A chosen
        // address then reaches the non-1 branch of the AddressVO observer, which requests the
        // sample return.
        ViewPromptDialog.BaseDialogBuilder(context, R.layout.dialog_confirm)
            .addBaseDialogLifecycleObserver(this)
            .setTextView(R.id.dialogTitle, "提示")
            .setTextView(
                R.id.dialogMessage, "您确定要寄回剩余样品吗？\n" +
                        "您的样品可能已经没有剩余，申请\n" +
                        "可能会被拒绝，您还要继续吗？"
            )
            .setCanceledOnTouchOutside(true)
            .setViewListener(R.id.dialogConfirmBtn,
                { dialog, rIds, view ->
                    //寄回
                    startActivity(
                        Intent(this, MyAddressActivity::class.java).putExtra("type", 2)
                    )
                    // Closing the dialog after starting the activity keeps it from still being
                    // open when the user comes back from address selection.
                    dialog.dismiss()
                })
            .setViewListener(R.id.dialogCanaleBtn) { dialog, rIds, view -> dialog!!.dismiss() }
            .create().showDialog()
    }

    //已拒绝寄回
    private fun showYPjhjjdialog() {
        // The refusal reason lives on orderVo, so without a loaded detail no dialog is shown.
        if (orderVo == null) {
            return
        }
        // An empty or missing refuseReason shows an empty message instead of failing.
        ViewPromptDialog.BaseDialogBuilder(context, R.layout.dialog_alert)
            .addBaseDialogLifecycleObserver(this)
            .setTextView(R.id.dialogTitle, "拒绝原因")
            .setTextView(R.id.dialogConfirmBtn, "知道了")
            .setTextView(
                R.id.dialogMessage,
                (if (UtilString.isNotEmpty(orderVo!!.refuseReason)) orderVo!!.refuseReason else "").toString()
            )
            .setCanceledOnTouchOutside(true)
            .setViewListener(R.id.dialogConfirmBtn) { dialog, rIds, view ->
                dialog?.dismiss()
            }
            .create().showDialog()
    }

    /**
     * Wires every button. Most handlers read orderVo with !!, so they rely on the buttons being
     * hidden or unreachable until a detail has loaded; initView hides the whole scroll view for
     * that reason.
     */
    override fun initEvent() {
        viewBinding.mTopBarLayout.setListener { closeOpration() }
        viewBinding.orderStatusLayout.requestFocus()
        viewBinding.orderStatusLayout.setFocusable(true)
        viewBinding.orderStatusLayout.setFocusableInTouchMode(true)
        viewBinding.orderStatusLayout.requestFocus()
        // Taps edit the logistics entries only when orderStatusSet has marked them editable
        // (states 2 and 3). The dialog receives the full logisticsVO list, not just the tapped
        // row, and i is not used.
        wuliuAdapter.setOnItemClickListener { adapter, view, i ->
            if (!wuliuAdapter.show) {
                return@setOnItemClickListener
            }
            if (orderNoDialog == null) {
                orderNoDialog = OrderNoDialog(this)
            }
            orderNoDialog?.setDate(orderVo!!.logisticsVO)
            orderNoDialog?.listener = LogisticsEditSubmitListener(this)
            orderNoDialog?.show()
        }
        //刷新
        viewBinding.mSmartRefreshLayout.setOnRefreshListener {
            // Every reload, manual or from autoRefresh, lands in onGetTbOrderDetailSuc or
            // onGetTbOrderDetailFail, and both end the refresh animation.
            mPresenter.getTbOrderDetail(orderId!!)
        }
        //查看已寄回样品
        viewBinding.ypyjhBtn.setOnClickListener {
            // Lists only the type 2 (returned sample) logistics collected during the last load.
            if (jhDialog == null) {
                jhDialog = LogisticsListJhDialog(this)
            }
            jhDialog?.setData(wuliuYpjhList)?.setTitle("您的样品已寄回")
                ?.setListener(SampleBackNumCopyListener(this))?.show()
        }
        //寄回样品
        viewBinding.ypjhBtn.setOnClickListener { showYPJHdialog() }
        //已拒绝寄回
        viewBinding.ypjhjjBtn.setOnClickListener { showYPjhjjdialog() }
        //已申请寄回样品
        viewBinding.ypjhCompleteBtn.setOnClickListener {
            // Shown when specimenSendBackStatus is 2; it only tells the user that the return was
            // already requested.
            ViewPromptDialog.BaseDialogBuilder(context, R.layout.dialog_yikaipiao)
                .addBaseDialogLifecycleObserver(this)
                .setTextView(R.id.dialogTitle, "您已经申请样品寄回")
                .setTextView(R.id.dialogContent, "请等待工作人员核实后寄件")
                .setCanceledOnTouchOutside(true)
                .setViewListener(R.id.btnOK,
                    object : ViewPromptDialog.ActionListener {
                        override fun onClick(
                            dialog: ViewPromptDialog?,
                            rIds: Int,
                            view: View?
                        ) {
                            dialog?.dismiss()
                        }
                    })
                .create().showDialog()
        }
        //申请开票
        viewBinding.sqkpBtn.setOnClickListener {
            // billStatus 1 opens the invoice form, whose result comes back through the
            // "InvoiceReqVO" event. Status 2 says the request is in. Status 3 lists the type 3
            // invoice logistics. Any other value shows the same message as status 2.
            when (orderVo!!.orderListVO.billStatus) {
                1 -> {
                    //填写开票信息
                    startActivity(Intent(this, EditInvoiceInfoActivity::class.java))
                }

                2 -> {
                    //点击【申请开票】已发票申请回寄
                    ViewPromptDialog.BaseDialogBuilder(context, R.layout.dialog_yikaipiao)
                        .addBaseDialogLifecycleObserver(this)
                        .setTextView(R.id.dialogTitle, "您的开票申请已提交")
                        .setTextView(R.id.dialogContent, "请等待工作人员核实后寄件")
                        .setCanceledOnTouchOutside(true)
                        .setViewListener(R.id.btnOK,
                            object : ViewPromptDialog.ActionListener {
                                override fun onClick(
                                    dialog: ViewPromptDialog?,
                                    rIds: Int,
                                    view: View?
                                ) {
                                    dialog?.dismiss()
                                }
                            })
                        .create().showDialog()
                }

                3 -> {
                    //点击查看物流发票已寄回
                    if (jhDialog == null) {
                        jhDialog = LogisticsListJhDialog(this)
                    }
                    jhDialog?.setData(wuliuFpList)?.setTitle("您的发票已寄回")
                        ?.setListener(InvoiceBackNumCopyListener(this))?.show()
                }

                else -> {
                    //点击申请开票已提交
                    ViewPromptDialog.BaseDialogBuilder(context, R.layout.dialog_yikaipiao)
                        .addBaseDialogLifecycleObserver(this)
                        .setTextView(R.id.dialogTitle, "您的开票申请已提交")
                        .setTextView(R.id.dialogContent, "请等待工作人员核实后寄件")
                        .setCanceledOnTouchOutside(true)
                        .setViewListener(R.id.btnOK,
                            object : ViewPromptDialog.ActionListener {
                                override fun onClick(
                                    dialog: ViewPromptDialog?,
                                    rIds: Int,
                                    view: View?
                                ) {
                                    dialog?.dismiss()
                                }
                            })
                        .create().showDialog()
                }
            }
        }

        //查看报告
        viewBinding.ckbgBtn.setOnClickListener {
            // An empty reportUrl means the report is not ready yet, so the user gets a wait
            // message instead of an empty report screen.
            if (UtilList.isEmpty(orderVo!!.orderListVO.reportUrl)) {
                showMessage("报告正在生成，请耐心等候...")
                return@setOnClickListener
            }
            // The whole OrderListVO is passed under the key "ReportDetailActivity" for the report
            // screen to read.
            startActivity(
                Intent(this, ReportDetailActivity::class.java)
                    .putExtra("ReportDetailActivity", orderVo!!.orderListVO)
            )
        }
        //修改无需物流说明
        viewBinding.noWuliuLayout.setOnClickListener {
            // The no-logistics note can be edited only while the order is awaiting receipt (state
            // 3) and no receipt time (specimenBackTime) is set. These are the same conditions
            // under which orderStatusSet shows the edit icon.
            if (UtilString.isNotEmpty(orderVo!!.specimenBackTime)) {
                return@setOnClickListener
            }
            if (orderVo!!.orderListVO.orderState != 3) {
                return@setOnClickListener
            }
            // A new dialog each time, pre-filled with the note currently on screen. The listener
            // gets the dialog so it can close it.
            val dialog = OrderNoLogisticsDialog(this)
            dialog.setContent(viewBinding.noWuliuEditTxt.text.toString())
            dialog.listener = NoLogisticsNoteEditListener(this, dialog)
            dialog.show()
        }
        //无需物流
        viewBinding.noLogisticsBtn.setOnClickListener {
            // Starts a fresh no-logistics declaration, with no pre-filled text, unlike the edit
            // path above.
            val dialog = OrderNoLogisticsDialog(this)
            dialog.listener = NoLogisticsSubmitListener(this, dialog)
            dialog.show()
        }
        //申请退款
        viewBinding.sqtkBtn.setOnClickListener {
            // Requests a refund by moving the order to state 98. tuikuanstate matches no branch in
            // onPostTbOrderUpdateSuc, so success only reloads, and the reload then shows the
            // refund-pending layout.
            ViewPromptDialog.BaseDialogBuilder(context, R.layout.dialog_confirm)
                .addBaseDialogLifecycleObserver(this)
                .setTextView(R.id.dialogTitle, "提示")
                .setTextView(R.id.dialogMessage, "确定要申请退款？")
                .setCanceledOnTouchOutside(true)
                .setViewListener(
                    R.id.dialogConfirmBtn
                ) { dialog, rIds, view ->
                    //已支付，可申请退款
                    mPresenter.postTbOrderUpdate(
                        TbOrderReqVO().also {
                            it.id = orderId
                            it.orderState = 98
                        },
                        tuikuanstate
                    )
                    dialog.dismiss()
                }
                .setViewListener(R.id.dialogCanaleBtn) { dialog, rIds, view -> dialog!!.dismiss() }
                .create().showDialog()

        }
        //填写自己的运单号
        viewBinding.txdhBtn.setOnClickListener {
            // Reuses the shared waybill dialog but replaces the edit listener with
            // LogisticsNumSubmitListener, so a submit here adds a new waybill number.
            if (orderNoDialog == null) {
                orderNoDialog = OrderNoDialog(this)
            }
            orderNoDialog?.listener = LogisticsNumSubmitListener(this)
            orderNoDialog?.show()
        }

        //底部按钮
        viewBinding.submitBtn.setOnClickListener {
            // The tag holds the order state set by orderStatusSet. Every branch there sets it, and
            // the button stays hidden until the first render, so the Int cast has a value. Tag 1
            // starts WeChat payment, tag 98 offers to cancel the refund, and any other tag does
            // nothing.
            when (it.tag as Int) {
                1 -> {
                    mPresenter.getPayForWx(orderId!!)
                }

                // Cancelling a refund sends the order back to state 2 with the same tuikuanstate
                // code, so success again only reloads.
                98 -> {
                    //取消退款
                    ViewPromptDialog.BaseDialogBuilder(context, R.layout.dialog_confirm)
                        .addBaseDialogLifecycleObserver(this)
                        .setTextView(R.id.dialogTitle, "提示")
                        .setTextView(R.id.dialogMessage, "确定要取消退款？")
                        .setCanceledOnTouchOutside(true)
                        .setViewListener(R.id.dialogConfirmBtn) { dialog, rIds, view ->
                            mPresenter.postTbOrderUpdate(
                                TbOrderReqVO().also {
                                    it.id = orderId
                                    it.orderState = 2
                                },
                                tuikuanstate
                            )
                            dialog.dismiss()
                        }
                        .setViewListener(R.id.dialogCanaleBtn) { dialog, rIds, view -> dialog!!.dismiss() }
                        .create().showDialog()

                }
            }

        }
        //复制寄件地址
        viewBinding.manangerAddressCopyBtn.setOnClickListener(View.OnClickListener {
            // Copies the management address text, as filled in by
            // onAddressManangermentGetByTpyeSuc, to the system clipboard as plain text and
            // confirms with a toast.
            val cmb: ClipboardManager =
                context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            var clipData: ClipData = ClipData.newPlainText(
                "com.ixneno.app",
                viewBinding.manangerAddressContent.text.toString()
            )
            cmb.setPrimaryClip(clipData)
            showMessage("复制成功")
        })
    }

    /**
     * Takes the OrderListVO, but the logistics branches read orderVo, so orderVo must already hold
     * the same order. Both callers ensure this. The section toggles at the top run first and the
     * per-state branches may override them. For example, state 2 with isLogistics 0 and a
     * non-blank note first shows orderStatusDfy, sqtkBtn and wuliuLayout, and then the inner
     * branch hides orderStatusDfy and sqtkBtn and shows the note.
     */
    fun orderStatusSet(vo: OrderListVO) {
        //订单状态 1-待付款，2-待发样，3-待收样，4-待检测，5-检测完成，98-退款中，99-退款完成,89-已取消
        if (vo.orderState == 2) {
            viewBinding.orderStatusDfy.visibility = View.VISIBLE
        } else {
            viewBinding.orderStatusDfy.visibility = View.GONE
        }
        // By default the logistics section is shown while samples are pending, in transit or
        // awaiting testing (states 2–4). The branches below hide it again when no logistics and no
        // note exist.
        if (vo.orderState == 2 ||
            vo.orderState == 3 ||
            vo.orderState == 4
        ) {
            viewBinding.wuliuLayout.visibility = View.VISIBLE
        } else {
            viewBinding.wuliuLayout.visibility = View.GONE
        }

        if (vo.orderState == 5) {
            viewBinding.orderStatusCompleteLayout.visibility = View.VISIBLE
        } else {
            viewBinding.orderStatusCompleteLayout.visibility = View.GONE
        }

        if (vo.orderState == 2) {
            viewBinding.sqtkBtn.visibility = View.VISIBLE
        } else {
            viewBinding.sqtkBtn.visibility = View.GONE
        }

        if (vo.orderState == 2) {
            viewBinding.managerAddressLayout.visibility = View.VISIBLE
        } else {
            viewBinding.managerAddressLayout.visibility = View.GONE
        }

        // Each branch sets the header icon, title, colour and message, and decides whether the
        // bottom button and emptyView are visible.
        when (vo.orderState) {
            1 -> {
                viewBinding.submitBtn.tag = vo.orderState
                viewBinding.submitBtn.visibility = View.VISIBLE
                viewBinding.emptyView.visibility = View.VISIBLE
                viewBinding.orderStatusDzficon.setImageResource(R.mipmap.ic_mine_order_dzf)
                viewBinding.orderStatusDzfTitle.text = "待支付"
                viewBinding.orderStatusDzfTitle.setTextColor(
                    viewBinding.orderStatusDzfTitle.resources.getColor(
                        R.color.color_ff3c3c
                    )
                )
                // This text is only a starting value. When the order is in state 1, the Scheduler
                // tick started in onGetTbOrderDetailSuc overwrites it every second with the real
                // remaining time.
                viewBinding.orderStatusContent.text = "请您尽快支付，支付倒计时13:24"
                viewBinding.orderStatusContent.setTextColor(
                    viewBinding.orderStatusContent.resources.getColor(
                        R.color.color_333333
                    )
                )
                viewBinding.submitBtn.text = "去付款"
                viewBinding.submitBtn.tag = vo.orderState
            }

            2 -> {
                viewBinding.submitBtn.tag = vo.orderState
                viewBinding.submitBtn.visibility = View.GONE
                viewBinding.emptyView.visibility = View.GONE
                viewBinding.orderStatusDzficon.setImageResource(R.mipmap.ic_mine_order_dfh)
                viewBinding.orderStatusDzfTitle.text = "待发样"
                viewBinding.orderStatusDzfTitle.setTextColor(
                    viewBinding.orderStatusDzfTitle.resources.getColor(
                        R.color.color_1887e5
                    )
                )
                viewBinding.orderStatusContent.text = "订单已支付成功，请您邮寄样品后填写单号"
                viewBinding.orderStatusContent.setTextColor(
                    viewBinding.orderStatusContent.resources.getColor(
                        R.color.color_333333
                    )
                )
                // isLogistics 0 means no waybill. A blank note hides the whole logistics section,
                // and a note replaces the list with the note text. Otherwise the loaded entries
                // are listed and made tappable for editing.
                if (orderVo!!.isLogistics == 0) {
                    if (UtilString.isBlank(orderVo!!.noLogisticsNote)) {
                        viewBinding.wuliuLayout.visibility = View.GONE
                    } else {
                        viewBinding.noWuliuEditTxt.setText(orderVo!!.noLogisticsNote)
                        viewBinding.wuliuLayout.visibility = View.VISIBLE
                        viewBinding.noWuliuLayout.visibility = View.VISIBLE
                        viewBinding.wuliuListView1.visibility = View.GONE
                        viewBinding.orderStatusDfy.visibility = View.GONE
                        viewBinding.sqtkBtn.visibility = View.GONE
                    }

                } else {
                    viewBinding.noWuliuLayout.visibility = View.GONE
                    viewBinding.wuliuListView1.visibility = View.VISIBLE
                    wuliuList.clear()
                    wuliuList.addAll(orderVo!!.logisticsVO)
                    wuliuAdapter.show = true
                    wuliuAdapter.notifyDataSetChanged()
                }
            }

            3 -> {
                viewBinding.submitBtn.tag = vo.orderState
                viewBinding.submitBtn.visibility = View.GONE
                viewBinding.emptyView.visibility = View.GONE
                viewBinding.orderStatusDzficon.setImageResource(R.mipmap.ic_mine_order_dfh)
                viewBinding.orderStatusDzfTitle.text = "待收样"
                viewBinding.orderStatusDzfTitle.setTextColor(
                    viewBinding.orderStatusDzfTitle.resources.getColor(
                        R.color.color_1887e5
                    )
                )
                // Same split as state 2, with different header text. With a note, the edit icon is
                // hidden once specimenBackTime is set, which matches the click guard on
                // noWuliuLayout.
                if (orderVo!!.isLogistics == 0) {
                    if (UtilString.isBlank(orderVo!!.noLogisticsNote)) {
                        viewBinding.wuliuLayout.visibility = View.GONE
                        viewBinding.orderStatusContent.text = "您已邮寄样品，等待检测中心收货"
                        viewBinding.orderStatusContent.setTextColor(
                            viewBinding.orderStatusContent.resources.getColor(
                                R.color.color_333333
                            )
                        )
                    } else {
                        viewBinding.orderStatusContent.text = "您选择了无需物流"
                        viewBinding.orderStatusContent.setTextColor(
                            viewBinding.orderStatusContent.resources.getColor(
                                R.color.color_333333
                            )
                        )
                        viewBinding.noWuliuEditTxt.setText(orderVo!!.noLogisticsNote)
                        viewBinding.wuliuLayout.visibility = View.VISIBLE
                        viewBinding.noWuliuLayout.visibility = View.VISIBLE
                        viewBinding.wuliuListView1.visibility = View.GONE
                        viewBinding.orderStatusDfy.visibility = View.GONE
                        viewBinding.sqtkBtn.visibility = View.GONE
                        if (UtilString.isNotEmpty(orderVo!!.specimenBackTime)) {
                            viewBinding.noWuliuEditImg.visibility = View.GONE
                        } else {
                            viewBinding.noWuliuEditImg.visibility = View.VISIBLE
                        }
                    }

                } else {
                    viewBinding.noWuliuLayout.visibility = View.GONE
                    viewBinding.wuliuListView1.visibility = View.VISIBLE
                    wuliuList.clear()
                    wuliuList.addAll(orderVo!!.logisticsVO)
                    wuliuAdapter.show = true
                    wuliuAdapter.notifyDataSetChanged()
                }

            }

            4 -> {
                viewBinding.submitBtn.tag = vo.orderState
                viewBinding.submitBtn.visibility = View.GONE
                viewBinding.emptyView.visibility = View.GONE
                viewBinding.orderStatusDzficon.setImageResource(R.mipmap.ic_mine_order_djc)
                viewBinding.orderStatusDzfTitle.text = "待检测"
                viewBinding.orderStatusDzfTitle.setTextColor(
                    viewBinding.orderStatusDzfTitle.resources.getColor(
                        R.color.color_fa6400
                    )
                )
                viewBinding.orderStatusContent.text = " 检测中心已收到您的样品，等待检测"
                viewBinding.orderStatusContent.setTextColor(
                    viewBinding.orderStatusContent.resources.getColor(R.color.color_333333)
                )
                //判断是否是无需物流
                if (orderVo!!.isLogistics == 0) {
                    if (UtilString.isBlank(orderVo!!.noLogisticsNote)) {
                        viewBinding.wuliuLayout.visibility = View.GONE
                    } else {
                        viewBinding.noWuliuEditTxt.setText("无需物流 ${orderVo!!.noLogisticsNote}")
                        viewBinding.noWuliuEditImg.visibility = View.GONE
                        viewBinding.wuliuLayout.visibility = View.VISIBLE
                        viewBinding.noWuliuLayout.visibility = View.VISIBLE
                        viewBinding.wuliuListView1.visibility = View.GONE
                        viewBinding.orderStatusDfy.visibility = View.GONE
                        viewBinding.sqtkBtn.visibility = View.GONE
                    }
                } else {
                    //有物流
                    wuliuList.clear()
                    wuliuList.addAll(orderVo!!.logisticsVO)
                    wuliuAdapter.show = false
                    wuliuAdapter.notifyDataSetChanged()
                    viewBinding.noWuliuLayout.visibility = View.GONE
                    viewBinding.wuliuListView1.visibility = View.VISIBLE
                }
            }

            5 -> {
                viewBinding.submitBtn.tag = vo.orderState
                viewBinding.submitBtn.visibility = View.GONE
                viewBinding.emptyView.visibility = View.GONE
                viewBinding.orderStatusDzficon.setImageResource(R.mipmap.ic_mine_order_complete)
                viewBinding.orderStatusDzfTitle.text = "检测完成"
                viewBinding.orderStatusDzfTitle.setTextColor(
                    viewBinding.orderStatusDzfTitle.resources.getColor(
                        R.color.color_1887e5
                    )
                )
                viewBinding.orderStatusContent.text = "您的样品已经检测完成"
                viewBinding.orderStatusContent.setTextColor(
                    viewBinding.orderStatusContent.resources.getColor(
                        R.color.color_333333
                    )
                )
                //开票状态
                when(vo.billStatus){
                    1->{
                        viewBinding.sqkpBtn.text = "申请开票"
                    }
                    2->{
                        viewBinding.sqkpBtn.text = "发票已申请寄回"
                    }
                    3->{
                        viewBinding.sqkpBtn.text = "发票已寄回"
                    }
                }
                //判断是否寄回样品
                when(vo.specimenSendBackStatus){
                    1->{
                        viewBinding.ypjhBtn.visibility = View.VISIBLE
                        viewBinding.ypjhCompleteBtn.visibility = View.GONE
                        viewBinding.ypyjhBtn.visibility = View.GONE
                        viewBinding.ypjhjjBtn.visibility = View.GONE
                    }
                    2->{
                        //已申请寄回
                        viewBinding.ypyjhBtn.visibility = View.GONE
                        viewBinding.ypjhCompleteBtn.visibility = View.VISIBLE
                        viewBinding.ypjhBtn.visibility = View.GONE
                        viewBinding.ypjhjjBtn.visibility = View.GONE
                    }
                    3->{
                        //已寄回
                        viewBinding.ypyjhBtn.visibility = View.VISIBLE
                        viewBinding.ypjhCompleteBtn.visibility = View.GONE
                        viewBinding.ypjhBtn.visibility = View.GONE
                    }
                    99->{
                        //已拒绝寄回
                        viewBinding.ypyjhBtn.visibility = View.GONE
                        viewBinding.ypjhCompleteBtn.visibility = View.GONE
                        viewBinding.ypjhBtn.visibility = View.GONE
                        viewBinding.ypjhjjBtn.visibility = View.VISIBLE
                    }
                    else ->{
                        viewBinding.ypyjhBtn.visibility = View.GONE
                        viewBinding.ypjhCompleteBtn.visibility = View.GONE
                        viewBinding.ypjhBtn.visibility = View.GONE
                        viewBinding.ypjhjjBtn.visibility = View.GONE
                    }

                }
            }

            // Refund completed. No bottom button is shown; the refund rows come from
            // setOrderInfoArray.
            99 -> {
                viewBinding.submitBtn.tag = vo.orderState
                viewBinding.submitBtn.visibility = View.GONE
                viewBinding.emptyView.visibility = View.VISIBLE
                viewBinding.orderStatusDzficon.setImageResource(R.mipmap.ic_mine_order_tuikuanwancheng)
                viewBinding.orderStatusDzfTitle.text = "已退款"
                viewBinding.orderStatusDzfTitle.setTextColor(
                    viewBinding.orderStatusDzfTitle.resources.getColor(
                        R.color.color_666666
                    )
                )
                viewBinding.orderStatusContent.text = "您的订单已退款成功，支付金额原路退回"
                viewBinding.orderStatusContent.setTextColor(
                    viewBinding.orderStatusContent.resources.getColor(
                        R.color.color_666666
                    )
                )
            }

            // Refund pending. The bottom button reads "cancel refund", and its tag of 98 sends
            // clicks to the cancel-refund dialog in initEvent.
            98 -> {
                viewBinding.submitBtn.tag = vo.orderState
                viewBinding.submitBtn.visibility = View.VISIBLE
                viewBinding.submitBtn.text = "取消退款"
                viewBinding.emptyView.visibility = View.VISIBLE
                viewBinding.orderStatusDzficon.setImageResource(R.mipmap.ic_mine_order_tuikuan)
                viewBinding.orderStatusDzfTitle.text = "退款中"
                viewBinding.orderStatusDzfTitle.setTextColor(
                    viewBinding.orderStatusDzfTitle.resources.getColor(
                        R.color.color_ff3c3c
                    )
                )
                viewBinding.orderStatusContent.text = "您的订单正在处理中"
                viewBinding.orderStatusContent.setTextColor(
                    viewBinding.orderStatusContent.resources.getColor(
                        R.color.color_333333
                    )
                )
            }

            // Cancelled. This is also the state the countdown sets locally when an unpaid order
            // runs out of time.
            89 -> {
                viewBinding.submitBtn.tag = vo.orderState
                viewBinding.submitBtn.visibility = View.GONE
                viewBinding.emptyView.visibility = View.VISIBLE
                viewBinding.orderStatusDzficon.setImageResource(R.mipmap.ic_mine_order_cancle)
                viewBinding.orderStatusDzfTitle.text = "取消订单"
                viewBinding.orderStatusDzfTitle.setTextColor(
                    viewBinding.orderStatusDzfTitle.resources.getColor(
                        R.color.color_666666
                    )
                )
                viewBinding.orderStatusContent.text = "您的订单已取消"
                viewBinding.orderStatusContent.setTextColor(
                    viewBinding.orderStatusContent.resources.getColor(
                        R.color.color_666666
                    )
                )
            }

            else -> {
                // Unknown states keep whatever header was last shown and only hide the bottom
                // button.
                viewBinding.submitBtn.tag = vo.orderState
                viewBinding.submitBtn.visibility = View.GONE
            }
        }
    }

    /**
     * Seconds left to pay, recomputed on each load of an unpaid order and decremented once per
     * tick.
     */
    private var mCount = 3L
    /**
     * Cancelling the Scheduler stops a running countdown from touching views or reloading after
     * the activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        mScheduler?.cancel()
        mScheduler = null
    }

    /**
     * orderVo is assigned before orderStatusSet runs because that method reads logistics fields
     * from it. The two return lists and the user-info list are cleared here, while the other lists
     * are cleared inside their own builders.
     */
    override fun onGetTbOrderDetailSuc(vo: OrderDetailVO) {
        orderVo = vo
        viewBinding.mSmartRefreshLayout.finishRefresh()
        viewBinding.mNestedScrollView.visibility = View.VISIBLE
        wuliuYpjhList.clear()
        wuliuFpList.clear()
        listUserinfo.clear()
        // A missing sample name leaves just the label prefix.
        viewBinding.productSampleName.text = "样品名称：" + (if (UtilString.isNotEmpty(vo.sampleName)) vo.sampleName else "")
        // Entries of type 2 go to the returned-sample list and entries of type 3 to the
        // returned-invoice list. Other types appear only in wuliuList, through orderStatusSet.
        if (UtilList.isNotEmpty(vo.logisticsVO)) {
            vo.logisticsVO.forEach() {
                if (it.type == 2) {
                    wuliuYpjhList.add(it)
                } else if (it.type == 3) {
                    wuliuFpList.add(it)
                }
            }
        }

        orderStatusSet(vo.orderListVO)

        // The deadline is createTime plus 900000 ms (15 minutes). Example: an order created 10
        // minutes ago gives (900000 − 600000) / 1000 = 300. The first tick runs right away,
        // decrements to 299 and shows that time. If the deadline has already passed, mCount starts
        // negative, so the first tick takes the expiry branch.
        if (vo.orderListVO.orderState == 1) {
            Logger.e("orderState = ${vo.orderListVO.orderState}")
            // 待支付订单 15 分钟后失效
            val endTime =
                UtilsTime.get().parseyyyyMMddhhmmss(vo.createTime) + 900000
            val nowtime = UtilsTime.getCurrentSystemTime()
            Logger.e("orderState ${UtilsTime.get().parseyyyyMMddhhmmss(vo.createTime)}")
            Logger.e("orderState $nowtime")
            mCount = (endTime - nowtime) / 1000
            // Cancelling first keeps repeated refreshes from stacking several tickers on one
            // counter. An existing instance is reused, and a new one is made only after onDestroy
            // or a non-pending load has cleared it.
            mScheduler?.cancel()
            if (mScheduler == null) {
                mScheduler = Scheduler()
            }
            mScheduler!!.schedule(
                object : ITask() {
                    override fun run() {
                        // Decrementing before the check means the expiry branch fires one tick
                        // after the display reaches zero.
                        mCount--
                        if (mCount < 0) {
                            mScheduler!!.cancel()
                            //1-待付款，2-待发样，3-待收样，4-待检测，5-检测完成
                            vo.orderListVO.orderState = 89
                            onGetTbOrderDetailSuc(vo)
                        } else {
                            val time = UtilsTime.formatTimeToStr(mCount * 1000)
                            if (time.contains(":")) {
                                viewBinding.orderStatusContent.text = "请您尽快支付，支付倒计时$time"
                                viewBinding.orderStatusContent.setTextColor(
                                    viewBinding.orderStatusContent.resources.getColor(R.color.color_333333)
                                )
                            } else {
                                // Stopping the task before the reload means it cannot fire again
                                // while the request is pending. The reload returns to this method,
                                // which starts a new countdown or clears it, depending on the
                                // fresh state.
                                mScheduler!!.cancel()
                                // Asked for directly: the count ends before the server cancels the order, and
                                // autoRefresh() is dropped while the reload that restarted the count still settles.
                                mPresenter.getTbOrderDetail(orderId!!)
                            }
                        }
                    }
                }, 0, 1000, IScheduler.ThreadType.UI
            )
        } else {
            // Any order that is not awaiting payment, including one just paid or expired, stops
            // and drops the countdown.
            mScheduler?.cancel()
            mScheduler = null
        }
        viewBinding.allPrice.text = "${vo.orderListVO.payPrice}" //订单金额
        viewBinding.mEditText.setText(
            if (UtilString.isNotEmpty(vo.remark)) vo.remark else "") //备注
        setProduct(vo.tbOrderProductVO, vo.orderListVO, vo.sampleList) //产品信息
        setOrderInfoArray(vo)
        // setOrderUserInfoArray only appends, so the listUserinfo.clear() earlier in this method
        // must still run before it on every load.
        setOrderUserInfoArray(vo.delegate)
        setOrderRebates(vo)


    }

    /**
     * The section shows only when partVO exists and has a non-empty amount. It then shows three
     * rows (time, amount, item) and the reason text, with a blank reason shown as empty.
     */
    private fun setOrderRebates(vo: OrderDetailVO) {
        if (vo.partVO == null || UtilString.isEmpty(vo.partVO.amount)) {
            viewBinding.orderRebatesLayout.visibility = View.GONE
            return

        }
        viewBinding.orderRebatesLayout.visibility = View.VISIBLE
        listRebatesinfo.clear()
        OrderArrayVo().also {
            it.title = "退款时间"
            it.content = vo.partVO.refundTime
            listRebatesinfo.add(it)
        }
        OrderArrayVo().also {
            it.title = "退款金额"
            it.content = if (UtilString.isNotEmpty(vo.partVO.amount)) vo.partVO.amount else ""
            listRebatesinfo.add(it)
        }
        OrderArrayVo().also {
            it.title = "退款项目"
            it.content = vo.partVO.item
            listRebatesinfo.add(it)
        }
        viewBinding.orderRebatesContent.text =
            if (UtilString.isNotBlank(vo.partVO.reason)) vo.partVO.reason else ""
        orderRebatesAdapter.notifyDataSetChanged()
    }

    /**
     * Appends six rows and relies on the caller to clear listUserinfo first. The address row joins
     * province, city, area and street with no separators, and a null part would appear as the text
     * "null" because of the string template.
     */
    private fun setOrderUserInfoArray(userInfoVO: UserInfoVO) {
        OrderArrayVo().also {
            it.title = "联系人"
            it.content = userInfoVO.userName
            listUserinfo.add(it)
        }
        OrderArrayVo().also {
            it.title = "下单手机号"
            it.content = userInfoVO.phone
            listUserinfo.add(it)
        }
        OrderArrayVo().also {
            it.title = "委托单位名称"
            it.content = userInfoVO.delegateUnitName
            listUserinfo.add(it)
        }
        OrderArrayVo().also {
            it.title = "委托单位地址"
            it.content = "${userInfoVO.delegateUnitProvince}${userInfoVO.delegateUnitCity}${userInfoVO.delegateUnitArea}${userInfoVO.delegateUnitAddress}"
            listUserinfo.add(it)
        }
        OrderArrayVo().also {
            it.title = "付款单位名称"
            it.content = userInfoVO.payUnitAddress
            listUserinfo.add(it)
        }
        OrderArrayVo().also {
            it.title = "联系邮箱"
            it.content = userInfoVO.email
            listUserinfo.add(it)
        }
        orderUserinfoAdapter.notifyDataSetChanged()
    }

    /**
     * Always adds order number, creation time and phone. The payment amount is added once the
     * order is past state 1, and each timestamp only when it is non-empty. Example: a paid order
     * with only specimenGoTime set gives 5 rows.
     */
    private fun setOrderInfoArray(vo: OrderDetailVO) {
        listString.clear()
        OrderArrayVo().also { ld ->
            ld.title = "订单编号"
            ld.content = vo.orderListVO.orderNum.toString()
            ld.isRed = false
            listString.add(ld)
        }
        OrderArrayVo().also { ld ->
            ld.title = "下单时间"
            ld.content = vo.createTime
            ld.isRed = false
            listString.add(ld)
        }
        OrderArrayVo().also { ld ->
            ld.title = "下单手机号"
            ld.content = vo.customerPhone
            ld.isRed = false
            listString.add(ld)
        }
        if (vo.orderListVO.orderState != 1) {
            OrderArrayVo().also { ld ->
                ld.title = "付款金额"
                ld.content = "¥" + vo.orderListVO.payPrice
                ld.isRed = false
                listString.add(ld)
            }
        }

        if (UtilString.isNotEmpty(vo.specimenGoTime)) {
            OrderArrayVo().also { ld ->
                ld.title = "发样时间"
                ld.content = vo.specimenGoTime.toString()
                ld.isRed = false
                listString.add(ld)
            }
        }
        if (UtilString.isNotEmpty(vo.specimenBackTime)) {
            OrderArrayVo().also { ld ->
                ld.title = "收样时间"
                ld.content = vo.specimenBackTime.toString()
                ld.isRed = false
                listString.add(ld)
            }
        }
        if (UtilString.isNotEmpty(vo.detectCompleteTime)) {
            OrderArrayVo().also { ld ->
                ld.title = "检测完成时间"
                ld.content = vo.detectCompleteTime.toString()
                ld.isRed = false
                listString.add(ld)
            }
        }
        Logger.e("adapter listString.size = "+listString.size)
        orderinfoAdapter.notifyDataSetChanged()
        Logger.e("adapter orderinfoAdapter.itemCount = "+orderinfoAdapter.itemCount)
        // The refund list is cleared whatever the state. State 98 adds one row (applied time).
        // State 99 adds three rows, with the amount marked red. Any other state hides layer471 and
        // the list.
        tkString.clear()
        if (vo.orderListVO.orderState == 98) {
            viewBinding.layer471.visibility = View.VISIBLE
            viewBinding.ordertkList.visibility = View.VISIBLE
            OrderArrayVo().also {
                it.title = "申请退款时间"
                it.content = vo.refundApplyTime
                it.isRed = false
                tkString.add(it)
            }
        } else if (vo.orderListVO.orderState == 99) {
            viewBinding.layer471.visibility = View.VISIBLE
            viewBinding.ordertkList.visibility = View.VISIBLE
            OrderArrayVo().also {
                it.title = "申请退款时间"
                it.content = vo.refundApplyTime
                it.isRed = false
                tkString.add(it)
            }
            OrderArrayVo().also {
                it.title = "退款时间"
                it.content = vo.refundCompleteTime
                it.isRed = false
                tkString.add(it)
            }
            OrderArrayVo().also {
                it.title = "退款金额"
                it.content = "${vo.refundAmount}"
                it.isRed = true
                tkString.add(it)
            }

        } else {
            viewBinding.layer471.visibility = View.GONE
            viewBinding.ordertkList.visibility = View.GONE
        }
        Logger.e("adapter tkString.size = "+tkString.size)
        ordertkAdapter.notifyDataSetChanged()
        Logger.e("adapter ordertkAdapter.itemCount = "+ordertkAdapter.itemCount)
    }

    /**
     * The image loads only when productImg is non-empty; otherwise the image view keeps what it
     * showed before. The vo argument is not read here.
     */
    private fun setProduct(vo: TbOrderProductVO, orderListVO: OrderListVO, sampleList: List<SampleVO>) {
        Logger.e("${orderListVO.productImg}")
        if (UtilString.isNotEmpty(orderListVO.productImg)) {
            EasyGlide.loadImage(this, orderListVO.productImg, viewBinding.productImg)
        }
        viewBinding.productName.text = "${orderListVO.productName}"

        list.clear()
        var i = 0
        // Each SampleVO becomes one SpuBean. Its norms are copied into new NormVO objects, its
        // sampleNum becomes the display name, and simplePosition counts from 1, so three samples
        // become positions 1, 2 and 3.
        sampleList.forEach() {
            val listNorm: ArrayList<NormVO> = ArrayList<NormVO>()
            it.normList.forEach {
                val vo: NormVO = NormVO().apply {
                    methodVOList = it.methodList
                    testNormName = it.normName
                }
                listNorm.add(vo)
            }
            val spu: SpuBean = SpuBean().apply {
                normList = listNorm
                sampleName = it.sampleNum
                simplePosition = i + 1
            }
            list.add(spu)
            i++
        }
        Logger.e("list.size = "+list.size)
        adapter.notifyDataSetChanged()
        Logger.e("adapter.itemCount = "+adapter.itemCount)
    }

    /**
     * Ends the refresh animation and reports the error. Content from an earlier load stays; on a
     * first load the scroll view stays hidden.
     */
    override fun onGetTbOrderDetailFail() {
        viewBinding.mSmartRefreshLayout.finishRefresh()
        showMessage("订单信息异常")
    }

    override fun onGetPayWx(data: WxPayVO?) {
        // A null payload from the presenter is reported as a server error, and no payment request
        // is built.
        if (data == null) {
            showMessage("服务器错误")
            return
        }
        val appid: String = data.appid
        // partnerid and sign are asserted non-null, so a payload without them throws here instead
        // of sending an incomplete request.
        val partnerid: String = data.partnerid!!
        val prepayid: String = data.prepayid
        val noncestr: String = data.nonceStr
        val package1: String = data.packAge
        val timestamp: String = data.timeStamp
        val sign: String = data.sign!!

        // Registers the app id from the payload and sends the signed PayReq through the WeChat
        // open SDK. The outcome is handled by the "wxpay" observer in initView, not by this
        // method.
        val wxapi: IWXAPI =
            WXAPIFactory.createWXAPI(context, appid)
        wxapi.registerApp(appid)
        val req: PayReq = PayReq()
        req.appId = appid
        req.partnerId = partnerid
        req.prepayId = prepayid
        req.nonceStr = noncestr
        req.timeStamp = timestamp
        req.packageValue = package1
        req.sign = sign
        req.extData = "APP"
        wxapi.sendReq(req)
    }

    override fun onGetPayAli(data: AlipayVO?) {

    }

    /**
     * Codes sent with each postTbOrderUpdate call and handed back to onPostTbOrderUpdateSuc. Only
     * updateSpecimenBackAddress and updateInvoiceBackAddress have their own branch there;
     * tuikuanstate, updateLogisticAdd and the literal 0 only reload.
     */
    val updateSpecimenBackAddress = 1
    val updateInvoiceBackAddress = 2
    val wuwuliustate = 1001
    val tuikuanstate = 1002
    val updateLogisticAdd = 3


    /**
     * Needs orderVo to be loaded. A sample-return update sets status 2 locally and re-renders
     * before the reload, then opens ReturnProductActivity with type 1. An invoice update opens it
     * with type 2. Every code ends with toSeccuss reloading the detail.
     */
    override fun onPostTbOrderUpdateSuc(updateType: Int) {
        val orderListVO = orderVo!!.orderListVO
        when (updateType) {
            updateSpecimenBackAddress -> {
                orderListVO.specimenSendBackStatus = 2
                orderStatusSet(orderListVO)
                startActivity(
                    Intent(this, ReturnProductActivity::class.java)
                        .putExtra("type", 1)
                )
            }

            updateInvoiceBackAddress -> {
                startActivity(
                    Intent(this, ReturnProductActivity::class.java)
                        .putExtra("type", 2)
                )
                viewBinding.mSmartRefreshLayout.autoRefresh()
            }
        }
        toSeccuss()
    }

    /**
     * After a waybill is added to an order in state 2, a second update marks the order as using
     * logistics ("1") and moves it to state 3. Its success, under updateLogisticAdd, only reloads.
     * In any other state the page reloads at once.
     */
    override fun onPostTbOrderLogisticAddSuc(order_state: Int) {
        if (orderNoDialog != null) {
            orderNoDialog!!.dismiss()
        }
        if (order_state == 2) {
            //标记为有物流
            val vo = TbOrderReqVO()
            vo.id = orderId
            vo.isLogistics = "1"
            vo.orderState = 3 //待收样
            mPresenter.postTbOrderUpdate(vo, updateLogisticAdd)
        } else {
            viewBinding.mSmartRefreshLayout.autoRefresh()
        }
    }

    override fun onGetTbOrderLogisticDeleteSuc() {
    }

    /**
     * Second step of the invoice flow. The address id returned for the posted invoice is saved as
     * the invoice return address, with billStatus 2. Passing updateInvoiceBackAddress makes
     * success open ReturnProductActivity with type 2.
     */
    override fun onPostInvoiceSuc(addressId: String?) {
        val vo = TbOrderReqVO()
        vo.id = orderId
        vo.billStatus = 2
        vo.invoiceBackAddressId = addressId
        mPresenter.postTbOrderUpdate(
            vo,
            updateInvoiceBackAddress
        )
    }

    /**
     * Fills the management address block. The template turns a null field into the text "null",
     * and the copy button copies manangerAddressContent as shown.
     */
    override fun onAddressManangermentGetByTpyeSuc(vo: AddressManagementVO) {
        viewBinding.manangerAddressUserName.text = "${vo.contacts}"
        viewBinding.manangerAddressUserPhone.text = "${vo.phone}"
        viewBinding.manangerAddressContent.text = "${vo.address}"
    }

    override fun onAddressManangermentGetByTpyeFail() {

    }
}
