/*
 * Shows the user's shopping cart as a pull-to-refresh list where items can be ticked one by one or
 * all at once, with a running total of the ticked items. Each refresh asks the presenter for the
 * cart, and onShoppingCartLisSuc or onShoppingCartLisFail then rebuilds `list` and clears every
 * selection. Selection lives on each ShoppingCartVO.isSelector, and `isSelect` mirrors "all
 * ticked" for the select-all control. Delete sends the selected ids to the presenter after a
 * confirm dialog; a row tap opens that product's detail page. Ordering runs from the confirm
 * button to fetching user info, then a user-info dialog, then the presenter, and finally builds
 * the order request for the confirm-order page.
 */
package com.hk.valrebex.fragments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hk.valrebex.adapter.ShoppingCartAdapter
import com.hk.valrebex.databinding.FragmentShoppingCartBinding
import com.hk.valrebex.R
import com.jeremyliao.liveeventbus.LiveEventBus
import com.orhanobut.logger.Logger
import com.obmebex.base.base.fragment.BaseLazyFragment
import com.obmebex.base.dialog.UserInfoDialog
import com.obmebex.base.dialog.UserInfoDialogSubmitListener
import com.obmebex.base.dialog.ViewPromptDialog
import com.obmebex.base.layoutmanager.FullyLinearLayoutManager
import com.obmebex.base.utils.ARouterUtils
import com.obmebex.base.utils.UtilList
import com.obmebex.base.utils.UtilString
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.lorderio.io.MethodVO
import com.lorderio.io.NormVO
import com.lorderio.io.ProductIdVO
import com.lorderio.io.ProductVO
import com.lorderio.io.ReqAddOrderListVO
import com.lorderio.io.ReqAddOrderVO
import com.lorderio.io.ReqProductVO
import com.lorderio.io.SampleVO
import com.lorderio.io.ShoppingCartProductVO
import com.lorderio.io.ShoppingCartVO
import com.lorderio.io.UserInfoVO

import java.math.BigDecimal
import java.math.BigInteger

import me.jessyan.autosize.utils.ScreenUtils

/**
 * Presenter calls come back through the IShoppingCartConstract.IView callbacks below, and
 * pull-to-refresh comes in through onRefresh.
 */
class ShoppingCartFragment : BaseLazyFragment<ShoppingCartPresenter, FragmentShoppingCartBinding>(), IShoppingCartConstract.IView, OnRefreshListener {

    /**
     * The adapter wraps this same list instance, so every change to it must be followed by a
     * notify call for the rows to update.
     */
    val list: ArrayList<ShoppingCartVO> by lazy { arrayListOf() }
    val adapter: ShoppingCartAdapter by lazy { ShoppingCartAdapter(list) }
    /**
     * True only when every item is ticked; both click handlers and every list reload keep it in
     * step with selectAllImg.
     */
    var isSelect = false

    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentShoppingCartBinding {
        return FragmentShoppingCartBinding.inflate(inflater);
    }

    override fun initView() {
        // The empty view stays up until the first successful load arrives.
        setEmpty(true)
        // Sizes the top spacer to the status bar height, so content starts below the status bar.
        viewBinding.mTopStatusBarView.layoutParams.height = ScreenUtils.getStatusBarHeight()
        viewBinding.shoppingCartListView.layoutManager = FullyLinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        viewBinding.shoppingCartListView.adapter = adapter
        //刷新
        viewBinding.mSmartRefreshLayout.setEnableLoadMore(false)
        viewBinding.mSmartRefreshLayout.setEnableRefresh(true)
        viewBinding.mSmartRefreshLayout.setOnRefreshListener(this)
        isSelect = false
        viewBinding.selectAllImg.isSelected = isSelect
        viewBinding.totalPriceTxt.text = "0"
    }


    private fun setEmpty(empty: Boolean) {
        viewBinding.shoppingCartEmptyLayout.visibility = if (empty) View.VISIBLE else View.GONE
        viewBinding.shoppingCartListView.visibility = if (empty) View.GONE else View.VISIBLE
        viewBinding.shoppingcartDelBtn.visibility = if (empty) View.INVISIBLE else View.VISIBLE
        viewBinding.shoppingCartBottomLayout.visibility = if (empty) View.INVISIBLE else View.VISIBLE
    }

