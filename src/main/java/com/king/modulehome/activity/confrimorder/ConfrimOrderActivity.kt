/*
 * Confirms an order and starts its WeChat payment. initData reads a ReqAddOrderListVO from the
 * launching intent, fills the product list and six contact and unit rows, and shows the summed
 * price. The pay button turns that data into an AddOrderProductsVO for the presenter. A successful
 * submit stores the order number and asks the presenter for WeChat pay parameters, which
 * onGetPayWx sends through the WeChat SDK. The "wxpay" LiveEventBus channel carries the payment
 * result, which decides between the result screen and the order list or detail screen.
 */
package com.king.modulehome.activity.confrimorder

import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding3.widget.textChanges
import com.jeremyliao.liveeventbus.LiveEventBus
import com.king.modulehome.adapter.AdapterProduct
import com.king.modulehome.databinding.ActivityConfrimOrderBinding
import com.orhanobut.logger.Logger
import com.obmebex.base.adapter.OrderUserinfoAdapter
import com.obmebex.base.application.BaseApplication
import com.obmebex.base.base.activity.BasePActivity
import com.obmebex.base.layoutmanager.FullyLinearLayoutManager
import com.obmebex.base.utils.ARouterUtils
import com.obmebex.base.utils.UtilList
import com.obmebex.base.utils.UtilString
import com.lorderio.io.AddOrderProductVO
import com.lorderio.io.AddOrderProductsVO
import com.lorderio.io.AlipayVO
import com.lorderio.io.OrderArrayVo
import com.lorderio.io.OrderDetailVO
import com.lorderio.io.PayResaultVO
import com.lorderio.io.ReqAddOrderListVO
import com.lorderio.io.ReqAddOrderVO
import com.lorderio.io.SampleVO
import com.lorderio.io.UserInfoVO
import com.lorderio.io.WxPayVO
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.math.BigDecimal

