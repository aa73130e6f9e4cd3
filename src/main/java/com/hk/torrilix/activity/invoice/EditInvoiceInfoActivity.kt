/*
 * Shows two invoice forms in a view pager, one plain and one special VAT, with two buttons that
 * act as tabs. setpage keeps the highlighted button in step with the selected page. A stored
 * InvoiceReqVO from UserConfig, or a new one when none is stored, is passed to both fragments. Its
 * invoice type picks the starting page. The intent extras "position" and "states" are exposed
 * through public getters.
 */
package com.hk.torrilix.activity.invoice

import androidx.fragment.app.Fragment
import com.hk.torrilix.R
import com.hk.torrilix.databinding.ActivityEditInvoiceBinding
import com.hk.torrilix.fragment.invoice.PlainInvoiceFragment
import com.hk.torrilix.fragment.invoice.SpecialVatInvoiceFragment
import com.obmebex.base.base.activity.BasePActivity
import com.obmebex.base.user.UserConfig
import com.obmebex.base.utils.UtilString
import com.obmebex.library.adapter.FragAdapter
import com.lorderio.io.InvoiceReqVO

class EditInvoiceInfoActivity : BasePActivity<EditInvoiceInfoPresenter, ActivityEditInvoiceBinding>(),
    IEditInvoiceInfoConstract.IView {
    /**
     * Filled in initView in pager order: index 0 is the plain form and index 1 is the special VAT
     * form. setpage's indices depend on this order.
     */
    private val fragments by lazy { ArrayList<Fragment>(2) }
    private val position by lazy { intent.getStringExtra("position") }
    /**
     * The key is "states", not "state"; a missing extra gives -1.
     */
    private val state by lazy { intent.getIntExtra("states", -1) }

    override fun setViewBinding(): ActivityEditInvoiceBinding {
        return ActivityEditInvoiceBinding.inflate(layoutInflater)
    }

    fun getOrderSate(): Int {
        return state
    }

    /**
     * Turns a missing or empty "position" extra into "", so callers never get null from this
     * getter.
     */
    fun getListPosition(): String? {
        return if (UtilString.isNotEmpty(position)) {
            position
        } else {
            ""
        }
    }

    override fun setPresenter(): EditInvoiceInfoPresenter {
        return EditInvoiceInfoPresenter(this)
    }

    override fun initView() {
        var invoiceReqVO: InvoiceReqVO? =
            UserConfig.getObj("InvoiceReqVO", InvoiceReqVO::class.java)
        // Without a stored object, both fragments start from a fresh InvoiceReqVO. Both fragments
        // receive the same reference.
        if (invoiceReqVO == null) {
            invoiceReqVO = InvoiceReqVO()
        }
        fragments.add(PlainInvoiceFragment.getInstance(invoiceReqVO))
        fragments.add(SpecialVatInvoiceFragment.getInstance(invoiceReqVO))
        val adapter = FragAdapter(supportFragmentManager, fragments)
        viewBinding.mViewPager.adapter = adapter
        // A limit of 2 keeps both form pages alive while the user switches between them.
        viewBinding.mViewPager.offscreenPageLimit = 2
        // Example: a stored type of 2 opens the special VAT page (index 1); any other value opens
        // the plain page (index 0).
        if(invoiceReqVO.getInvoiceType() == 2){
            setpage(1)
        }else{
            setpage(0)
        }
    }

    override fun initData() {
        viewBinding.mTopBarLayout.setTitle("申请开票")
    }

    /**
     * Selects page i and swaps the styles of the two buttons. The chosen one gets color_0671cb
     * text and the bordered background; the other gets color_333333 text on the f7f7f7 background.
     * Any i other than 0 is treated as page 1.
     */
    private fun setpage(i: Int) {
        viewBinding.mViewPager.setCurrentItem(i)
        if (0 == i) {
            viewBinding.plainInvoiceBtn.setTextColor(viewBinding.plainInvoiceBtn.resources.getColor(R.color.color_0671cb))
            viewBinding.plainInvoiceBtn.setBackgroundResource(R.drawable.radius3_bgwhite_border0671cb)
            viewBinding.specialVatInvoiceBtn.setTextColor(viewBinding.specialVatInvoiceBtn.resources.getColor(R.color.color_333333))
            viewBinding.specialVatInvoiceBtn.setBackgroundResource(R.drawable.radius3_bgf7f7f7)
        } else {
            viewBinding.specialVatInvoiceBtn.setTextColor(viewBinding.specialVatInvoiceBtn.resources.getColor(R.color.color_0671cb))
            viewBinding.specialVatInvoiceBtn.setBackgroundResource(R.drawable.radius3_bgwhite_border0671cb)
            viewBinding.plainInvoiceBtn.setTextColor(viewBinding.plainInvoiceBtn.resources.getColor(R.color.color_333333))
            viewBinding.plainInvoiceBtn.setBackgroundResource(R.drawable.radius3_bgf7f7f7)
        }
    }

    override fun initEvent() {
        viewBinding.mTopBarLayout.setListener {
            closeOpration()
        }
        // Tapping a button goes through setpage, so the page and the button highlight change
        // together.
        viewBinding.plainInvoiceBtn.setOnClickListener { setpage(0) }
        viewBinding.specialVatInvoiceBtn.setOnClickListener { setpage(1) }
    }
}