    override fun initData() {
        // autoRefresh shows the refresh header after 150 ms and fires onRefresh, which requests
        // the cart list.
        viewBinding.mSmartRefreshLayout.autoRefresh(150)
        // These observers are bound to the fragment's lifecycle; another screen posting
        // "addToShoppingCart" reloads the cart.
        LiveEventBus.get<String>("addToShoppingCart").observe(this) {
            viewBinding.mSmartRefreshLayout.autoRefresh(150)
        }
        LiveEventBus.get<String>("LogFail").observe(this) {
            viewBinding?.mSmartRefreshLayout?.finishRefresh()
        }
    }

    override fun initEvent() {
        // Joins the ids of ticked items with commas and counts them; for example, ticked ids a and
        // c give "a,c" and a count of 2.
        viewBinding.shoppingcartDelBtn.setOnClickListener {
            val mStringBuilder = StringBuilder()
            var count = 0;
            list.forEach { shoppingCartVO ->
                if (shoppingCartVO.isSelector) {
                    count++
                    if (UtilString.isNotBlank(mStringBuilder.toString())) {
                        mStringBuilder.append(",")
                    }
                    mStringBuilder.append(shoppingCartVO.id)
                }
            }
            // With nothing ticked the handler returns without showing a dialog.
            if (UtilString.isBlank(mStringBuilder.toString())) {
                return@setOnClickListener
            }
            ViewPromptDialog.BaseDialogBuilder(context, R.layout.dialog_confirm)
                    .addBaseDialogLifecycleObserver(this)
                    .setTextView(R.id.dialogTitle, "提示")
                    .setTextView(R.id.dialogMessage, "您确定要删除该${count}条\n已经加入购物车的样品吗？")
                    .setCanceledOnTouchOutside(true)
                    .setViewListener(R.id.dialogConfirmBtn, object : ViewPromptDialog.ActionListener {
                        override fun onClick(dialog: ViewPromptDialog?, rIds: Int, view: View?) {
                            // Sends the joined id string. On success, onProductDelShoppingCartSuc
                            // reloads the list.
                            mPresenter.getProductDelShoppingCart(mStringBuilder.toString())
                            dialog?.dismiss()
                        }
                    })
                    .setViewListener(R.id.dialogCanaleBtn, object : ViewPromptDialog.ActionListener {
                        override fun onClick(dialog: ViewPromptDialog?, rIds: Int, view: View?) {
                            dialog?.dismiss()
                        }
                    })
                    .create()
                    .showDialog()
        }
        // Toggles select-all. If everything is already ticked, all items are cleared and the total
        // stays zero. Otherwise every item is ticked and the total is the sum of their totalAmount
        // values; for example, 10.5 and 4.5 give 15.0.
        viewBinding.selectAllBtn.setOnClickListener {
            var mBigDecimal = BigDecimal(BigInteger.ZERO)
            if (isSelect) {
                list.forEach { shoppingCartVO -> shoppingCartVO.isSelector = false }
            } else {
                list.forEach { shoppingCartVO ->
                    run {
                        shoppingCartVO.isSelector = true
                        mBigDecimal = mBigDecimal.add(BigDecimal(shoppingCartVO.totalAmount))
                    }
                }
            }

            adapter.notifyDataSetChanged()
            viewBinding.totalPriceTxt.text = UtilString.subZeroAndDot(mBigDecimal.toString()).toString()
            // The flag is flipped only after the items and the total reflect the new state.
            isSelect = !isSelect
            viewBinding.selectAllImg.isSelected = isSelect
        }
        // Flips one item's tick, then rescans the whole list to rebuild both the total and the
        // all-ticked flag, rather than adjusting them step by step.
        adapter.setOnItemChildClickListener { mAdapter, view, position ->
            if (view.id == R.id.selectorImg) {
                list[position].isSelector = !list[position].isSelector;
                mAdapter.notifyDataSetChanged()
                // number of items left unselected
                var unselectedCount = 0
                var mBigDecimal = BigDecimal(BigInteger.ZERO)
                list.forEach { shoppingCartVO ->
                    run {
                        if (!shoppingCartVO.isSelector) {
                            unselectedCount++
                        } else {
                            mBigDecimal = mBigDecimal.add(BigDecimal(shoppingCartVO.totalAmount))
                        }
                    }
                }
                // For example, with 3 items and 2 ticked, unselectedCount is 1, so select-all
                // shows as off.
                isSelect = unselectedCount == 0
                viewBinding.selectAllImg.isSelected = isSelect
                viewBinding.totalPriceTxt.text = UtilString.subZeroAndDot(mBigDecimal.toString()).toString()
            }
        }
        // A row tap asks the presenter for that cart entry's detail.
        adapter.setOnItemClickListener { mAdapter, view, position ->
            mPresenter.getProductCartDetail(list[position].id)
        }
        // Collects the ids of ticked items; count is zero exactly when ids is empty, and in that
        // case nothing happens.
        viewBinding.toOrderConfrimBtn.setOnClickListener {
            val ids = arrayListOf<String>()
            var count = 0;
            list.forEach { shoppingCartVO ->
                if (shoppingCartVO.isSelector) {
                    count++
                    ids.add(shoppingCartVO.id)
                }
            }
            if (count == 0) {
                return@setOnClickListener
            }
            // Both the success and failure callbacks for this request open the user-info dialog.
            mPresenter.getuserDelegateInfo(ids)
        }
    }