class ConfrimOrderActivity :
        BasePActivity<ConfrimOrderPresenter,ActivityConfrimOrderBinding>(), IConfrimOrderConstract.IView {
    /**
     * Taken from the intent's order info; whether it passes UtilList.isNotEmpty picks the result
     * type (2 or 1) and whether a failed payment opens the order list or the order detail.
     */
    private var ids: ArrayList<String>? = null
    /**
     * Null until onPostTbOrderSubmitSuc stores the returned order number; toSeccuss and the
     * failed-payment route both read it after that point.
     */
    var orderId: String? = null
    var orderinfos: ReqAddOrderListVO? = null
    /**
     * Backs adapterProduct and is also what the pay button turns into the submitted product list,
     * so the screen and the request come from the same entries.
     */
    private val listProduct: ArrayList<ReqAddOrderVO> by lazy { arrayListOf() }
    private val adapterProduct: AdapterProduct by lazy { AdapterProduct(listProduct) }
    /**
     * Rows for the contact and unit block, each holding a title and its content; filled once in
     * initData.
     */
    val listUserInfo: ArrayList<OrderArrayVo> by lazy { arrayListOf() }
    val mUserinfoAdapter: OrderUserinfoAdapter by lazy { OrderUserinfoAdapter(listUserInfo) }

    override fun setViewBinding(): ActivityConfrimOrderBinding = ActivityConfrimOrderBinding.inflate(layoutInflater)
    
    override fun setPresenter(): ConfrimOrderPresenter {
        return ConfrimOrderPresenter(this)
    }


    override fun initView() {


    }

    override fun initData() {
        // A missing extra or one of another type goes to closeOpration, and nothing else in
        // initData runs.
        val serializableExtra = intent.getSerializableExtra("OrderInfo")
        if(serializableExtra !=null && serializableExtra is ReqAddOrderListVO){
            orderinfos = serializableExtra
            ids = orderinfos!!.ids
            viewBinding.productInfoList.layoutManager = FullyLinearLayoutManager(this@ConfrimOrderActivity,RecyclerView.VERTICAL,false)
            orderinfos!!.orders.forEach {
                listProduct.add(it)
            }
            viewBinding.productInfoList.adapter = adapterProduct
            viewBinding.userinfoList.adapter =  mUserinfoAdapter
            val userInfoVO = orderinfos!!.userInfoVO
            listUserInfo.add(OrderArrayVo().apply {
                title = "联系人"
                content = userInfoVO.userName
            })
            listUserInfo.add(OrderArrayVo().apply {
                title = "下单手机号"
                content = userInfoVO.phone
            })
            listUserInfo.add(OrderArrayVo().apply {
                title = "委托单位名称"
                content = userInfoVO.delegateUnitName
            })
            listUserInfo.add(OrderArrayVo().apply {
                title = "委托单位地址"
                // Province, city, area and street are joined with no separator, so the row shows
                // them as one run of text.
                content = userInfoVO.delegateUnitProvince + userInfoVO.delegateUnitCity + userInfoVO.delegateUnitArea + userInfoVO.delegateUnitAddress
            })

            listUserInfo.add(OrderArrayVo().apply {
                title = "付款单位名称"
                content = userInfoVO.payUnitAddress
            })

            listUserInfo.add(OrderArrayVo().apply {
                title = "联系邮箱"
                content = userInfoVO.email
            })
            mUserinfoAdapter.notifyDataSetChanged()
            // BigDecimal.add keeps the larger scale of its two operands, so order prices 12.50 and
            // 7.5 add up to 20.00 before subZeroAndDot formats the text.
            var bigDecimal = BigDecimal("0")
            orderinfos!!.orders.forEach {
                bigDecimal = bigDecimal.add(BigDecimal(it.orderPrice))
            }
            viewBinding.priceText.text = UtilString.subZeroAndDot(bigDecimal.toString())

            viewBinding.mTopBarLayout.setTitle("确认订单页")
            // The observer is tied to this activity's lifecycle. Any event makes the pay button
            // clickable again. true fetches the order detail on the way to the result screen, and
            // false opens the order list or detail and then calls finishToMain.
            LiveEventBus.get<Boolean>("wxpay").observe(this){

                viewBinding.toPayBtn.isClickable = true
                if(it){
                    toSeccuss()

                }else {
                    if(UtilList.isNotEmpty(ids)){
                        ARouterUtils.onARouterInt("/mine/OrderListActivity","currentItem",1)
                    }else {
                        ARouterUtils.onARouterString("/mine/OrderDetailActivity","OrderDetailActivity",orderId)
                    }
                    (application as BaseApplication).finishToMain()

                }
            }

        }else {
            closeOpration()
        }

    }

    /**
     * orderId must already hold the number from onPostTbOrderSubmitSuc, or the !! throws. The two
     * zeros come back unchanged as position and type in the callback.
     */
    private fun toSeccuss(){
        mPresenter.getTbOrderDetail(orderId!!,0,0)
    }

    /**
     * The detail is only logged. The result screen gets just the order id and type 2 when ids is
     * not empty, 1 otherwise, and finishToMain runs before the route to it.
     */
    override fun onGetTbOrderDetailSuc(vo: OrderDetailVO, position: Int, type: Int) {
        Logger.e("onGetTbOrderDetailSuc"+vo)
        var mPayResaultVO = PayResaultVO()
        mPayResaultVO.orderId = orderId
        if(UtilList.isNotEmpty(ids)){
            mPayResaultVO.type = 2
        }else{
            mPayResaultVO.type = 1
        }
        (application as BaseApplication).finishToMain()
        ARouterUtils.onARouterSerializable("/main/PayResaultActivity","/main/PayResaultActivity",mPayResaultVO)

    }

    override fun onGetTbOrderDetailFail() {
    }


    override fun initEvent() {

        // Shows the remark length out of 150. Blank text, including whitespace only, shows 0/150
        // rather than its length.
        viewBinding.mEditText.textChanges().subscribe {
            if(UtilString.isNotBlank(it.toString())){
                viewBinding.edittextCount.text = "${it.toString().length}/150"
            }else{
                viewBinding.edittextCount.text = "0/150"
            }
        }
        viewBinding.mTopBarLayout.setListener {
            closeOpration()
        }
        // Copies the contact fields into a new UserInfoVO with the typed remark, builds one
        // AddOrderProductVO per listProduct entry, submits them through the presenter and disables
        // the button. The submit-fail, WeChat-fail and "wxpay" callbacks make it clickable again.
        viewBinding.toPayBtn.setOnClickListener {
            val userInfoVO = orderinfos!!.userInfoVO
            var newUserInfoVO  = UserInfoVO()
            val remarkString = viewBinding.mEditText.text.toString()
            newUserInfoVO.userName = userInfoVO.userName
            newUserInfoVO.remark = if (UtilString.isNotEmpty(remarkString)) remarkString else ""
            newUserInfoVO.phone = userInfoVO.phone
            newUserInfoVO.delegateUnitName = userInfoVO.delegateUnitName
            newUserInfoVO.delegateUnitAddress = userInfoVO.delegateUnitAddress
            newUserInfoVO.delegateUnitArea = userInfoVO.delegateUnitArea
            newUserInfoVO.delegateUnitCity = userInfoVO.delegateUnitCity
            newUserInfoVO.delegateUnitProvince = userInfoVO.delegateUnitProvince
            newUserInfoVO.payUnitAddress = userInfoVO.payUnitAddress
            newUserInfoVO.email = userInfoVO.email

            val id = orderinfos!!.orders[0].vo.id
            var mProdictIds = arrayListOf<String>().apply {
                add(id)
            }
            var listAddOrderProductVO = arrayListOf<AddOrderProductVO>()
            listProduct.forEach {
                var addOrderProductVO = AddOrderProductVO()
                addOrderProductVO.productId = it.vo.id
                addOrderProductVO.sampleName = it.simpleName
                // For each sample, the method ids from every norm are flattened into one list. For
                // example, two norms holding methods 3 and 4,5 give ["3","4","5"]. The sample's
                // name is sent as sampleNum.
                var sampleList = ArrayList<SampleVO>(it.list.size)
                it.list.forEach {
                    var mSampleVO = SampleVO()
                    var mMethodIdList = arrayListOf<String>()
                    it.normList.forEach {
                        it.methodVOList.forEach {
                            mMethodIdList.add(it.id.toString())
                        }
                    }
                    mSampleVO.methodIdList = mMethodIdList
                    mSampleVO.sampleNum = it.sampleName
                    sampleList.add(mSampleVO)
                }
                addOrderProductVO.sampleList = sampleList
                addOrderProductVO.cartId = it.cartId
                listAddOrderProductVO.add(addOrderProductVO)
            }

            var mAddOrderProductsVO = AddOrderProductsVO()
            mAddOrderProductsVO.delegateVO =newUserInfoVO
            mAddOrderProductsVO.remark = if (UtilString.isNotEmpty(remarkString)) remarkString else ""
            mAddOrderProductsVO.productList = listAddOrderProductVO
            mPresenter.postTbOrderSubmit(mAddOrderProductsVO)
            viewBinding.toPayBtn.isClickable = false
        }

    }

    override fun onGetPayWxFail() {
        viewBinding.toPayBtn.isClickable = true
    }

    /**
     * Posts "1" on the "addToShoppingCart" channel, keeps the button disabled while the payment is
     * requested, and stores the order number that toSeccuss and the failed-payment route use
     * later.
     */
    override fun onPostTbOrderSubmitSuc(orderno: String) {
        LiveEventBus.get<String>("addToShoppingCart").post("1")

        viewBinding.toPayBtn.isClickable = false
        orderId = orderno
        Logger.e(orderId.toString())
        mPresenter.getPayForWx(orderId!!)

    }

    override fun onPostTbOrderSubmitFail() {
        viewBinding.toPayBtn.isClickable = true
    }

    /**
     * A null response shows an error message and returns, so no payment request is sent.
     */
    override fun onGetPayWx(data: WxPayVO?) {
        if(data == null){
            showMessage("服务器错误")
            return

        }
        var AppId: String = data.appid
        var PartnerId: String = data.partnerid
        var PrepayId: String = data.prepayid
        var nonceStr: String = data.nonceStr
        var packAge: String = data.packAge
        var timeStamp: String = data.timeStamp
        var sign: String = data.sign
        //发送申请支付请求
        var msgApi: IWXAPI = WXAPIFactory.createWXAPI(context, AppId)
        // The app id is registered with the SDK before sendReq, and every PayReq field comes
        // unchanged from the server's WxPayVO, apart from extData, which is fixed to "APP".
        msgApi.registerApp(AppId)

        val req = PayReq().apply {
            appId = AppId
            partnerId = PartnerId
            prepayId = PrepayId
            this.nonceStr = nonceStr
            this.timeStamp = timeStamp
            packageValue = packAge
            this.sign = sign
            extData = "APP"
        }
        msgApi.sendReq(req)

    }

    override fun onGetPayAli(data: AlipayVO?) {
    }
}
