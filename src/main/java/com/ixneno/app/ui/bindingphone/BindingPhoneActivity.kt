/*
 * Shows the user's current phone in masked form and, when the change button is tapped, asks the
 * presenter to send an SMS code to that number. The number arrives in the starting intent under
 * "phone". Once the presenter reports that the code was sent, the screen opens
 * VerificationCodeActivity with the same number and closes itself.
 */
package com.ixneno.app.ui.bindingphone

import android.content.Intent

import com.ixneno.app.databinding.ActivityBindingPhoneBinding
import com.ixneno.app.ui.verifiationcode.VerificationCodeActivity
import com.obmebex.base.base.activity.BasePActivity
import com.obmebex.base.utils.UtilString

class BindingPhoneActivity : BasePActivity<BindingPhonePresenter, ActivityBindingPhoneBinding>(), IBindingPhoneConstract.IView {

    /**
     * Read once from the "phone" extra and may be null; the click handler asserts it non-null, so
     * the starting intent must carry this extra.
     */
    val currentPhoneStr by lazy { intent.getStringExtra("phone") }

    override fun setPresenter(): BindingPhonePresenter {
        return BindingPhonePresenter(this)
    }

    override fun setViewBinding(): ActivityBindingPhoneBinding {
        return ActivityBindingPhoneBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // UtilString.hideCardNo masks the number before display; the raw value stays in
        // currentPhoneStr for the request.
        viewBinding.currentPhone.text = "${UtilString.hideCardNo(currentPhoneStr)}"
    }

    override fun initData() {
        viewBinding.mTopBarLayout.title = "更改手机号"
    }

    override fun initEvent() {
        viewBinding.toChange.setOnClickListener {
            getmPresenter().getPhoneCode(currentPhoneStr!!)
        }
        viewBinding.mTopBarLayout.setListener { closeOpration() }
    }

    override fun onGetCommonSmsSuc() {
        showMessage("我们已将短信发送至您的手机，请注意查收")
        // The next screen reads the number under the key "userPhone", not "phone". Closing
        // afterwards keeps Back from returning to this step.
        startActivity(Intent(this, VerificationCodeActivity::class.java)
            .putExtra("userPhone", currentPhoneStr))
        closeOpration()
    }

    /**
     * Nothing is done here because the presenter has already hidden the loading state and shown
     * the error text.
     */
    override fun onGetCommonSmsFail() {

    }
}