    override fun getPresenter(): ShoppingCartPresenter {
        return ShoppingCartPresenter(this)
    }


    /**
     * Runs on every reload. The selection and the total are always reset to none and "0", whether
     * or not items came back.
     */
    override fun onShoppingCartLisSuc(ll: List<ShoppingCartVO>?) {
        viewBinding.mSmartRefreshLayout.finishRefresh()
        if (UtilList.isEmpty(ll)) {
            isSelect = false
            viewBinding.selectAllImg.isSelected = isSelect
            viewBinding.totalPriceTxt.text = "0"
            setEmpty(true)
        } else {
            // The old rows are dropped and every incoming item starts unticked, so ticks never
            // carry over from a previous load and the "0" total stays correct.
            list.clear()
            ll?.forEach {
                it.isSelector = false
            }
            list.addAll(ll ?: arrayListOf())
            adapter.notifyDataSetChanged()
            isSelect = false
            viewBinding.selectAllImg.isSelected = isSelect
            viewBinding.totalPriceTxt.text = "0"
            setEmpty(false)
        }
    }

    /**
     * A failed load is shown the same way as an empty cart.
     */
    override fun onShoppingCartLisFail() {
        viewBinding.mSmartRefreshLayout.finishRefresh()
        isSelect = false
        viewBinding.selectAllImg.isSelected = isSelect
        viewBinding.totalPriceTxt.text = "0"
        setEmpty(true)
    }

    /**
     * Reloading after a delete also clears the selection and resets the total.
     */
    override fun onProductDelShoppingCartSuc() {
        showMessage("删除成功")
        viewBinding.mSmartRefreshLayout.autoRefresh(150)
    }

    override fun onProductDelShoppingCartFail() {
    }

    /**
     * Rebuilds the sample list before opening the product detail page. Each sample keeps only its
     * sampleNum. Each norm becomes a new NormVO marked selected that holds only the methods whose
     * select is true, and no other norm fields are copied.
     */
    override fun onShoppingCartProductSuc(vo: ShoppingCartProductVO) {
        Logger.e(vo.toString())
        vo.apply {
            // keep only the selected methods of each norm
            val mSampleList = arrayListOf<SampleVO>()
            vo.sampleList.forEach { sampleVO ->
                run {
                    val msampleVO = SampleVO()
                    msampleVO.sampleNum = sampleVO.sampleNum
                    val mNormList = ArrayList<NormVO>(sampleVO.normList.size)
                    sampleVO.normList.forEach {
                        run {
                            val mNormVO = NormVO()
                            mNormVO.isSelector = true
                            val mMethodVOList = arrayListOf<MethodVO>()
                            it.methodList.forEach { methodVO ->
                                if (methodVO.select != null && methodVO.select) {
                                    mMethodVOList.add(methodVO)
                                }
                            }
                            mNormVO.methodList = mMethodVOList
                            mNormList.add(mNormVO)
                        }
                    }
                    msampleVO.normList = mNormList
                    mSampleList.add(msampleVO)
                }
            }
            // Replaces vo's own sample list, so the object handed to the router carries the
            // filtered copy.
            vo.sampleList = mSampleList
            ARouterUtils.onARouterWithObject("/home/ProductDetailsActivity",
                    "ShoppingCartSerializable", vo, "/home/ProductDetailsActivity", ProductIdVO().apply { id = vo.productId })
        }
    }

