/*
 * Lets the user enter a new phone number and confirm it with an SMS code. Tapping the code button
 * validates the number, then checks whether it is free: for bindingType 1 it checks the WeChat
 * binding, otherwise it checks registration. A code is requested only when that check returns
 * false. Each sent code starts a 60-second countdown on the button. Tapping the confirm button
 * validates the 4-character code, then either binds the phone to the WeChat login or updates the
 * user's phone. The presenter reports each result through the IView callbacks below.
 */
package com.ixneno.app.ui.bindingphone

import com.ixneno.app.databinding.ActivityEditNewPhoneBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obmebex.base.base.activity.BasePActivity
import com.obmebex.base.user.UserConfig
import com.obmebex.base.utils.IScheduler
import com.obmebex.base.utils.ITask
import com.obmebex.base.utils.Scheduler
import com.obmebex.base.utils.UtilString
import com.lorderio.io.LoginVO
import com.lorderio.io.UserInfoVO

class EditNewPhoneActivity : BasePActivity<EditNewPhonePresenter, ActivityEditNewPhoneBinding>(), IEditNewPhoneConstract.IView {

    /**
     * Defaults to 0 when the extra is absent; only 1 selects the WeChat binding path.
     */
    val type by lazy { intent.getIntExtra("bindingType", 0) }
    val nickName by lazy { intent.getStringExtra("userNickName") }
    /**
     * openid, nickName and portrait are used only on the type 1 path, where they are asserted
     * non-null.
     */
    val openid by lazy { intent.getStringExtra("openid") }
    val portrait by lazy { intent.getStringExtra("userPortrait") }

    override fun setPresenter(): EditNewPhonePresenter {
        return EditNewPhonePresenter(this)
    }

    override fun setViewBinding(): ActivityEditNewPhoneBinding {
        return ActivityEditNewPhoneBinding.inflate(layoutInflater)
    }

    override fun initView() {
        viewBinding.mTopBarLayout.setListener { closeOpration() }
    }

    override fun initData() {
        viewBinding.getCodeBtn.text = "获取验证码"
    }

    override fun initEvent() {
        viewBinding.getCodeBtn.setOnClickListener {
            val phone = viewBinding.editPhone.text.toString()
            // A phone must be non-blank, start with "1" and be exactly 11 characters; "1380013800"
            // fails the length check.
            if (UtilString.isBlank(phone)) {
                showMessage("请填写手机号")
                return@setOnClickListener
            } else if(!phone.startsWith("1")) {
                showMessage("请填写正确的手机号")
                return@setOnClickListener
            } else if (phone.length != 11) {
                showMessage("请填写正确的手机号")
                return@setOnClickListener
            }

            if (type == 1) {
                mPresenter.getLoginThirdCheckPhone("wx", phone)
            } else {
                mPresenter.getLoginCheckRegister(phone)
            }
        }

        viewBinding.toBinding.setOnClickListener {
            val code = viewBinding.editCode.text.toString()
            if (UtilString.isBlank(code)) {
                showMessage("请填写短信验证码")
                return@setOnClickListener
            } else if(code.length != 4) {
                showMessage("请填写正确的短信验证码")
                return@setOnClickListener
            }
            // Type 1 binds the phone to the WeChat login; any other type changes the user's phone.
            if (type == 1) {
                // The phone is read from the field again at this point, so the number submitted is
                // whatever is in the field now.
                mPresenter.getLoginThirdBindPhone(viewBinding.editPhone.text.toString(), code, "wx", openid!!, portrait!!, nickName!!, 1)
            } else {
                mPresenter.putUserUpdatePhone(viewBinding.editPhone.text.toString())
            }
        }

    }

    override fun onLoginCheckRegisterSuc(isRegister: Boolean, phone: String) {
        if (!isRegister) {
            getmPresenter().getPhoneCode(phone)
        } else {
            showMessage("该手机号已被注册")
        }
    }

    override fun onLoginCheckRegisterFail() {
        showMessage("该手机号已注册")
    }

    /**
     * mScheduler holds the running countdown and mCount holds the seconds left.
     */
    private var mScheduler: Scheduler? = null
    private var mCount = 60
    override fun onGetCommonSmsSuc() {
        // restart the 60 s countdown for every newly sent code
        mCount = 60
        mScheduler = Scheduler()
        // Runs at once and then every 1000 ms on the UI thread. The first run turns 60 into 59,
        // shows "(59 s)" and blocks further taps. The 60th run shows "(0 s)". The 61st run reaches
        // -1, which cancels the task and re-enables the button.
        mScheduler!!.schedule(object : ITask() {
            override fun run() {
                mCount--
                if (mCount < 0) {
                    mScheduler!!.cancel()
                    viewBinding.getCodeBtn.text = "重新获取"
                    viewBinding.getCodeBtn.isClickable = true
                } else {
                    viewBinding.getCodeBtn.text = "($mCount s)"
                    viewBinding.getCodeBtn.isClickable = false
                }
            }
        }, 0, 1000, IScheduler.ThreadType.UI);
    }

    override fun onLoginThirdCheckPhoneSuc(isRegister: Boolean, phone: String) {
        if (!isRegister) {
            getmPresenter().getPhoneCode(phone)
        } else {
            showMessage("该手机号已绑定其他微信")
        }

    }

    override fun onGetCommonSmsFail() {

    }

    override fun onLoginThirdCheckPhoneFail() {
        showMessage("该手机号已绑定其他微信")
    }

    /**
     * The token is stored first. "1" is then posted on the "/main/LoginActivity" channel so that
     * its observer can react to the finished login before this screen closes.
     */
    override fun onLoginThirdBindPhoneSuc(loginVO: LoginVO) {
        UserConfig.setToken(loginVO.token)
        LiveEventBus.get<String>("/main/LoginActivity").post("1")
        closeOpration()
    }

    override fun onLoginThirdBindPhoneFail() {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Leaving the screen stops the countdown, so it no longer touches its views.
        mScheduler?.cancel()
    }

    /**
     * The returned user info replaces the stored "USERINFO" object.
     */
    override fun onPutUserUpdatePhoneSuc(info: UserInfoVO) {
        UserConfig.putObj("USERINFO", info)
        showMessage("修改成功")
        closeOpration()
    }
}
