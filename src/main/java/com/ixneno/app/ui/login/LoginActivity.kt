/*
 * Runs a login screen with two panels: a start panel for third-party login through EasySocial, and
 * a phone panel that checks a number and asks for an SMS code. Clicks are gated by the agreement
 * flag isAgree and then passed to LoginActivityPresenter, which replies through the onXxxSuc and
 * onXxxFail callbacks. A finished login stores the token, posts "1" on USERLOGIN and closes the
 * screen. The close button and back press follow one rule: in the phone panel they return to the
 * start panel, otherwise they leave.
 */
package com.ixneno.app.ui.login

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import com.ixneno.app.R
import com.ixneno.app.databinding.ActivityLoginBinding
import com.ixneno.app.ui.bindingphone.EditNewPhoneActivity
import com.ixneno.app.ui.verifiationcode.VerificationCodeActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obmebex.base.Config
import com.obmebex.base.base.activity.BasePActivity
import com.obmebex.base.user.UserConfig
import com.obmebex.base.utils.ARouterUtils
import com.obmebex.base.utils.UtilString
import com.lorderio.io.AgreementVO
import com.lorderio.io.LoginVO
import com.lorderio.io.WebVo
import me.bravanex.android.easysocial.EasySocial
import me.bravanex.android.easysocial.base.IAuth