    override fun onShoppingCartProductFail() {
    }

    /**
     * Builds one ReqAddOrderVO per cart product. Each sample becomes a ReqProductVO carrying its
     * norms and a 1-based position, so the first sample gets 1.
     */
    override fun onShoppingCartProductsSuc(vos: List<ShoppingCartProductVO>, ids: ArrayList<String>, userinfo: UserInfoVO) {
        Logger.e(vos.toString())
        val listOrder = arrayListOf<ReqAddOrderVO>()
        val orderList = arrayListOf<ReqProductVO>()
        vos.forEach {
            cartProduct ->
            run {
                val mReqAddOrderVO = ReqAddOrderVO()
                mReqAddOrderVO.cartId = cartProduct.id
                val orderList = arrayListOf<ReqProductVO>()
                cartProduct.sampleList.forEachIndexed { index, mSample ->
                    val vo = ReqProductVO()
                    vo.sampleName = mSample.sampleNum
                    vo.simplePosition = index + 1
                    vo.normList = mSample.normList
                    orderList.add(vo)
                }
                // Copies only the product's id, image, name and alias into the order entry.
                mReqAddOrderVO.vo = ProductVO().apply {
                    id = cartProduct.productId
                    imgUrl = cartProduct.imgUrl
                    name = cartProduct.productName
                    alias = cartProduct.alias
                }
                mReqAddOrderVO.simpleName = cartProduct.sampleName
                mReqAddOrderVO.orderPrice = cartProduct.totalPrice
                mReqAddOrderVO.list = orderList
                listOrder.add(mReqAddOrderVO)
            }
        }
        val mReqAddOrderListVO = ReqAddOrderListVO().apply {
            orders = listOrder
            // The order price is taken from the total text on screen, which is the sum of the
            // ticked items' totalAmount, not from the totalPrice values in vos.
            price = viewBinding.totalPriceTxt.text.toString()
            userInfoVO = userinfo
            // The cart ids travel with the request alongside the order entries.
            this.ids = ids
        }

        // Hands the assembled request to the confirm-order page as a serializable extra under
        // "OrderInfo".
        ARouterUtils.onARouterSerializable("/home/ConfrimOrderActivity", "OrderInfo", mReqAddOrderListVO)
    }

    override fun onShoppingCartProductsFail() {

    }

    /**
     * Opens the dialog filled with the fetched user info.
     */
    override fun onGetUserDelegateInfoSuc(vo: UserInfoVO, ids: ArrayList<String>) {
        showUserInfoDialog(vo, ids)
    }

    override fun onGetUserDelegateInfoFail(ids: ArrayList<String>) {
        // A failed fetch still opens the dialog, only empty, so the user can type the details in.
        showUserInfoDialog(null, ids)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Called by the refresh layout, including after each autoRefresh.
        mPresenter?.getShoppingCartList()
    }

    /**
     * On submit, the chosen cart ids go to the presenter together with the user info entered in
     * the dialog, and the dialog is then closed.
     */
    fun showUserInfoDialog(mUserInfoVO: UserInfoVO?, ids: ArrayList<String>) {
        val userInfoDialog = UserInfoDialog(requireActivity())
        userInfoDialog.setUserInfo(mUserInfoVO).setListener(object : UserInfoDialogSubmitListener {
            override fun onSubmitListener(vo: UserInfoVO) {
                mPresenter.getProductCartDetail(ids, vo)
                userInfoDialog.dismiss()
            }
        }).show()
    }
}
