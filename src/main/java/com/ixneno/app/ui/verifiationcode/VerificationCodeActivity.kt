/*
 * Shows the phone number passed in and runs a countdown on the re-send button. On confirm, it
 * either logs in through the presenter or opens EditNewPhoneActivity, depending on the type extra.
 * Re-sending is allowed only after the countdown ends, and a successful re-send starts the
 * countdown again. After a successful login, the token is stored, an event is posted and the
 * screen closes.
 */
package com.ixneno.app.ui.verifiationcode

import android.content.Intent
import com.ixneno.app.databinding.ActivityVerificationcodeBinding
import com.ixneno.app.ui.bindingphone.EditNewPhoneActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obmebex.base.base.activity.BasePActivity
import com.obmebex.base.user.UserConfig
import com.obmebex.base.utils.IScheduler
import com.obmebex.base.utils.ITask
import com.obmebex.base.utils.Scheduler
import com.lorderio.io.LoginVO

/**
 *收集用户输入的短信验证码
 */
class VerificationCodeActivity : BasePActivity<VerificationCodePresenter, ActivityVerificationcodeBinding>(), IVerificationCodeConstract.IView {
    override fun setViewBinding(): ActivityVerificationcodeBinding {
        return ActivityVerificationcodeBinding.inflate(layoutInflater)
    }

    override fun setPresenter(): VerificationCodePresenter {
        return VerificationCodePresenter(this)
    }

    val currentPhoneStr: String? by lazy { intent.getStringExtra("userPhone") }


    /*1：手机号登录，其他：修改手机号*/
    val type: Int by lazy { intent.getIntExtra("type", -1) }

    override fun initView() {
    }

    override fun initData() {
        viewBinding!!.currentPhone.text = formatPhone(currentPhoneStr!!)
        countDown()

        //设置验证码的预期状态
        viewBinding!!.nextBtn.isClickable = false

    }

    /*60 s 倒计时，结束后 regetCode 显示"重新获取"*/
    private fun countDown() {
        // Each run decrements before displaying, so the first run shows "(59 s)" and the 60th
        // shows "(0 s)". The 61st run drops the count to -1, cancels the scheduler, shows "重新获取"
        // and makes the button clickable again.
        mCount = 60
        mScheduler = Scheduler();
        if (mScheduler != null) {
            mScheduler!!.schedule(object : ITask() {
                override fun run() {
                    mCount--
                    if (mCount < 0) {
                        mScheduler!!.cancel()
                        viewBinding!!.regetCode.text = "重新获取"
                        viewBinding!!.regetCode.isClickable = true

                    } else {
                        viewBinding!!.regetCode.text = "(" + mCount + " s" + ")"
                        viewBinding!!.regetCode.isClickable = false

                    }
                }
            }, 0, 1000, IScheduler.ThreadType.UI);
        }
        viewBinding!!.regetCode.isClickable = false
    }

    override fun initEvent() {
        viewBinding!!.nextBtn.setOnClickListener {
            // A type of 1 sends the phone and the entered code for login; any other value,
            // including the -1 default, opens EditNewPhoneActivity and closes this screen.
            if (type == 1) {
                //登录
                mPresenter.logienByPhone(currentPhoneStr!!, viewBinding!!.mSplitEditTextView.inputContent)
            } else {
                startActivity(Intent(this, EditNewPhoneActivity::class.java))
                closeOpration()
            }
        }
        viewBinding!!.mTopBarLayout.setListener {
            closeOpration()
        }
        viewBinding!!.regetCode.setOnClickListener {
            // 倒计时结束后才可重新获取
            if (mCount < 0) {
                mPresenter.getPhoneCode(currentPhoneStr!!)
            }
        }
    }

    private var mScheduler: Scheduler? = null;

    /**
     * Shared by countDown, the re-send click check and onDestroy; a value below zero means the
     * countdown has finished and a new code may be requested.
     */
    private var mCount = 60;

    override fun onCheckSuc() {
        viewBinding!!.nextBtn.isClickable = true
    }

    override fun onCheckFail() {
        viewBinding!!.nextBtn.isClickable = false
    }

    override fun onGetPhoneCodeSuc() {
        // Only reached after a re-send, which requires mCount < 0. By then the previous scheduler
        // has already cancelled itself, before countDown creates a new one.
        countDown()
    }

    override fun onGetPhoneCodeFail() {

    }

    override fun onLoginSuc(vo: LoginVO) {
        UserConfig.setToken(vo.token)
        // Posts "1" on this bus channel so that its listeners are told of the login before the
        // screen closes.
        LiveEventBus.get<String>("/main/LoginActivity").post("1");
        closeOpration()
    }

    override fun onLoginFail() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the repeating task so it no longer writes to the views of a destroyed activity.
        if (mScheduler != null) {
            mScheduler!!.cancel();
        }
        mScheduler = null;
    }

    /*按 3-4-4 位分隔手机号*/
    fun formatPhone(phone: String): String {
        // The phone needs at least 11 characters or substring throws; for example, "13812345678"
        // becomes "138 1234 5678".
        return phone.substring(0, 3) + " " + phone.substring(3, 7) + " " + phone.substring(7, 11)
    }
}
