/*
 * Edits a type-2 invoice in which all six fields are required, and returns it through LiveEventBus
 * the same way PlainInvoiceFragment does. getInstance stores a possibly null InvoiceReqVO in the
 * arguments, and mInvoiceVO reads it back. initData copies it into the six text fields only when
 * its invoiceType is 2. Submit checks the fields in order and builds a new InvoiceReqVO with
 * invoiceType 2. It adds the host activity's list position and order state, posts the result under
 * the key "InvoiceReqVO" and closes the activity.
 */
package com.hk.torrilix.fragment.invoice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.hk.torrilix.activity.invoice.EditInvoiceInfoActivity
import com.hk.torrilix.databinding.FragmentSpecialVatInvoiceBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obmebex.base.base.fragment.BasePFragment
import com.obmebex.base.utils.UtilString
import com.lorderio.io.InvoiceReqVO

/**
 *
 * description	：专用发票
 */
class SpecialVatInvoiceFragment
    : BasePFragment<EditInvoicePresenter, FragmentSpecialVatInvoiceBinding>(),
    IEditInvoiceConstract.IView {

    companion object {
        val TITLETXT = "TITLETXT"

        /**
         * The nullable parameter lets the caller open the form with no stored invoice; the key
         * TITLETXT must match the one mInvoiceVO reads.
         */
        fun getInstance(title: InvoiceReqVO?): SpecialVatInvoiceFragment {
            val discoverFragment = SpecialVatInvoiceFragment()
            val bundle = Bundle()
            bundle.putSerializable(TITLETXT, title)
            discoverFragment.arguments = bundle
            return discoverFragment
        }
    }

    // Read lazily on first use; a null invoice from getInstance becomes an empty InvoiceReqVO, as
    // EditInvoiceInfoActivity does when nothing is stored.
    val mInvoiceVO by lazy { arguments?.getSerializable(TITLETXT) as InvoiceReqVO? ?: InvoiceReqVO() }

    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSpecialVatInvoiceBinding {
        return FragmentSpecialVatInvoiceBinding.inflate(inflater)
    }

    override fun getPresenter(): EditInvoicePresenter {
        return EditInvoicePresenter(this)
    }

    override fun initView() {

    }

    override fun initData() {
        // A stored invoice of any other type, including the empty default object, leaves all six
        // fields blank; a null or empty value is shown as an empty string.
        if (mInvoiceVO.invoiceType == 2){
            viewBinding.fpttEditTextSpecialVatInvoice.setText(if (UtilString.isNotEmpty(mInvoiceVO.title)) mInvoiceVO.title else "")
            viewBinding.dwshEditTextSpecialVatInvoice.setText(if (UtilString.isNotEmpty(mInvoiceVO.unitTaxNum)) mInvoiceVO.unitTaxNum else "")
            viewBinding.zcdzEditTextSpecialVatInvoice.setText(if (UtilString.isNotEmpty(mInvoiceVO.registerAddress)) mInvoiceVO.registerAddress else "")
            viewBinding.zcdhEditTextSpecialVatInvoice.setText(if (UtilString.isNotEmpty(mInvoiceVO.registerPhone)) mInvoiceVO.registerPhone else "")
            viewBinding.khyhEditTextSpecialVatInvoice.setText(if (UtilString.isNotEmpty(mInvoiceVO.accountBank)) mInvoiceVO.accountBank else "")
            viewBinding.yhzhEditTextSpecialVatInvoice.setText(if (UtilString.isNotEmpty(mInvoiceVO.bankNum)) mInvoiceVO.bankNum else "")
        }
    }

    override fun initEvent() {
        viewBinding.submitBtnSpecialVatInvoice.setOnClickListener {
            val invoiceReqVO = InvoiceReqVO()

            // Each field is checked in screen order, and the first blank one stops the submit with
            // the same message, so nothing is posted until all six are filled. For example, a
            // filled title and tax number with an empty address stops at the address check.
            val ftrx = viewBinding.fpttEditTextSpecialVatInvoice.text.toString()
            if (UtilString.isBlank(ftrx)){
                showMessage("您还有必填项未填写,请您完善信息")
                return@setOnClickListener
            }
            invoiceReqVO.invoiceType = 2
            invoiceReqVO.title = ftrx

            val dwsh = viewBinding.dwshEditTextSpecialVatInvoice.text.toString()
            if (UtilString.isBlank(dwsh)){
                showMessage("您还有必填项未填写,请您完善信息")
                return@setOnClickListener
            }
            invoiceReqVO.unitTaxNum = dwsh

            val zcdz = viewBinding.zcdzEditTextSpecialVatInvoice.text.toString()
            if (UtilString.isBlank(zcdz)){
                showMessage("您还有必填项未填写,请您完善信息")
                return@setOnClickListener
            }
            invoiceReqVO.registerAddress = zcdz

            val zcdh = viewBinding.zcdhEditTextSpecialVatInvoice.text.toString()
            if (UtilString.isBlank(zcdh)){
                showMessage("您还有必填项未填写,请您完善信息")
                return@setOnClickListener
            }
            invoiceReqVO.registerPhone = zcdh

            val khyh = viewBinding.khyhEditTextSpecialVatInvoice.text.toString()
            if (UtilString.isBlank(khyh)){
                showMessage("您还有必填项未填写,请您完善信息")
                return@setOnClickListener
            }
            invoiceReqVO.accountBank = khyh

            val yhzh = viewBinding.yhzhEditTextSpecialVatInvoice.text.toString()
            if (UtilString.isBlank(yhzh)){
                showMessage("您还有必填项未填写,请您完善信息")
                return@setOnClickListener
            }
            invoiceReqVO.bankNum = yhzh

            // A detached fragment has no activity, so the submit is skipped without a message.
            // Otherwise the host's position and order state are added, and closeOpration runs only
            // after the post.
            val mActivity = activity
            if (mActivity != null) {
                invoiceReqVO.position = (mActivity as EditInvoiceInfoActivity).getListPosition()
                invoiceReqVO.orderState = mActivity.getOrderSate()
                LiveEventBus.get<InvoiceReqVO>("InvoiceReqVO").post(invoiceReqVO)
                mActivity.closeOpration()
            }
        }
    }

}
