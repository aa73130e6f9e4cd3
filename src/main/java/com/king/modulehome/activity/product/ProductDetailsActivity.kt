/*
 * Shows one product's details and lets the user set up one or more test samples, each a
 * ProductFragment page in a tabbed ViewPager. From there the user can add the samples to the
 * shopping cart, update an existing cart entry, or go on to order confirmation. initData reads the
 * product id and an optional cart entry that switches the screen into edit mode, then asks
 * ProductDetailsPresenter for the detail; onGetProductDetailSuc builds the first pages from it.
 * The tab titles in list and the pages in fragments are shared with the pager adapter and the tab
 * navigator, so every add or delete changes both lists at the same index and notifies both. Any
 * post to the "PriceObserver" bus key recomputes the total from all pages, and presenter callbacks
 * drive the cart check, the cart save and the user-info dialog.
 */
package com.king.modulehome.activity.product

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.king.glide.EasyGlide
import com.king.modulehome.R
import com.king.modulehome.activity.confrimorder.ConfrimOrderActivity
import com.king.modulehome.databinding.ActivityProductDetailsBinding
import com.king.modulehome.fragment.product.ProductFragment
import com.orhanobut.logger.Logger
import com.obmebex.base.application.BaseApplication
import com.obmebex.base.base.activity.BasePActivity
import com.obmebex.base.dialog.UserInfoDialog
import com.obmebex.base.dialog.UserInfoDialogSubmitListener
import com.obmebex.base.dialog.ViewPromptDialog
import com.obmebex.base.utils.UtilList
import com.obmebex.base.utils.UtilString
import com.lorderio.io.AddShoppingVO
import com.lorderio.io.MethodVO
import com.lorderio.io.NormVO
import com.lorderio.io.ProductIdVO
import com.lorderio.io.ProductVO
import com.lorderio.io.ReqAddOrderListVO
import com.lorderio.io.ReqAddOrderVO
import com.lorderio.io.ReqProductVO
import com.lorderio.io.ShoppingCartAddVO
import com.lorderio.io.ShoppingCartProductVO
import com.lorderio.io.UserInfoVO
import com.yeti.magicindicator.ViewPagerHelper
import com.yeti.magicindicator.buildins.commonnavigator.CommonNavigator
import com.yeti.magicindicator.buildins.commonnavigator.HXLinePagerIndicator
import com.yeti.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.yeti.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import com.yeti.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import com.yeti.magicindicator.buildins.commonnavigator.titles.ScaleTransitionPagerTitleView
import java.math.BigDecimal
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * Acts as the view side of IProductDetailsConstract; the presenter created in setPresenter answers
 * each request through the on...Suc and on...Fail callbacks below.
 */
