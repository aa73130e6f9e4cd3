/*
 * Shows one tab of the user's orders as a paged, pull-to-refresh list that a presenter fills, and
 * starts the follow-up flows from each row's buttons. Row buttons open details, reports and
 * invoice editing, show status dialogs, or fetch order detail to show return logistics. Address
 * and invoice data come back through LiveEventBus events and are sent to the presenter. The
 * presenter's success callbacks start the next step, such as an order update or a page refresh.
 * The tab's order state is read once from the arguments and is sent with each list request.
 */
package com.hk.torrilix.fragment.orderlist

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.hk.torrilix.R
import com.hk.torrilix.activity.address.MyAddressActivity
import com.hk.torrilix.activity.invoice.EditInvoiceInfoActivity
import com.hk.torrilix.activity.order.OrderDetailActivity
import com.hk.torrilix.activity.report.ReportDetailActivity
import com.hk.torrilix.activity.returnproduct.ReturnProductActivity
import com.hk.torrilix.adapter.OrderAdapter
import com.hk.torrilix.dialog.LogisticsListJhDialog
import com.hk.torrilix.dialog.LogisticsListJhItemListener
import com.jeremyliao.liveeventbus.LiveEventBus
import com.orhanobut.logger.Logger
import com.obmebex.base.base.fragment.BasePFragment
import com.obmebex.base.databinding.AppRefreshRecyclerEmptyBinding
import com.obmebex.base.dialog.ViewPromptDialog
import com.obmebex.base.ordedrdialog.OrderNoDialog
import com.obmebex.base.user.UserConfig
import com.obmebex.base.utils.UtilList
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.lorderio.io.AddressVO
import com.lorderio.io.AlipayVO
import com.lorderio.io.InvoiceReqVO
import com.lorderio.io.LogisticsVO
import com.lorderio.io.OrderDetailVO
import com.lorderio.io.OrderListVO
import com.lorderio.io.TbOrderReqVO
import com.lorderio.io.WxPayVO
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class OrderListFragment : BasePFragment<FOrderListPresenter, AppRefreshRecyclerEmptyBinding>()
        , IFOrderListConstract.IView, OnRefreshLoadMoreListener {

    /**
     * Create instances through getInstance, because it always sets the arguments. The state
     * property reads them, and onRefresh force-unwraps state, which is null when there are no
     * arguments.
     */
    companion object {
        val TITLETXT = "TITLETXT"
        fun getInstance(title: Int): OrderListFragment {
            val discoverFragment = OrderListFragment()
            val bundle = Bundle()
            bundle.putInt(TITLETXT, title)
            discoverFragment.arguments = bundle
            return discoverFragment
        }
    }

    /**
     * Created on the first logistics lookup and then reused, so later lookups only set new data, a
     * new title and a new listener on the same dialog.
     */
    var jhDialog: LogisticsListJhDialog? = null
    var orderNoDialog: OrderNoDialog? = null
    /**
     * The adapter holds this same list instance, so callbacks change it in place and then call
     * notifyDataSetChanged rather than replacing it.
     */
    val list: ArrayList<OrderListVO> by lazy { arrayListOf() }
    val adapter: OrderAdapter by lazy { OrderAdapter(list) }
    /**
     * Page size sent with each request. A page shorter than this turns off load-more.
     */
    val size = 10
    /**
     * One-based page index. onRefresh sets it to 1, and onLoadMore raises it before sending the
     * request.
     */
    var page = 1
    /**
     * Null only when the fragment has no arguments. When arguments exist but lack the key, it is
     * -1.
     */
    val state: Int? by lazy {
        arguments?.getInt(TITLETXT, -1)
    }

    /**
     * Codes passed to postTbOrderUpdate and echoed back to onPostTbOrderUpdateSuc, which uses them
     * to choose the next screen or a refresh.
     */
    val updateSpecimenBackAddress = 1
    val updateInvoiceBackAddress = 2
    val updateLogisticAdd = 3
    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): AppRefreshRecyclerEmptyBinding {
        return AppRefreshRecyclerEmptyBinding.inflate(inflater)
    }

    override fun initView() {
        // The empty layout stays visible until the first page loads successfully.
        viewBinding.emptyLayout.visibility = View.VISIBLE
        viewBinding.mRecyclerView.visibility = View.GONE
        viewBinding.mRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        viewBinding.mRecyclerView.adapter = adapter
    }

    override fun lazyLoad() {
        super.lazyLoad()
        // autoRefresh triggers onRefresh through the listener set in initEvent after a 150 ms
        // delay, so the first page loads only when the tab is lazily shown.
        viewBinding.mSmartRefreshLayout.autoRefresh(150)
    }

    override fun initData() {
        adapter.notifyDataSetChanged()
        // Both payment event keys lead to the same refresh, so an order's new state shows after a
        // successful payment.
        LiveEventBus.get<Boolean>("wxpay").observe(this, Observer<Boolean> {
            if (it) {
//                支付成功后跳转
                toSeccuss()
            }
        })
        LiveEventBus.get<Boolean>("wxpayFragment").observe(this, Observer<Boolean> {
            if (it) {
//                支付成功后跳转
                toSeccuss()
            }
        })

        // LiveEventBus sends the event to every fragment observing the key. The state check keeps
        // only the tab whose order state matches. That tab stores the invoice request in
        // UserConfig for the later AddressVO event and opens address selection in type 1.
        LiveEventBus.get<InvoiceReqVO>("InvoiceReqVO").observe(this, Observer<InvoiceReqVO> {  invoiceVO ->
            Logger.e(invoiceVO.orderState.toString())
            if (state!=null&&state==invoiceVO.orderState){
                UserConfig.putObj("InvoiceReqVO",invoiceVO)
                activity?.startActivity(Intent(activity,MyAddressActivity::class.java).putExtra("type",1).putExtra("states",state).putExtra("position",invoiceVO.position))
            }
        })
        // Second half of the address round trip. Type 1 reloads the invoice request stored by the
        // InvoiceReqVO handler, so that event must have come first. Any other type posts a
        // sample-return update with send-back status 2. In both cases addressVO.position carries
        // the order id.
        LiveEventBus.get<AddressVO>("AddressVO").observe(this, Observer<AddressVO> { addressVO ->
            Logger.e(addressVO.state.toString())
            if (state!=null&&state==addressVO.state){
                if (addressVO.type==1){
                    val invoiceReqVO = UserConfig.getObj("InvoiceReqVO",InvoiceReqVO::class.java)
                    Logger.e(invoiceReqVO.position.toString())
                    mPresenter.postInvoice(invoiceReqVO.apply {
                        orderId=addressVO.position
                    }, addressVO.id,addressVO.position)
                }else{
                    mPresenter.postTbOrderUpdate(TbOrderReqVO().apply {
                        id=addressVO.position
                        specimenBackAddressId=addressVO.id
                        specimenSendBackStatus=2
                    },updateSpecimenBackAddress, addressVO.position)
                }
            }
        })
    }

    private fun toSeccuss() {
        viewBinding.mSmartRefreshLayout.autoRefresh()
    }

    override fun initEvent() {
        viewBinding.mSmartRefreshLayout.setOnRefreshLoadMoreListener(this)
        // Row positions index straight into list, which must match what the adapter shows.
        adapter.setOnItemClickListener { _, _, position ->
            activity?.startActivity(Intent(activity, OrderDetailActivity::class.java)
                    .putExtra("OrderDetailActivity", list[position].id)
            )
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            val orderListVo = list[position]
            if (view.id == R.id.ckbgBtn) {//查看报告
                // A report can only open once a report URL exists. Until then the row shows a wait
                // message and nothing opens.
                if (UtilList.isEmpty(orderListVo.reportUrl)) {
                    showMessage("报告正在生成，请耐心等候...")
                    return@setOnItemChildClickListener
                }
                activity?.startActivity(Intent(activity, ReportDetailActivity::class.java)
                        .putExtra("ReportDetailActivity", orderListVo)
                )
            } else if (view.id == R.id.ckxqBtn) {//查看详情
                activity?.startActivity(Intent(activity, OrderDetailActivity::class.java)
                        .putExtra("OrderDetailActivity", list[position].id)
                )
            } else if (view.id == R.id.txdhBtn) {//填写地址
                activity?.startActivity(Intent(activity, OrderDetailActivity::class.java)
                        .putExtra("OrderDetailActivity", list[position].id)
                )
            } else if (view.id == R.id.qfkBtn) {//欠费开
                activity?.startActivity(Intent(activity, OrderDetailActivity::class.java)
                        .putExtra("OrderDetailActivity", list[position].id)
                )
            } else if (view.id == R.id.jhypBtn) {//寄回样品
                // The sample-return status picks the action. 2 means a return was already
                // requested, so only a notice is shown. 3 fetches order detail with type 1 to list
                // the return logistics. Any other value opens address selection in type 2, whose
                // result comes back as an AddressVO event.
                when(orderListVo.specimenSendBackStatus){
                    2->{
                        ViewPromptDialog.BaseDialogBuilder(context, R.layout.dialog_yikaipiao)
                                .addBaseDialogLifecycleObserver(this@OrderListFragment)
                                .setTextView(R.id.dialogTitle, "您已经申请样品寄回")
                                .setTextView(R.id.dialogContent, "请等待工作人员核实后寄件")
                                .setCanceledOnTouchOutside(true)
                                .setViewListener(R.id.btnOK) { dialog, _, _ -> dialog?.dismiss() }
                                .create()
                                .showDialog()
                    }
                    3->{
                        mPresenter?.getTbOrderDetail(list[position].id,position,1)

                    }
                    else->{
                        activity?.startActivity(Intent(activity, MyAddressActivity::class.java)
                                .putExtra("type",2)
                                .putExtra("states",state)
                                .putExtra("position",orderListVo.id)
                        )
                    }
                }
            } else if (view.id == R.id.kfpBtn) {//开发票
                // The bill status picks the action. 1 opens invoice editing, 3 fetches order
                // detail with type 2 for invoice logistics, and 2 or any other value shows the
                // same "request submitted" dialog.
                when(orderListVo.billStatus){
                    1->{
                        activity?.startActivity(Intent(activity, EditInvoiceInfoActivity::class.java)
                                .putExtra("position",orderListVo.id)
                                .putExtra("states",state)
                        )
                    }
                    2->{
                        ViewPromptDialog.BaseDialogBuilder(context, R.layout.dialog_yikaipiao)
                                .addBaseDialogLifecycleObserver(this@OrderListFragment)
                                .setTextView(R.id.dialogTitle, "您的开票申请已提交")
                                .setTextView(R.id.dialogContent, "请等待工作人员核实后寄件")
                                .setCanceledOnTouchOutside(true)
                                .setViewListener(R.id.btnOK) { dialog, _, _ -> dialog?.dismiss() }
                                .create()
                                .showDialog()
                    }
                    3->{//发票寄回

                        mPresenter?.getTbOrderDetail(list[position].id,position,2)

                    }else->{
                    ViewPromptDialog.BaseDialogBuilder(context, R.layout.dialog_yikaipiao)
                            .addBaseDialogLifecycleObserver(this@OrderListFragment)
                            .setTextView(R.id.dialogTitle, "您的开票申请已提交")
                            .setTextView(R.id.dialogContent, "请等待工作人员核实后寄件")
                            .setCanceledOnTouchOutside(true)
                            .setViewListener(R.id.btnOK) { dialog, _, _ -> dialog?.dismiss() }
                            .create()
                            .showDialog()
                }
                }

            }
        }
    }

    override fun getPresenter(): FOrderListPresenter {
        return FOrderListPresenter(this)
    }

    /**
     * A refresh replaces the whole list. Load-more stays on only when the first page is full. For
     * example, 10 items keep it on and 6 turn it off.
     */
    override fun onGetFirstListSuc(ll: List<OrderListVO>) {
        viewBinding.mSmartRefreshLayout.finishRefresh()
        list.clear()
        list.addAll(ll)
        Logger.e("list.size = ${list.size}")
        adapter.notifyDataSetChanged()
        Logger.e("adapter.itemCoun = ${adapter.itemCount}")
        // The recycler is shown on any successful first load, whatever the item count.
        viewBinding.emptyLayout.visibility = View.GONE
        viewBinding.mRecyclerView.visibility = View.VISIBLE
        if (list.size < size) {
            viewBinding.mSmartRefreshLayout.setEnableLoadMore(false)
        } else {
            viewBinding.mSmartRefreshLayout.setEnableLoadMore(true)
        }
    }

    override fun onGetMoreListSuc(ll: List<OrderListVO>) {
        viewBinding.mSmartRefreshLayout.finishLoadMore()
        list.addAll(ll)
        Logger.e("list.size = ${list.size}")
        adapter.notifyDataSetChanged()
        Logger.e("adapter.itemCoun = ${adapter.itemCount}")
        // The last page is taken as reached when this page is shorter than size, such as 7 of 10
        // or an empty one after 20 items, which turns loading off. A full page leaves it on.
        if (ll.size < size) {
            viewBinding.mSmartRefreshLayout.setEnableLoadMore(false)
        } else {
            viewBinding.mSmartRefreshLayout.setEnableLoadMore(true)
        }
    }

    override fun onGetFirstListFail() {
        viewBinding.mSmartRefreshLayout.finishRefresh()
        // After a failed refresh, load-more stays off until a later refresh succeeds.
        viewBinding.mSmartRefreshLayout.setEnableLoadMore(false)
        viewBinding.emptyLayout.visibility = View.VISIBLE
        viewBinding.mRecyclerView.visibility = View.GONE
    }

    override fun onGetMoreListFail() {
        viewBinding.mSmartRefreshLayout.finishLoadMore()
        // Undoes the increment from onLoadMore, so a retry asks for the same page again. For
        // example, if page 3 fails, page goes back to 2 and the next load-more requests 3 again.
        page--
        viewBinding.mSmartRefreshLayout.setEnableLoadMore(false)
    }

    /**
     * A null payload stops here with a message. Otherwise each signed field from the server is
     * copied into a PayReq and sent through the registered app. The payment result is not handled
     * here, and only the payment bus events refresh the list.
     */
    override fun onGetPayWx(data: WxPayVO?) {
        if (data == null) {
            showMessage("服务器错误")
            return
        }
        val  mValue_APP_ID = data.appid
        val  mValue_PARTNER_ID = data.partnerid
        val  mValue_PREPAY_ID = data.prepayid
        val  mValue_NONCE_STR = data.nonceStr
        val  mValue_PACKAGE = data.packAge
        val  mValue_TIME_STAMP = data.timeStamp
        val  mValue_SIGN = data.sign
        //使用微信分配的AppId
        val msgApi = WXAPIFactory.createWXAPI(context, mValue_APP_ID)
        //将该app注册到微信
        msgApi.registerApp(mValue_APP_ID)

        val request = PayReq()
        request.appId = mValue_APP_ID
        request.partnerId = mValue_PARTNER_ID
        request.prepayId = mValue_PREPAY_ID
        request.nonceStr = mValue_NONCE_STR
        request.timeStamp = mValue_TIME_STAMP
        request.packageValue = mValue_PACKAGE
        request.sign = mValue_SIGN
        request.extData = "APP"

        msgApi.sendReq(request)
    }

    override fun onGetPayAli(data: AlipayVO?) {
        if (data == null) {
            showMessage("服务器错误")
            return
        }
    }

    /**
     * Always refreshes first. The code then opens the return screen in type 1 for a specimen
     * address update or type 2 for an invoice address update. updateLogisticAdd only triggers a
     * second refresh.
     */
    override fun onPostTbOrderUpdateSuc(updateType: Int,position: Int) {
        viewBinding.mSmartRefreshLayout.autoRefresh()
        if (updateType==updateSpecimenBackAddress){
            activity?.startActivity(Intent(activity, ReturnProductActivity::class.java).putExtra("type",1))
        }else if (updateType==updateInvoiceBackAddress){
            activity?.startActivity(Intent(activity, ReturnProductActivity::class.java).putExtra("type",2))
        }else if (updateType==updateLogisticAdd){
            toSeccuss()
        }

    }

    /**
     * After the invoice is posted, the order is marked with bill status 2 and the chosen return
     * address. Success is routed to the invoice-return branch of onPostTbOrderUpdateSuc.
     */
    override fun onPostInvoiceSuc(addressId: String,position: String) {
        mPresenter.postTbOrderUpdate(TbOrderReqVO().apply {
            id=position
            billStatus=2
            invoiceBackAddressId=addressId
        },updateInvoiceBackAddress, "1")
    }

    override fun onPostTbOrderLogisticAddSuc(order_state: Int,position: Int) {
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {//第一页
        page = 1
        // Throws when state is null, that is, when the fragment was made without arguments.
        mPresenter.getTbOrderList(state!!, page, size)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {//下一页
        page++
        mPresenter.getTbOrderList(state!!, page, size)
    }

    /**
     * Runs only while attached to an activity. Logistics entries of type 2 go to the sample list
     * and type 3 to the invoice list, and other types are dropped. Request type 1 shows the sample
     * list, and any other type shows the invoice list.
     */
    override fun onGetTbOrderDetailSuc(vo: OrderDetailVO,position: Int,type: Int) {

        activity?.let { mContext ->
            if (jhDialog == null) {
                jhDialog = LogisticsListJhDialog(mContext)
            }
            val wuliuYpjhList: ArrayList<LogisticsVO> = arrayListOf()
            val wuliuFpList: ArrayList<LogisticsVO> = arrayListOf()
            if (UtilList.isNotEmpty(vo.logisticsVO)) {
                vo.logisticsVO.forEach { logisticsVO ->
                    if (logisticsVO.type == 2){
                        wuliuYpjhList.add(logisticsVO)
                    }else if (logisticsVO.type==3){
                        wuliuFpList.add(logisticsVO)
                    }
                }
            }
            jhDialog?.setData(if (type==1){wuliuYpjhList}else{wuliuFpList})?.setTitle(if (type==1){"您的样品已寄回"}else{"您的发票已寄回"})?.setListener(object : LogisticsListJhItemListener {
                // Tapping a logistics entry copies its string to the clipboard as plain text and
                // confirms with a message.
                override fun onItemClickListener(str: String) {
                    val clipboard = mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("com.ixneno.app", str)
                    // Set the clipboard's primary clip.
                    clipboard.setPrimaryClip(clip)
                    showMessage("复制成功")
                }
            })?.show()
        }
    }

    override fun onGetTbOrderDetailFail() {

    }
}
