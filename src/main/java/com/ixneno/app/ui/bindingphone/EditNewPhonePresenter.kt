/*
 * Runs the network requests behind the new-phone screen. Each presenter method shows the view's
 * loading indicator and hands a Retrofit call to HttpUtils along with a RequestReturn callback.
 * Both onError and onSuccee hide the indicator, then report back through the matching view
 * callback or through showMessage. Registration checks, SMS codes and third-party binding go
 * through MainApi. The phone change goes through MineApi in two chained steps: it reads the user,
 * then writes the user back. The view is fetched with getView() inside every callback rather than
 * captured when the request starts.
 */
package com.ixneno.app.ui.bindingphone

import com.hk.torrilix.MineApi
import com.ixneno.app.MainApi
import com.obmebex.base.base.presenter.BasePresenter
import com.obmebex.base.http.HttpUtils
import com.obmebex.base.http.RetrofitUtils
import com.lorderio.io.LoginThridVo
import com.lorderio.io.LoginVO
import com.lorderio.io.UserInfoVO
import com.lorderio.io.base.BaseVo

/**
 * Implements the edit-new-phone contract; the view given here is passed to BasePresenter, and
 * every callback reaches it through the inherited getView().
 */
class EditNewPhonePresenter(view: IEditNewPhoneConstract.IView) :
    BasePresenter<IEditNewPhoneConstract.IView>(view),
    IEditNewPhoneConstract.IPresenter<IEditNewPhoneConstract.IView> {

    /**
     * Requests an SMS code for phone. On failure the view gets onGetCommonSmsFail and then the
     * error text. On success it gets a fixed notice, then onGetCommonSmsSuc.
     */
    override fun getPhoneCode(phone: String) {
        getView()?.showLoading()
        HttpUtils.getInstance().http(
            RetrofitUtils.getInstance().getService(MainApi::class.java).getCommonSms(phone),
            object : HttpUtils.RequestReturn<BaseVo<Any>>() {
                override fun onError(throwable: String?) {
                    getView().onGetCommonSmsFail()
                    getView()?.hideLoading()
                    getView().showMessage(throwable)
                }

                override fun onSuccee(response: BaseVo<Any>?) {
                    getView()?.hideLoading()
                    getView().showMessage("我们已将短信发送至您的手机，请注意查收")
                    getView().onGetCommonSmsSuc()
                }
            })
    }

    /**
     * Asks the server whether phone is registered. The Boolean in data is passed to
     * onLoginCheckRegisterSuc together with the phone the caller gave, so the view gets both in
     * one call. Errors are reported through onGetCommonSmsFail and the error text.
     */
    override fun getLoginCheckRegister(phone: String) {
        getView()?.showLoading()
        HttpUtils.getInstance().http(
            RetrofitUtils.getInstance().getService(MainApi::class.java)
                .getLoginCheckRegister(phone),
            object : HttpUtils.RequestReturn<BaseVo<Boolean>>() {
                override fun onError(throwable: String?) {
                    getView()?.hideLoading()
                    getView().onGetCommonSmsFail()
                    getView().showMessage(throwable)
                }

                override fun onSuccee(response: BaseVo<Boolean>?) {
                    getView()?.hideLoading()
                    getView().onLoginCheckRegisterSuc(response!!.data, phone)
                }
            })
    }

    /**
     * The same check for a third-party login, keyed by mark as well as phone; results come back
     * through the third-party callbacks.
     */
    override fun getLoginThirdCheckPhone(mark: String, phone: String) {
        getView()?.showLoading()
        HttpUtils.getInstance().http(
            RetrofitUtils.getInstance().getService(MainApi::class.java)
                .getLoginThirdCheckPhone(mark, phone),
            object : HttpUtils.RequestReturn<BaseVo<Boolean>>() {
                override fun onError(throwable: String?) {
                    getView()?.hideLoading()
                    getView().onLoginThirdCheckPhoneFail()
                    getView().showMessage(throwable)
                }

                override fun onSuccee(response: BaseVo<Boolean>?) {
                    getView()?.hideLoading()
                    getView().onLoginThirdCheckPhoneSuc(response!!.data, phone)
                }
            })
    }

    /**
     * Binds phone to a third-party account by packing the verification code and the profile fields
     * into one LoginThridVo body; the LoginVO returned in data goes to onLoginThirdBindPhoneSuc.
     */
    override fun getLoginThirdBindPhone(
        phones: String,
        phoneCodes: String,
        marks: String,
        openids: String,
        headimgurls: String,
        nicknames: String,
        sexs: Int
    ) {
        getView()?.showLoading()
        HttpUtils.getInstance().http(
            RetrofitUtils.getInstance().getService(MainApi::class.java).getLoginThirdBindPhone(
                LoginThridVo().apply {
                    this.phone = phones
                    this.code = phoneCodes
                    this.mark = marks
                    this.openid = openids
                    this.headimgurl = headimgurls
                    this.nickname = nicknames
                    // The body carries sex as text, so a sexs value of 1 is sent as "1".
                    this.sex = sexs.toString()
                }
            ),
            object : HttpUtils.RequestReturn<BaseVo<LoginVO>>() {
                override fun onError(throwable: String?) {
                    getView().onLoginThirdBindPhoneFail()
                    getView().showMessage(throwable)
                    getView()?.hideLoading()
                }

                override fun onSuccee(response: BaseVo<LoginVO>) {
                    getView()?.hideLoading()
                    getView().onLoginThirdBindPhoneSuc(response.data)
                }
            })
    }

    /**
     * The user is read back first, because user/update stores every field it is sent; only the
     * phone changes.
     */
    override fun putUserUpdatePhone(phone: String) {
        getView()?.showLoading()
        // One MineApi service instance serves both the read and the write below.
        val api = RetrofitUtils.getInstance().getService(MineApi::class.java)
        HttpUtils.getInstance().http(api.getUserInfo(), object : HttpUtils.RequestReturn<BaseVo<UserInfoVO>>() {
            override fun onError(throwable: String?) {
                getView()?.hideLoading()
                getView().showMessage(throwable)
            }

            override fun onSuccee(response: BaseVo<UserInfoVO>?) {
                // The fetched UserInfoVO is changed in place, and that same object is later handed
                // to onPutUserUpdatePhoneSuc, so the view receives the user exactly as it was
                // sent.
                val info = response!!.data
                info.phone = phone
                // The update is issued only after the read succeeds; if the read fails, no write
                // is made and the loading indicator is hidden in the outer onError.
                HttpUtils.getInstance().http(api.putUserUpdate(info), object : HttpUtils.RequestReturn<BaseVo<Any?>>() {
                    // A failure in either step only shows the error text, because this flow has no
                    // failure callback of its own.
                    override fun onError(throwable: String?) {
                        getView()?.hideLoading()
                        getView().showMessage(throwable)
                    }

                    override fun onSuccee(response: BaseVo<Any?>?) {
                        getView()?.hideLoading()
                        getView().onPutUserUpdatePhoneSuc(info)
                    }
                })
            }
        })
    }
}