class ProductDetailsActivity :
    BasePActivity<ProductDetailsPresenter, ActivityProductDetailsBinding>(),
    IProductDetailsConstract.IView {

    /**
     * Tab titles, one per sample page; it must stay the same length and order as fragments, since
     * the navigator counts tabs from it and the adapter receives both lists.
     */
    val list: ArrayList<String> by lazy { arrayListOf() }

    /**
     * Returns the live list, not a copy, so callers see and can affect the pages the adapter
     * shows.
     */
    fun getFragmentList() = fragments

    fun getFragmentCounts() = fragments.size
    /**
     * Pages for the samples; every entry is cast to ProductFragment wherever it is read, so only
     * ProductFragment instances may be added.
     */
    private val fragments: ArrayList<Fragment> by lazy { arrayListOf() }
    /**
     * Built on first access with the same two list objects, so notifyDataSetChanged after changing
     * the lists is enough to refresh the pager.
     */
    val adapter: ProductMothedAdapter by lazy {
        ProductMothedAdapter(
            supportFragmentManager, fragments, list
        )
    }
    /**
     * Set from the incoming ProductIdVO in initData; a blank value closes the screen before any
     * request is made.
     */
    private var productId: String = ""
    /**
     * Null until onGetProductDetailSuc runs; adding a sample and reporting the collect state both
     * depend on it.
     */
    var mProduct: ProductVO? = null
    var mProductIdVO: ProductIdVO? = null
    /**
     * Non-null only when the screen was opened with a cart entry, which puts it in edit mode:
     * samples are rebuilt from the entry and the save request carries the entry id.
     */
    var shoppingCartProduct: ShoppingCartProductVO? = null
    override fun setViewBinding(): ActivityProductDetailsBinding {
        return ActivityProductDetailsBinding.inflate(layoutInflater)
    }

    override fun setPresenter(): ProductDetailsPresenter {
        return ProductDetailsPresenter(this)
    }

    /**
     * Wires the pager, the tab navigator and the price observer; the confirm button starts
     * disabled until a non-zero total is computed.
     */
    override fun initView() {
        viewBinding.mViewPager.adapter = adapter
        viewBinding.toConfrimActivity.alpha = 0.5f
        viewBinding.toConfrimActivity.isEnabled = false
        commonNavigator.setAdjustMode(false)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return list.size
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView? {
                val simplePagerTitleView = ScaleTransitionPagerTitleView(context)
                // The navigator always passes a context here, so the non-null assertion is relied
                // upon rather than checked.
                simplePagerTitleView.setNormalColor(context!!.resources.getColor(R.color.color_999999))
                simplePagerTitleView.setSelectedColor(context.resources.getColor(R.color.color_1887e5))
                simplePagerTitleView.setNormalSize(AutoSizeUtils.sp2px(simplePagerTitleView.context, 14f))
                simplePagerTitleView.setSelectedSize(AutoSizeUtils.sp2px(simplePagerTitleView.context, 14f))
                simplePagerTitleView.text = list[index]
                // Tapping a tab moves the pager to that page, and ViewPagerHelper.bind keeps the
                // indicator in step when the pager is swiped.
                simplePagerTitleView.setOnClickListener { viewBinding.mViewPager.currentItem = index }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context?): IPagerIndicator? {
                val indicator = HXLinePagerIndicator(context)
                indicator.lineHeight = AutoSizeUtils.dp2px(context, 3f).toFloat()
                indicator.roundRadius = AutoSizeUtils.dp2px(context, 1.5f).toFloat()
                indicator.mode = HXLinePagerIndicator.MODE_WRAP_CONTENT
                return indicator
            }
        }
        viewBinding.magicIndicator.navigator = commonNavigator
        ViewPagerHelper.bind(viewBinding.magicIndicator, viewBinding.mViewPager)
        // The posted string is ignored; a post only triggers a full recount, so every change that
        // affects the total must post to this key.
        val priceLiveData = LiveEventBus.get<String>("PriceObserver")
        priceLiveData.observe(this) { strings ->
            var orderBigDecimal = BigDecimal("0")
            // Sums the price of each selected method across every sample page. For example, two
            // samples with selected prices 30 and 20.5 give 50.5.
            for (fragment in fragments) {
                val order: ReqProductVO = (fragment as ProductFragment).onSubmit()
                Logger.e("PriceObserver $order")

                val normList: List<NormVO> = order.normList
                if (UtilList.isNotEmpty(normList)) {
                    for (normVO in normList) {
                        for (methodVO in normVO.methodVOList) {
                            // A null selection flag counts as not selected.
                            methodVO.isSelector?.let {
                                if (it) {
                                    orderBigDecimal = orderBigDecimal.add(BigDecimal(methodVO.price))
                                }
                            }

                        }
                    }
                }
            }

            viewBinding.priceText.setText(UtilString.subZeroAndDot(orderBigDecimal.toString()))

            val zero = BigDecimal("0")
            // compareTo is used so a zero with any scale, such as 0.00, also disables the button,
            // which BigDecimal.equals would not do.
            if (orderBigDecimal.compareTo(zero) == 0) {
                viewBinding.toConfrimActivity.alpha = 0.5f
                viewBinding.toConfrimActivity.isEnabled = false
            } else {
                viewBinding.toConfrimActivity.alpha = 1.0f
                viewBinding.toConfrimActivity.isEnabled = true
            }
        }
        // One sample exists at the start, so the minus control starts unselected; the count
        // watcher in initEvent updates it after that.
        viewBinding.countMinusBtn.isSelected = false
    }

    /**
     * Decides between add mode and edit mode, then requests the product detail; its result arrives
     * in onGetProductDetailSuc.
     */
    override fun initData() {
        // The extra key is the route string; without a ProductIdVO there is nothing to show, so
        // the screen closes.
        mProductIdVO = intent.getParcelableExtra<ProductIdVO>("/home/ProductDetailsActivity")
        if (mProductIdVO == null) {
            closeOpration()
            return
        }
        // Only a ShoppingCartProductVO enables edit mode, which shows just the update button; any
        // other value, or none, shows the confirm and add buttons.
        val mShoppingCartProduct = intent.getSerializableExtra("ShoppingCartSerializable")
        if (mShoppingCartProduct != null) {
            if (mShoppingCartProduct is ShoppingCartProductVO) {
                shoppingCartProduct = mShoppingCartProduct

                viewBinding.toConfrimActivity.visibility = View.GONE
                viewBinding.addToShoppingCart.visibility = View.GONE
                viewBinding.toUpDateShoppingCart.visibility = View.VISIBLE
            } else {
                viewBinding.toConfrimActivity.visibility = View.VISIBLE
                viewBinding.addToShoppingCart.visibility = View.VISIBLE
                viewBinding.toUpDateShoppingCart.visibility = View.GONE
            }
        } else {
            viewBinding.toConfrimActivity.visibility = View.VISIBLE
            viewBinding.addToShoppingCart.visibility = View.VISIBLE
            viewBinding.toUpDateShoppingCart.visibility = View.GONE
        }

        shoppingCartProduct?.let {
            Logger.e("shoppingCartProduct = $it")
        }
        // The non-null assertion holds because the null case returned above.
        productId = mProductIdVO!!.id
        if (UtilString.isBlank(productId)) {
            closeOpration()
            return
        }
        viewBinding.mTopBarLayout.setTitle("详情页")
        // The page lists stay empty until this request succeeds.
        mPresenter.getProductDetail(productId)

        viewBinding.toConfrimActivity.setOnClickListener {

            for (fragment in fragments) {
                val product: ReqProductVO = (fragment as ProductFragment).onSubmit()
                if (product.isEmpty) {
                    showMessage("完善样品检测信息")
                    return@setOnClickListener
                }
            }

        }
    }

    /**
     * Removes the last sample: the count text goes down by one, the last title and page are
     * dropped, and the pager moves to the new last page. The minus button calls this only while
     * more than one sample exists.
     */
    fun deleteSimple() {
        // 要删除的序列号
        var simpleCount = Integer.parseInt(viewBinding.productCountTxt.text.toString())
        simpleCount--

        viewBinding.productCountTxt.setText(simpleCount.toString())

        // Titles and pages share one index, so the same lastIndex is removed from both lists.
        val lastIndex = list.lastIndex
        Logger.e("lastIndex = $lastIndex")
        list.removeAt(lastIndex)

        val fragmentLast = fragments[lastIndex]

        val ft = supportFragmentManager.beginTransaction()

        //删除item
        fragments.removeAt(lastIndex)
        adapter.notifyDataSetChanged()
        commonNavigator.adapter.notifyDataSetChanged()
        // For example, with three samples lastIndex is 2, so the pager moves to page 1, which is
        // the last page left.
        viewBinding.mViewPager.currentItem = lastIndex - 1
        ViewPagerHelper.bind(viewBinding.magicIndicator, viewBinding.mViewPager)

        ft.remove(fragmentLast) //删除item之后需要切换刷新数据的话，必须在commit之前把fragment remove掉
        ft.commit()
        // Runs the fragment removal at once instead of later on the main thread.
        supportFragmentManager.executePendingTransactions()
        // Recounts the total so the removed sample's prices drop out.
        LiveEventBus.get<String>("PriceObserver").post("1")
    }

    /**
     * Reports the product's current collect state on the "COLLECTOR" bus before closing. If no
     * ProductIdVO was received, it posts an empty ProductIdVO instead.
     */
    override fun onBackPressed() {

        val mCollectReq = mProductIdVO

        val collector = LiveEventBus.get<ProductIdVO>("COLLECTOR")
        if (mCollectReq != null) {
            // The collect flag is copied only when the detail has loaded; otherwise the
            // ProductIdVO keeps the value it arrived with.
            mProduct?.let { mCollectReq.setCollect(it.isCollected) }
        }
        collector.post(mCollectReq ?: ProductIdVO())
        closeOpration()
    }

    /**
     * Sets the click handlers. Add, confirm and update all refuse to act while any sample page
     * reports isEmpty, and each shows the same prompt dialog.
     */
    override fun initEvent() {

        viewBinding.countAddBtn.setOnClickListener {

            for (fragment in fragments) {
                val product: ReqProductVO = (fragment as ProductFragment).onSubmit()
                if (product.isEmpty) {
                    showAddEmptyDialog()
                    return@setOnClickListener
                }
            }

            // A new sample is built from the loaded product, so nothing happens before the detail
            // has loaded or after it failed.
            val product = mProduct ?: return@setOnClickListener

            // For example, a count of 2 becomes 3, the new tab gets the number 3 in its title, and
            // the new page receives index 2.
            var simpleCount = Integer.parseInt(viewBinding.productCountTxt.text.toString())

            simpleCount++
            viewBinding.productCountTxt.setText(simpleCount.toString())

            list.add("样品$simpleCount")

            //改规格价格
            val normList: ArrayList<NormVO> = arrayListOf()
            // Builds fresh NormVO and MethodVO objects with the loaded product's values, so each
            // sample page gets its own objects rather than sharing mProduct's lists.
            for (normVO in product.normList) {
                val normBoo = NormVO()
                normBoo.setId(normVO.id)
                normBoo.setProductId(normVO.productId)
                normBoo.setTestNormName(normVO.testNormName)
                normBoo.setNormId(normVO.normId)
                normBoo.setNormName(normVO.normName)
                normBoo.setSelector(normVO.isSelector)
                val methodList: ArrayList<MethodVO> = arrayListOf()
                for (vos in normVO.methodVOList) {

                    val vo = MethodVO()
                    vo.setId(vos.id)
                    vo.setProductId(vos.productId)
                    vo.setTestNormId(vos.testNormId)
                    vo.setMethodId(vos.methodId)
                    vo.setTestMethod(vos.testMethod)
                    vo.setMethodName(vos.methodName)
                    vo.setMethodPrice(vos.methodPrice)
                    vo.setPrice(vos.price)
                    vo.setSelector(vos.isSelector)
                    methodList.add(vo)
                }
                normBoo.setMethodVOList(methodList)
                normList.add(normBoo)
            }
            val productVo = ProductVO()
            productVo.setNormList(normList)

            val mProductFragment = ProductFragment.getInstance(productVo, simpleCount - 1)
            fragments.add(mProductFragment)
            adapter.notifyDataSetChanged()
            commonNavigator.adapter.notifyDataSetChanged()

            val last: Int = list.lastIndex
            // Moves to the newly added last page; the indicator is bound again after the list
            // change.
            viewBinding.mViewPager.setCurrentItem(last)
            ViewPagerHelper.bind(
                viewBinding.magicIndicator,
                viewBinding.mViewPager
            )
        }

        viewBinding.productCountTxt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {

                // The minus control looks active whenever the count is anything other than "1".
                viewBinding.countMinusBtn.isSelected =
                    viewBinding.productCountTxt.text.toString() != "1"
            }
        })

        viewBinding.countMinusBtn.setOnClickListener {
            // At least one sample always remains. A page that already has entered data needs
            // confirmation before it is deleted; an empty page is deleted straight away.
            if (list.size > 1) {
                val lastIndex = list.lastIndex
                Logger.e("lastIndex = $lastIndex")

                val fragmentLast = fragments[lastIndex]
                val order: ReqProductVO = (fragmentLast as ProductFragment).onSubmit()

                if (!order.isEmpty) {
                    showDeleteDialog()
                } else {
                    deleteSimple()
                }
            }
        }

        viewBinding.addToShoppingCart.setOnClickListener {

            val name = viewBinding.editProductNameText.text.toString()
            // The sample name is required, and its hint text doubles as the error message.
            if (UtilString.isBlank(name)) {
                showMessage(viewBinding.editProductNameText.hint.toString())
                return@setOnClickListener
            }

            for (fragment in fragments) {
                val product: ReqProductVO = (fragment as ProductFragment).onSubmit()
                if (product.isEmpty) {
                    showAddEmptyDialog()
                    return@setOnClickListener
                }
            }

            // Type 1 means add. The answer arrives in onProductExistsInCartSuc, which may ask
            // before adding a duplicate.
            mPresenter.getProductExistsInCart(productId, 1)
        }

        // The top bar's back action does the same collect-state post and close as onBackPressed.
        viewBinding.mTopBarLayout.setListener {
            val mCollectReq = mProductIdVO

            val collector = LiveEventBus.get<ProductIdVO>("COLLECTOR")
            if (mCollectReq != null) {
                mProduct?.let { mCollectReq.setCollect(it.isCollected) }
            }
            collector.post(mCollectReq ?: ProductIdVO())
            closeOpration()
        }
        viewBinding.editProductNameText.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                hideSoftKeyboard(viewBinding.editProductNameText)
                // Only an Enter key-down event is reported as consumed; other editor actions only
                // hide the keyboard and are passed on.
                return event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN
            }
        })

        // After validation, fetches the delegate's user info; success and failure both open the
        // user-info dialog, so ordering can go on either way.
        viewBinding.toConfrimActivity.setOnClickListener {
            val name = viewBinding.editProductNameText.text.toString()
            if (UtilString.isBlank(name)) {
                showMessage(viewBinding.editProductNameText.hint.toString())
                return@setOnClickListener
            }

            for (fragment in fragments) {
                val product: ReqProductVO = (fragment as ProductFragment).onSubmit()
                if (product.isEmpty) {
                    showAddEmptyDialog()
                    return@setOnClickListener
                }
            }

            mPresenter.getuserDelegateInfo()
        }

        viewBinding.toUpDateShoppingCart.setOnClickListener {
            val name = viewBinding.editProductNameText.text.toString()
            if (UtilString.isBlank(name)) {
                showMessage(viewBinding.editProductNameText.hint.toString())
                return@setOnClickListener
            }
            for (fragment in fragments) {
                val product: ReqProductVO = (fragment as ProductFragment).onSubmit()
                if (product.isEmpty) {
                    showAddEmptyDialog()
                    return@setOnClickListener
                }
            }

            // Update skips the in-cart check and goes straight to saving with type 2.
            onProductExistsInCartSuc(false, 2)
        }
    }

    /**
     * Uses the field's window token, so it works whichever view has focus, as long as the field is
     * attached.
     */
    fun hideSoftKeyboard(editText: EditText) {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(editText.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }


    /**
     * 提示  规格的添加
     */
    private fun showAddEmptyDialog() {
        // Only shown by validation failures; its single button just closes it.
        ViewPromptDialog.BaseDialogBuilder(context, R.layout.dialog_alert)
            .addBaseDialogLifecycleObserver(this)
            .setTextView(R.id.dialogTitle, "提示")
            .setTextView(R.id.dialogMessage, "该样品还没有进行\n" + "样品名称填写/编号填写/检测项目\n" + "请您完善样品检测信息")
            .setCanceledOnTouchOutside(true)
            .setViewListener(R.id.dialogConfirmBtn, object : ViewPromptDialog.ActionListener {
                override fun onClick(dialog: ViewPromptDialog?, rIds: Int, view: View?) {
                    dialog?.dismiss()
                }
            })
            .create()
            .showDialog()
    }

    /**
     * 提示  规格的删除
     */
    private fun showDeleteDialog() {

        // The message numbers the sample from one, so with three samples it names sample 3, the
        // one that would be removed.
        val lastPosition = list.lastIndex

        ViewPromptDialog.BaseDialogBuilder(context, R.layout.dialog_confirm)
            .addBaseDialogLifecycleObserver(this)
            .setTextView(R.id.dialogTitle, "提示")
            .setTextView(R.id.dialogMessage, "您的样品" + (lastPosition + 1) + "已经完善好了检测信息\n确定要删除吗？")
            .setCanceledOnTouchOutside(true)
            .setViewListener(R.id.dialogCanaleBtn, object : ViewPromptDialog.ActionListener {
                override fun onClick(dialog: ViewPromptDialog?, rIds: Int, view: View?) {
                    dialog?.dismiss()
                }
            })
            .setViewListener(R.id.dialogConfirmBtn, object : ViewPromptDialog.ActionListener {
                override fun onClick(dialog: ViewPromptDialog?, rIds: Int, view: View?) {
                    // Deletion happens only on confirm; cancelling or touching outside leaves
                    // every sample as it was.
                    deleteSimple()
                    dialog?.dismiss()
                }
            })
            .create()
            .showDialog()
    }

    /**
     * Stores the product and fills the header. Add mode gets one sample page; edit mode gets one
     * page for each sample in the cart entry. Page indexes start at 0, matching the tab numbers
     * that start at 1.
     */
    override fun onGetProductDetailSuc(vo: ProductVO) {
        mProduct = vo

        EasyGlide.loadImage(this, vo.imgUrl, viewBinding.productImg)
        viewBinding.productName.setText("${vo.name}")
        viewBinding.productAlias.setText("${vo.alias}")

        // Add mode: one copied sample page with index 0 and the first tab title.
        if (this.shoppingCartProduct == null) {
            list.add("样品1")
            //改规格价格
            val normList: ArrayList<NormVO> = arrayListOf()
            for (normVO in vo.normList) {
                val normBoo = NormVO()
                normBoo.setId(normVO.id)
                normBoo.setProductId(normVO.productId)
                normBoo.setTestNormName(normVO.testNormName)
                normBoo.setNormId(normVO.normId)
                normBoo.setNormName(normVO.normName)
                normBoo.setSelector(normVO.isSelector)
                val methodList: ArrayList<MethodVO> = arrayListOf()
                for (vos in normVO.methodVOList) {

                    val vo = MethodVO()
                    vo.setId(vos.id)
                    vo.setProductId(vos.productId)
                    vo.setTestNormId(vos.testNormId)
                    vo.setMethodId(vos.methodId)
                    vo.setTestMethod(vos.testMethod)
                    vo.setMethodName(vos.methodName)
                    vo.setMethodPrice(vos.methodPrice)
                    vo.setPrice(vos.price)
                    vo.setSelector(vos.isSelector)
                    methodList.add(vo)
                }
                normBoo.setMethodVOList(methodList)
                normList.add(normBoo)
            }
            val productVo = ProductVO()
            productVo.setNormList(normList)
            val mProductFragment = ProductFragment.getInstance(productVo, 0)
            fragments.add(mProductFragment)
        } else {
            viewBinding.editProductNameText.setText("${shoppingCartProduct!!.sampleName}")
            // The price shown is the cart entry's saved total until a "PriceObserver" post
            // recomputes it from the pages.
            viewBinding.priceText.setText(UtilString.subZeroAndDot(shoppingCartProduct!!.totalPrice))
            // Each cart sample gets its own copy of the product's norms plus the saved sample
            // passed to the fragment, so the page can show what was entered before.
            for ((index, sample) in shoppingCartProduct!!.sampleList.withIndex()) {
                list.add("样品${index + 1}")
                //改规格价格
                val normList: ArrayList<NormVO> = arrayListOf()
                for (normVO in vo.normList) {
                    val normBoo = NormVO()
                    normBoo.setId(normVO.id)
                    normBoo.setProductId(normVO.productId)
                    normBoo.setTestNormName(normVO.testNormName)
                    normBoo.setNormId(normVO.normId)
                    normBoo.setNormName(normVO.normName)
                    normBoo.setSelector(normVO.isSelector)
                    val methodList: ArrayList<MethodVO> = arrayListOf()
                    for (vos in normVO.methodVOList) {
                        val vo = MethodVO()
                        vo.setId(vos.id)
                        vo.setProductId(vos.productId)
                        vo.setTestNormId(vos.testNormId)
                        vo.setMethodId(vos.methodId)
                        vo.setTestMethod(vos.testMethod)
                        vo.setMethodName(vos.methodName)
                        vo.setMethodPrice(vos.methodPrice)
                        vo.setPrice(vos.price)
                        vo.setSelector(vos.isSelector)
                        methodList.add(vo)
                    }
                    normBoo.setMethodVOList(methodList)
                    normList.add(normBoo)
                }
                val productVo = ProductVO()
                productVo.setNormList(normList)
                val mProductFragment = ProductFragment.getInstance(productVo, index, sample)
                fragments.add(mProductFragment)
            }

            // Keeps the count text equal to the number of rebuilt samples, which the plus and
            // minus buttons parse.
            viewBinding.productCountTxt.setText(shoppingCartProduct!!.sampleList.size.toString())
        }

        adapter.notifyDataSetChanged()
        commonNavigator.adapter.notifyDataSetChanged()

        // Keeps as many neighbouring pages as there are samples, so pages are not destroyed when
        // swiped away.
        viewBinding.mViewPager.offscreenPageLimit = fragments.size
        // Opens on the last sample page.
        viewBinding.mViewPager.currentItem = fragments.lastIndex
    }

    /**
     * Nothing is done on failure; the page lists stay empty and the header stays unfilled.
     */
    override fun onGetProductDetailFail() {}

    override fun onGetUserDelegateInfoSuc(vo: UserInfoVO) {
        showUserInfoDialog(vo)
    }

    /**
     * Opens the dialog with no prefilled user info so the user can type it in.
     */
    override fun onGetUserDelegateInfoFail() {

        showUserInfoDialog(null)

    }

    /**
     * exists true means the product is already in the cart, so the user must confirm first. false
     * goes straight to the add.
     */
    override fun onProductExistsInCartSuc(exists: Boolean, type: Int) {
        if (exists) {
            showRepeatDialog(type)
            return
        }
        addToShopping(type)
    }

    //type 1 加入到购物车
    //type 2 修改购物车
    private fun showRepeatDialog(type: Int) {

        // Confirm goes on with the same type; cancel or touching outside drops the save.
        ViewPromptDialog.BaseDialogBuilder(context, R.layout.dialog_confirm)
            .addBaseDialogLifecycleObserver(this)
            .setTextView(R.id.dialogTitle, "提示")
            .setTextView(R.id.dialogMessage, "购物车已经有该样品了，添加后将\n会更新最新填写的样品，检测指\n标和方法，您确定要添加吗？")
            .setCanceledOnTouchOutside(true)
            .setViewListener(R.id.dialogConfirmBtn) { dialog, rIds, view ->
                addToShopping(type)
                // The dialog is dismissed after addToShopping, which only builds the request and
                // hands it to the presenter.
                dialog.dismiss()
            }
            .setViewListener(R.id.dialogCanaleBtn) { dialog, rIds, view -> dialog.dismiss() }
            .create().showDialog()
    }

    /**
     * 加入购物车
     */
    //type 1 加入到购物车
    //type 2 修改购物车
    private fun addToShopping(type: Int) {

        // Checks the name again because onProductExistsInCartSuc can be called directly. It then
        // builds one AddShoppingVO per sample page, in page order.
        val name = viewBinding.editProductNameText.text.toString()
        if (UtilString.isBlank(name)) {
            showMessage(viewBinding.editProductNameText.hint.toString())
            return
        }

        val mShoppingCartAddVO = ShoppingCartAddVO()
        mShoppingCartAddVO.setProductId(productId)
        mShoppingCartAddVO.setSampleName(name)
        val method: ArrayList<AddShoppingVO> = arrayListOf()
        for (fragment in fragments) {

            val product: ReqProductVO = (fragment as ProductFragment).onSubmit()
            val mAddShoppingVO = AddShoppingVO()
            val methodIds: ArrayList<String> = arrayListOf()
            // Each entry carries the fragment's sample name and the ids of every method in the
            // norm list that fragment returns.
            mAddShoppingVO.setSampleNum(product.sampleName)

            for (normVO in product.normList) {
                for (methodVO in normVO.methodVOList) {
                    methodIds.add("${methodVO.id}")
                }
            }
            mAddShoppingVO.setMethodIds(methodIds)
            method.add(mAddShoppingVO)
        }

        mShoppingCartAddVO.setMethodList(method)

        // In edit mode the cart entry's id is set, so the save refers to that entry; in add mode
        // no id is set.
        shoppingCartProduct?.let {
            mShoppingCartAddVO.setId(it.id)
        }
        // Type 1 or 2 is passed through and comes back in OnProductAddShoppingCartSuc.
        mPresenter.postProductAddShoppingCart(mShoppingCartAddVO, type)
    }

    override fun onProductExistsInCartFail() {}

    /**
     * Shows a message chosen by type, notifies cart listeners, then returns to the main screen
     * through the application.
     */
    override fun OnProductAddShoppingCartSuc(vo: Any?, type: Int) {

        showMessage(if (type == 1) "已添加至购物车" else "修改成功")
        // "addToShoppingCart" is posted for both add and update, and "addToShoppingCart1" only for
        // a new add.
        LiveEventBus.get<String>("addToShoppingCart").post("1")
        if (type == 1) {
            LiveEventBus.get<String>("addToShoppingCart1").post("1")
        }
        (application as BaseApplication).finishToMain()

    }


    /**
     * Nothing is done on failure, so the screen stays open with its input intact.
     */
    override fun OnProductAddShoppingCartFail() {

    }

    /**
     * On submit, every sample page's current ReqProductVO is wrapped into one order together with
     * the product name, the shown price and the loaded product, and the result is sent to
     * ConfrimOrderActivity.
     */
    fun showUserInfoDialog(mUserInfoVO: UserInfoVO?) {

        val userInfoDialog = UserInfoDialog(this)
        userInfoDialog.setUserInfo(mUserInfoVO).setListener(object : UserInfoDialogSubmitListener {

            override fun onSubmitListener(vo: UserInfoVO) {

                // Pages are read at submit time, so edits made while the dialog is open are
                // included.
                val reqlist: ArrayList<ReqProductVO> = ArrayList(fragments.size)
                for (fragment in fragments) {
                    val order: ReqProductVO = (fragment as ProductFragment).onSubmit()
                    reqlist.add(order)
                }

                //跳转
                val mIntent = Intent(this@ProductDetailsActivity, ConfrimOrderActivity::class.java)
                val listOrder: ArrayList<ReqAddOrderVO> = arrayListOf()
                val orderVO = ReqAddOrderVO()
                orderVO.setSimpleName(viewBinding.editProductNameText.text.toString())
                orderVO.setList(reqlist)
                // The price is the text on screen, so it is whatever the last recount or cart
                // total wrote there.
                orderVO.setOrderPrice(viewBinding.priceText.text.toString())
                orderVO.setVo(mProduct)
                listOrder.add(orderVO)
                val mReqAddOrderListVO = ReqAddOrderListVO()
                mReqAddOrderListVO.setOrders(listOrder)
                mReqAddOrderListVO.setPrice(viewBinding.priceText.text.toString())
                mReqAddOrderListVO.setUserInfoVO(vo)

                // It goes in as a Serializable extra, which must match how the next screen reads
                // "OrderInfo".
                mIntent.putExtra("OrderInfo", mReqAddOrderListVO)
                // The dialog is dismissed only after the next screen has been started.
                startActivity(mIntent)
                userInfoDialog.dismiss()

            }


        }).show()
    }

    /**
     * Created the first time initView uses it; the handlers that refresh it run only after that.
     */
    val commonNavigator: CommonNavigator by lazy { CommonNavigator(this) }
}
