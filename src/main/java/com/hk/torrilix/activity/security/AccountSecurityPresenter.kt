/*
 * Carries out the account-security requests: each method sends one MineApi call through HttpUtils
 * and reports the result to the view through one success/failure callback pair. On error the
 * message is always shown first, then the failure callback runs. Only the binding-state request
 * looks at the response body. The WeChat bind and unbind methods reach the view through the
 * nullable view?, so they skip their callbacks when it is null, while the other two call
 * getView().
 */
package com.hk.torrilix.activity.security

import com.hk.torrilix.MineApi
import com.obmebex.base.base.presenter.BasePresenter
import com.obmebex.base.http.HttpUtils
import com.obmebex.base.http.RetrofitUtils
import com.lorderio.io.UserBindStateVO
import com.lorderio.io.base.BaseVo

class AccountSecurityPresenter(view: IAccountSecurityConstract.IView) : BasePresenter<IAccountSecurityConstract.IView>(view), IAccountSecurityConstract.IPresenter<IAccountSecurityConstract.IView> {
    override fun getLoginBindingState() {
        HttpUtils.getInstance().http(RetrofitUtils.getInstance().getService(MineApi::class.java)
                .getLoginBindingState(), object : HttpUtils.RequestReturn<BaseVo<UserBindStateVO>>(){
            override fun onError(throwable: String?) {
                getView().showMessage(throwable)
                getView().onLoginBindingStateFail()
            }

            override fun onSuccee(response: BaseVo<UserBindStateVO>?) {
                // The response is asserted non-null; a null data field is routed to this object's
                // own onError, so the view gets both the message and onLoginBindingStateFail.
                if (response!!.data != null){
                    getView().onLoginBindingStateSuc(response.data)
                }else{
                    onError("服务端错误")
                }
            }
        })
    }

    override fun getLogienCancllLation() {
        HttpUtils.getInstance().http(RetrofitUtils.getInstance().getService(MineApi::class.java)
                .getLogienCancllLation(), object : HttpUtils.RequestReturn<BaseVo<Any>>(){
            override fun onError(throwable: String?) {
                getView().showMessage(throwable)
                getView().onLogienCancllLationFail()
            }

            override fun onSuccee(response: BaseVo<Any>?) {
                // The response body is ignored; reaching onSuccee is treated as a completed
                // cancellation.
                getView().onLogienCancllLationSuc()
            }
        })
    }

    /**
     * openId is the value from the WeChat authorization result, sent to the server unchanged.
     */
    override fun getLoginBindingWx(openId: String) {
        HttpUtils.getInstance().http(RetrofitUtils.getInstance().getService(MineApi::class.java)
                .getLoginBindingWx(openId), object : HttpUtils.RequestReturn<BaseVo<Any>>(){
            override fun onError(throwable: String?) {
                view?.showMessage(throwable)
                view?.onLoginBindingWxFail()
            }

            override fun onSuccee(response: BaseVo<Any>?) {
                view?.onLoginBindingWxSuc()
            }
        })
    }

    /**
     * mark names the login type to unbind and is passed through unchanged; the activity sends
     * "wx".
     */
    override fun getLoginBindingUnThirdLogin(mark: String) {
        HttpUtils.getInstance().http(RetrofitUtils.getInstance().getService(MineApi::class.java)
                .getLoginBindingUnThirdLogin(mark), object : HttpUtils.RequestReturn<BaseVo<Any>>(){
            override fun onError(throwable: String?) {
                view?.showMessage(throwable)
                view?.onLoginUnBindingWxFail()
            }

            override fun onSuccee(response: BaseVo<Any>?) {
                view?.onLoginUnBindingWxSuc()
            }
        })
    }

}
