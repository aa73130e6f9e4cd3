/*
 * Edits the fields of a type-1 invoice and hands the result back through LiveEventBus. getInstance
 * stores the starting InvoiceReqVO in the arguments, mInvoiceVO reads it back lazily, and initData
 * copies it into the form when its invoiceType is 1. The radio group decides whether qiyefpLayout
 * is shown and whether titleType is sent as 1 or 2. On submit a new InvoiceReqVO is built from the
 * form and given the host EditInvoiceInfoActivity's list position and order state. It is then
 * posted under the key "InvoiceReqVO", and the activity is asked to close.
 */
package com.hk.torrilix.fragment.invoice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.hk.torrilix.R
import com.hk.torrilix.activity.invoice.EditInvoiceInfoActivity
import com.hk.torrilix.databinding.FragmentPlainInvoiceBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obmebex.base.base.fragment.BasePFragment
import com.obmebex.base.utils.UtilString
import com.lorderio.io.InvoiceReqVO

/**
 *
 * description	：发票信息
 */
class PlainInvoiceFragment :
    BasePFragment<EditInvoicePresenter, FragmentPlainInvoiceBinding>(),
    IEditInvoiceConstract.IView {

    companion object {
        val TITLETXT = "TITLETXT"

        /**
         * Puts the invoice into the arguments Bundle under TITLETXT, which Android keeps when the
         * fragment is re-created; mInvoiceVO reads only that key.
         */
        fun getInstance(title: InvoiceReqVO): PlainInvoiceFragment {
            val discoverFragment = PlainInvoiceFragment()
            val bundle = Bundle()
            bundle.putSerializable(TITLETXT, title)
            discoverFragment.arguments = bundle
            return discoverFragment
        }
    }

    /**
     * The non-null cast means a missing argument or a null value throws on first access, so this
     * fragment must be created through getInstance with a non-null invoice.
     */
    val mInvoiceVO by lazy { arguments?.getSerializable(TITLETXT) as InvoiceReqVO }

    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPlainInvoiceBinding {
        return FragmentPlainInvoiceBinding.inflate(inflater)
    }

    override fun getPresenter(): EditInvoicePresenter {
        return EditInvoicePresenter(this)
    }

    override fun initView() {
        // Default state is mRadioBtnOne checked with the extra fields hidden; initData switches to
        // mRadioBtnMore only when the stored titleType is 2.
        viewBinding.mRadioGroup.check(R.id.mRadioBtnOne)
        viewBinding.qiyefpLayout.visibility = View.GONE
    }

    override fun initData() {
        // Prefills only a stored type-1 invoice; any other invoiceType leaves the form empty with
        // the defaults from initView. A null or empty value is shown as an empty string.
        if (mInvoiceVO.invoiceType == 1){
            viewBinding.fpttEditText.setText(if (UtilString.isNotEmpty(mInvoiceVO.title)) mInvoiceVO.title else "")
            if (mInvoiceVO.titleType == 2){
                viewBinding.qiyefpLayout.visibility = View.VISIBLE
                viewBinding.mRadioGroup.check(R.id.mRadioBtnMore)
                viewBinding.dwshEditText.setText(if (UtilString.isNotEmpty(mInvoiceVO.unitTaxNum)) mInvoiceVO.unitTaxNum else "")
                viewBinding.zcdzEditText.setText(if (UtilString.isNotEmpty(mInvoiceVO.registerAddress)) mInvoiceVO.registerAddress else "")
                viewBinding.zcdhEditText.setText(if (UtilString.isNotEmpty(mInvoiceVO.registerPhone)) mInvoiceVO.registerPhone else "")
                viewBinding.khyhEditText.setText(if (UtilString.isNotEmpty(mInvoiceVO.accountBank)) mInvoiceVO.accountBank else "")
                viewBinding.yhzhEditText.setText(if (UtilString.isNotEmpty(mInvoiceVO.bankNum)) mInvoiceVO.bankNum else "")
            }else{
                viewBinding.mRadioGroup.check(R.id.mRadioBtnOne)
                viewBinding.qiyefpLayout.visibility = View.GONE
            }
        }
    }

    override fun initEvent() {
        // Showing or hiding qiyefpLayout follows the checked button; hidden fields keep their
        // text, but submit ignores them.
        viewBinding.mRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.mRadioBtnOne) {
                viewBinding.qiyefpLayout.visibility = View.GONE
            } else {
                viewBinding.qiyefpLayout.visibility = View.VISIBLE
            }
        }

        viewBinding.submitBtn.setOnClickListener {
            val invoiceReqVO = InvoiceReqVO()

            val ftrx = viewBinding.fpttEditText.text.toString()
            // The title is required in both modes; a blank one shows the message and nothing is
            // posted.
            if (UtilString.isBlank(ftrx)) {
                showMessage("您还有必填项未填写,请您完善信息")
                return@setOnClickListener
            }
            invoiceReqVO.invoiceType = 1
            invoiceReqVO.title = ftrx

            // With mRadioBtnOne checked, only the title and titleType 1 are sent, so text left in
            // the hidden fields is dropped. Otherwise the tax-number field is required, and the
            // other four fields are optional, with a blank one sent as null.
            if (viewBinding.mRadioGroup.checkedRadioButtonId == R.id.mRadioBtnOne) {
                invoiceReqVO.titleType = 1
            } else {
                invoiceReqVO.titleType = 2

                val dwsh = viewBinding.dwshEditText.text.toString()
                if (UtilString.isBlank(dwsh)) {
                    showMessage("您还有必填项未填写,请您完善信息")
                    return@setOnClickListener
                }
                invoiceReqVO.unitTaxNum = dwsh

                val zcdz = viewBinding.zcdzEditText.text.toString()
                if (UtilString.isBlank(zcdz)) {
                    invoiceReqVO.registerAddress = null
                }else{
                    invoiceReqVO.registerAddress = zcdz
                }

                val zcdh = viewBinding.zcdhEditText.text.toString()
                if (UtilString.isBlank(zcdh)) {
                    invoiceReqVO.registerPhone = null
                }else{
                    invoiceReqVO.registerPhone = zcdh
                }

                val khyh = viewBinding.khyhEditText.text.toString()
                if (UtilString.isBlank(khyh)) {
                    invoiceReqVO.accountBank = null
                }else{
                    invoiceReqVO.accountBank = khyh
                }

                val yhzh = viewBinding.yhzhEditText.text.toString()
                if (UtilString.isBlank(yhzh)) {
                    invoiceReqVO.bankNum = null
                }else{
                    invoiceReqVO.bankNum = yhzh
                }
            }

            // If the fragment is detached, activity is null and the submit does nothing. The cast
            // assumes the host is EditInvoiceInfoActivity, whose position and order state travel
            // with the invoice to the listener on the "InvoiceReqVO" key.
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
