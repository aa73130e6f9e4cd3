/*
 * An account-and-security screen that shows the stored phone number, the WeChat binding state and
 * an account-cancellation action. The activity asks AccountSecurityPresenter for work and gets
 * results back through the IView callbacks. The binding-state result is kept as an Int tag on
 * bindingWxState (1 bound, 2 unbound, 0 lookup failed), and the WeChat row's click handler
 * branches on that tag. Every bind or unbind result, success or failure, fetches the state again,
 * so the tag follows the server after each attempt.
 */
package com.hk.torrilix.activity.security

import com.hk.torrilix.R
import com.hk.torrilix.databinding.ActivityAccountAndSecurityBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obmebex.base.Config
import com.obmebex.base.base.activity.BasePActivity
import com.obmebex.base.dialog.ViewPromptDialog
import com.obmebex.base.user.UserConfig
import com.obmebex.base.utils.ARouterUtils
import com.obmebex.library.arouter.Const
import com.lorderio.io.UserBindStateVO
import com.lorderio.io.UserInfoVO

import me.bravanex.android.easysocial.EasySocial
import me.bravanex.android.easysocial.base.Platform

class AccountSecurityActivity: BasePActivity<AccountSecurityPresenter, ActivityAccountAndSecurityBinding>(), IAccountSecurityConstract.IView {

    override fun setViewBinding(): ActivityAccountAndSecurityBinding = ActivityAccountAndSecurityBinding.inflate(layoutInflater)

    override fun setPresenter(): AccountSecurityPresenter?  = AccountSecurityPresenter(this)

    override fun initView() {

    }

    override fun initData() {
        viewBinding.mTopBarLayout.setTitle("账户与安全")
        // The phone comes from the locally stored user object under "USERINFO", not from a
        // request; it is shown before the binding-state request is sent.
        val loginVO = UserConfig.getObj("USERINFO", UserInfoVO::class.java)
        viewBinding.phoneNumTxt.text = loginVO.phone.toString()
        // Until this request answers, bindingWxState has no tag, so taps on the WeChat row do
        // nothing.
        mPresenter.getLoginBindingState()
    }