class LoginActivity : BasePActivity<LoginActivityPresenter, ActivityLoginBinding>(),
    ILoginActivityConstract.IView {
    
    /**
     * getCodeBtn and loginByWx refuse to proceed while this is false; call setAgree after every
     * change so the icon matches.
     */
    var isAgree = false
    var openID:String? = null
    private var mIAuth: IAuth? = null


    override fun setViewBinding(): ActivityLoginBinding {
        return ActivityLoginBinding.inflate(layoutInflater)
    }

    override fun setPresenter(): LoginActivityPresenter {
 
        return LoginActivityPresenter(this)
    }

    override fun initView() {
    }

    override fun initData() {
        // This observer is tied to the activity's lifecycle. Any post on this key counts as a
        // login finished elsewhere: it rebroadcasts "1" on USERLOGIN and closes the screen.
        LiveEventBus.get<String>("/main/LoginActivity").observe(this, {
            LiveEventBus.get<String>("USERLOGIN").post("1")
            closeOpration()
        })
        // The field starts empty, so the clear button starts hidden; afterTextChanged keeps it in
        // step after that.
        viewBinding.clearBtn.visibility = View.GONE
        isAgree = false
        setAgree()
    }

    override fun initEvent() {
        viewBinding.closeBtn.setOnClickListener { closeOprationbottom() }
        viewBinding.agreelayout.setOnClickListener {
            isAgree = !isAgree
            setAgree()
        }
        viewBinding.mEditPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // This reads the field rather than s. Non-blank text shows the clear button, and
            // emptying the field hides it, including through clearBtn or the close and back
            // handlers.
            override fun afterTextChanged(s: Editable?) {
                val phone = viewBinding.mEditPhone.text.toString()
                if (UtilString.isNotBlank(phone)) {
                    viewBinding.clearBtn.visibility = View.VISIBLE
                } else {
                    viewBinding.clearBtn.visibility = View.GONE
                }
            }
        })

        viewBinding.clearBtn.setOnClickListener {  viewBinding.mEditPhone.setText("")}

        // The checks run in order and stop at the first failure: agreement, non-blank, a leading
        // "1", then exactly 11 characters. For example, "1381234" passes the prefix check but
        // fails on length 7, and "23812345678" fails on the prefix.
        viewBinding.getCodeBtn.setOnClickListener {
            if (!isAgree) {
                showMessage("请阅读并同意示例平台 隐私协议")
                return@setOnClickListener
            }
            val phone = viewBinding.mEditPhone.text.toString()
            if (UtilString.isBlank(phone)) {
                showMessage("请填写手机号")
                return@setOnClickListener
            }
            if (!phone.startsWith("1")) {
                showMessage("请填写正确的手机号")
                return@setOnClickListener
            }
            if (phone.length != 11) {
                showMessage("请填写正确的手机号")
                return@setOnClickListener
            }
            mPresenter.getCommonSms(phone)

        }
        viewBinding.loginByWx.setOnClickListener {
            if (!isAgree) {
                showMessage("请阅读并同意示例平台 隐私协议")
                return@setOnClickListener

            }
            // The request runs in two stages. The auth request yields mAuth with the openId, and
            // only if it succeeds does the user request fetch the nickname and portrait. A cancel
            // or error in either stage ends silently and nothing reaches the presenter.
            EasySocial.with(this, Config.wxConfig)
                    .authRequest
                    .onCancel { mPlatform ->
                    }
                    .onError { mPlatform, errCode ->

                    }
                    .onSucceed { mPlatform, mAuth ->
                        Log.e("getAuthRequest", " openId = ${mAuth.openId} ")
                        EasySocial.with(this, Config.wxConfig)
                            .userRequest
                            .setAuth(mAuth)
                            .onAuthInvalid { }
                            .onError { mPlatform, errCode ->

                            }
                            .onSucceed { mPlatform, mUserInfo ->
                                Log.e(
                                    "getUserRequest",
                                    " nickName = ${mUserInfo.nickName} ,portrait = ${mUserInfo.portrait}"
                                )

                                // The presenter hands openid, nickName and portrait back to
                                // onGetLogienThirdLoginSuc, which uses them to prefill the binding
                                // screen.
                                mPresenter.getLogienThirdLogin(
                                     mark = "wx",
                                     openid = mAuth.openId,
                                     nickName = mUserInfo.nickName!!,
                                     portrait = mUserInfo.portrait!!
                                )
                            }
                            .request(this)

                    }
                    .request(this)
        }
        // Switches to the phone panel and shows the close button so it can bring the start panel
        // back.
        viewBinding.loginByPhone.setOnClickListener {
            viewBinding.closeBtn.visibility = View.VISIBLE
            viewBinding.loginLayout.visibility = View.GONE
            viewBinding.loginByPhoneEdit.visibility = View.VISIBLE
            setAgree()
        }
        // The number comes back as type in onAgreementDetailSuc: 2 gives the privacy-policy title,
        // and 1 (below) gives the user-agreement title.
        viewBinding.toYsxy.setOnClickListener {
            mPresenter.getAgreementDetail(2)
        }
        viewBinding.toYhxy.setOnClickListener {
            mPresenter.getAgreementDetail(1)
        }
        // This uses the same panel rule as onBackPressed: inside the phone panel it returns to the
        // start panel and clears the number; otherwise it closes the screen.
        viewBinding.closeBtn.setOnClickListener {

            if (viewBinding.loginLayout.visibility == View.GONE && viewBinding.loginByPhoneEdit.visibility == View.VISIBLE) {
                viewBinding.loginLayout.visibility = View.VISIBLE
                viewBinding.loginByPhoneEdit.visibility = View.GONE
                viewBinding.mEditPhone.setText("")
            } else {
                closeOpration()
            }

        }
    }

    private fun setAgree() {
        if (isAgree) {
            viewBinding.agreeImage.setImageResource(R.mipmap.icon_v1_login_selector)
        } else {
            viewBinding.agreeImage.setImageResource(R.mipmap.icon_v1_login_unselector)
        }
    }

    /**
     * Reads the phone from the field when the reply arrives and opens the code screen with type 1.
     */
    override fun onGetCommonSmsSuc() {
        startActivity(
            Intent(this, VerificationCodeActivity::class.java)
                .putExtra("userPhone",viewBinding.mEditPhone.text.toString())
                .putExtra("type",1)
        )
    }

    override fun onGetCommonSmsFail() {
    }

    /**
     * The path depends on vo.isBindPhone. A bound account is logged in with its token. Otherwise
     * EditNewPhoneActivity opens with bindingType 1 and the third-party profile.
     */
    override fun onGetLogienThirdLoginSuc(vo: LoginVO,openid:String,nickName:String,portrait:String) {
        if (vo.isBindPhone){
            UserConfig.setToken(vo.token)
            LiveEventBus.get<String>("USERLOGIN").post("1")
            closeOpration() }else{
                startActivity(
                    Intent(this, EditNewPhoneActivity::class.java)
                        .putExtra("bindingType",1)
                        .putExtra("userNickName",nickName)
                        .putExtra("openid",openid)
                        .putExtra("userPortrait",portrait)
                )
        }
    }

    override fun onGetLogienThirdLoginFail() {
    }

    /**
     * An unknown type falls back to the app name as the title. The agreement content becomes the
     * page URL, and the data is sent as a Parcelable under "web_details" to
     * "/main/HomeWebActivity".
     */
    override fun onAgreementDetailSuc(type: Int, bo: AgreementVO) {
        val webVo = WebVo()
        webVo.title = when (type) {
            1 -> {
                "用户协议"
            }
            2 -> {
                "隐私政策"
            }
            else -> {
                getString(R.string.app_name)
            }
        }
        webVo.url = bo.content.toString()
        val bundle = Bundle()
        bundle.putParcelable("web_details", webVo)
        ARouterUtils.onARouterBundle("/main/HomeWebActivity",bundle)
    }

    override fun onAgreementDetailFail() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is passed to EasySocial so it can complete an auth flow that request(this)
        // started.
        val consume = EasySocial.getInstance().onActivityResult(this, requestCode, resultCode, data)
        if (consume) return }

    override fun onDestroy() {
        // Releases this activity from EasySocial before the activity is torn down.
        EasySocial.getInstance().release(this)
        super.onDestroy()
    }

    override fun onBackPressed() {
        // Back inside the phone panel returns to the start panel and clears the number; anywhere
        // else it behaves as the default.
        if (viewBinding.loginLayout.visibility == View.GONE && viewBinding.loginByPhoneEdit.visibility == View.VISIBLE) {
            viewBinding.loginLayout.visibility = View.VISIBLE
            viewBinding.loginByPhoneEdit.visibility = View.GONE
            viewBinding.mEditPhone.setText("")
        }else{
            super.onBackPressed()
        }
    }
}
