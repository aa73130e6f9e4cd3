/*
 * Sends the login screen's three requests through HttpUtils on Retrofit services and reports each
 * outcome to the view. Each method shows the loading indicator first, and both of its callbacks
 * hide it.
 */
package com.ixneno.app.ui.login

import com.hk.torrilix.MineApi
import com.ixneno.app.MainApi
import com.obmebex.base.base.presenter.BasePresenter
import com.obmebex.base.http.HttpUtils
import com.obmebex.base.http.RetrofitUtils
import com.lorderio.io.AgreementVO
import com.lorderio.io.LoginVO
import com.lorderio.io.base.BaseVo

class LoginActivityPresenter(view:ILoginActivityConstract.IView)  : BasePresenter<ILoginActivityConstract.IView>(view),ILoginActivityConstract.IPresenter<ILoginActivityConstract.IView>  {

    /**
     * Requests an SMS code for phone. On success the view shows a sent notice and then opens the
     * code screen through onGetCommonSmsSuc.
     */
    override fun getCommonSms(phone:String) {
        getView()?.showLoading()
        HttpUtils.getInstance().http(
            RetrofitUtils.getInstance().getService(MainApi::class.java).getCommonSms(phone),
            object : HttpUtils.RequestReturn<BaseVo<Any>>() {
                // The view is told of the failure first, and then HttpUtils' error text is shown
                // unchanged.
                override fun onError(throwable: String?) {
                    getView().onGetCommonSmsFail()
                    getView().showMessage(throwable)
                    getView()?.hideLoading()
                }

                override fun onSuccee(response: BaseVo<Any>?) {
                    getView()?.hideLoading()
                    getView().showMessage("我们已将短信发送至您的手机，请注意查收")
                    getView().onGetCommonSmsSuc()
                }

            })
    }

    /**
     * Only mark and openid go to the server. nickName and portrait are kept by this call and
     * passed back with the result for the binding screen.
     */
    override fun getLogienThirdLogin(mark:String,openid:String,nickName:String,portrait:String) {
        getView()?.showLoading()
        HttpUtils.getInstance().http(
            RetrofitUtils.getInstance().getService(MainApi::class.java).getLogienThirdLogin(mark,openid),
            object : HttpUtils.RequestReturn<BaseVo<LoginVO>>() {
                override fun onError(throwable: String?) {
                    getView().onGetLogienThirdLoginFail()
                    getView()?.hideLoading()
                }

                override fun onSuccee(response: BaseVo<LoginVO>?) {
                    getView()?.hideLoading()
                    // A reply without data counts as a server error and never reaches
                    // onGetLogienThirdLoginSuc.
                    if (response!!.data != null) {
                        getView().onGetLogienThirdLoginSuc(response.data,openid,nickName,portrait)
                    } else getView().showMessage("服务端错误")
                }

            })
    }

    /**
     * body is both the request argument and the type passed to onAgreementDetailSuc, which picks
     * the page title from it.
     */
    override fun getAgreementDetail(body: Int) {
        getView().showLoading()
        HttpUtils.getInstance().http(
            RetrofitUtils.getInstance().getService(MineApi::class.java).getAgreementDetail(body),
            object : HttpUtils.RequestReturn<BaseVo<AgreementVO>>() {
                override fun onError(throwable: String?) {
                    getView().showMessage(throwable)
                    getView().onAgreementDetailFail()
                    getView()?.hideLoading()
                }

                override fun onSuccee(response: BaseVo<AgreementVO>?) {
                    // A null response or null data shows a server-error message instead of calling
                    // onAgreementDetailSuc.
                    if (response?.data != null) {
                        getView().onAgreementDetailSuc(body, response.data)
                    } else getView().showMessage("服务端错误")
                    getView()?.hideLoading()
                }

            })
    }

}