    override fun initEvent() {
        viewBinding.updataPhoneLayout.setOnClickListener {
            // The currently displayed phone text is passed under the key "phone" to the bind-phone
            // screen.
            ARouterUtils.onARouterString(Const.BindingPhoneActivity, "phone", viewBinding.phoneNumTxt.text.toString())
        }
        viewBinding.mTopBarLayout.setListener { closeOpration() }
        viewBinding.bindingWx.setOnClickListener {
            // The tag is null before the first state response, and the Int check also skips any
            // non-Int tag, so such taps are ignored.
            if (viewBinding.bindingWxState.tag != null && viewBinding.bindingWxState.tag is Int) {
                when (viewBinding.bindingWxState.tag) {
                    // Tag 1 (bound): after confirmation the unbind request is sent with the mark
                    // "wx"; its result arrives later through onLoginUnBindingWxSuc or
                    // onLoginUnBindingWxFail.
                    1 -> {//解除绑定
                        ViewPromptDialog.BaseDialogBuilder(context, R.layout.dialog_confirm).addBaseDialogLifecycleObserver(this)
                            .setTextView(R.id.dialogTitle, "提示")
                            .setTextView(R.id.dialogMessage, "解除微信绑定")
                            .setCanceledOnTouchOutside(true)
                            .setViewListener(R.id.dialogConfirmBtn) { dialog, rId, view ->
                                mPresenter?.getLoginBindingUnThirdLogin("wx")
                                // The dialog closes as soon as the request is issued, without
                                // waiting for the reply.
                                dialog.dismiss()
                            }.setViewListener(R.id.dialogCanaleBtn) { dialog, rId, view ->
                                dialog.dismiss()
                            }.create().showDialog()
                    }
                    // Tag 2 (unbound): after confirmation, WeChat authorization runs first, and
                    // only its success sends the returned openId to the presenter; cancel and
                    // error are empty handlers, so the tag and text stay unchanged.
                    2 -> {
                        ViewPromptDialog.BaseDialogBuilder(context, R.layout.dialog_confirm).addBaseDialogLifecycleObserver(this)
                            .setTextView(R.id.dialogTitle, "提示")
                            .setTextView(R.id.dialogMessage, "去绑定微信")
                            .setCanceledOnTouchOutside(true)
                            .setViewListener(R.id.dialogConfirmBtn) { dialog, rId, view ->
                                EasySocial.with(this, Config.wxConfig).authRequest
                                    .onCancel {
                                    }
                                    .onError { platform: Platform, error: String? ->
                                    }
                                    .onSucceed { platform, auth ->
                                        mPresenter?.getLoginBindingWx(auth.openId)
                                    }
                                    .request(this)
                                // The dialog is dismissed right after authorization starts, not
                                // when it finishes.
                                dialog.dismiss()
                            }.setViewListener(R.id.dialogCanaleBtn) { dialog, rId, view ->
                                dialog.dismiss()
                            }.create().showDialog()
                    }
                    else -> {

                        // Reached with tag 0 from a failed lookup, so a tap retries the state
                        // request instead of opening a dialog.
                        mPresenter.getLoginBindingState()
                    }
                }
            }
        }

        viewBinding.loginCancleLation.setOnClickListener {
            // Cancellation asks for confirmation first; success is handled in
            // onLogienCancllLationSuc.
            ViewPromptDialog.BaseDialogBuilder(context, R.layout.dialog_confirm).addBaseDialogLifecycleObserver(this)
                .setTextView(R.id.dialogTitle, "提示")
                .setTextView(R.id.dialogMessage, "确认要注销账户吗？")
                .setCanceledOnTouchOutside(true)
                .setViewListener(R.id.dialogConfirmBtn) { dialog, rId, view ->
                   mPresenter.getLogienCancllLation()
                    dialog.dismiss()
                }.setViewListener(R.id.dialogCanaleBtn) { dialog, rId, view ->
                    dialog.dismiss()
                }.create().showDialog()
        }
    }

    override fun onLoginBindingStateSuc(vo: UserBindStateVO) {
        // Sets the text and also the tag that the WeChat click handler reads; the two must stay in
        // step.
        if (vo.isWxLoginOpenid){
            viewBinding.bindingWxState.text = "已绑定"
            viewBinding.bindingWxState.tag = 1

        }else{
            viewBinding.bindingWxState.text = "去绑定"
            viewBinding.bindingWxState.tag = 2
        }
    }

    override fun onLoginBindingStateFail() {
        // Tag 0 with empty text sends the next tap to the retry branch.
        viewBinding.bindingWxState.text = ""
        viewBinding.bindingWxState.tag = 0
    }

    override fun onLogienCancllLationSuc() {
        // Posts "1" on the "loginCancleLation" event bus key before closing, so any observers of
        // that key learn of the cancellation.
        LiveEventBus.get<String>("loginCancleLation").post("1")
        showMessage("您的账户已注销")
        closeOpration()
    }

    /**
     * Left empty; the presenter has already shown the error message before calling this.
     */
    override fun onLogienCancllLationFail() {

    }


    override fun onLoginBindingWxSuc() {
        showMessage("绑定微信成功")
        mPresenter.getLoginBindingState()
    }

    override fun onLoginBindingWxFail() {
        // A failed bind still refreshes the state, so the tag matches the server.
        mPresenter.getLoginBindingState()
    }

    override fun onLoginUnBindingWxSuc() {
        showMessage("解绑微信成功")
        mPresenter.getLoginBindingState()
    }

    override fun onLoginUnBindingWxFail() {
        // As with binding, a failed unbind refreshes the state.
        mPresenter.getLoginBindingState()
    }


}
