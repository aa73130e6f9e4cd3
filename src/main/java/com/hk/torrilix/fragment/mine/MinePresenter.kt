/*
 * Runs the two network requests behind the "mine" view through HttpUtils and the MineApi service,
 * and turns each outcome into view callbacks. User info reports either success or failure;
 * customer-service details report success, and on error only show a message.
 */
package com.hk.torrilix.fragment.mine

import com.hk.torrilix.MineApi
import com.obmebex.base.base.presenter.BasePresenter
import com.obmebex.base.http.HttpUtils
import com.obmebex.base.http.RetrofitUtils
import com.lorderio.io.CustomerServiceVO
import com.lorderio.io.UserInfoVO
import com.lorderio.io.base.BaseVo

class MinePresenter(view: IMineConstract.IView) :
    BasePresenter<IMineConstract.IView>(view) ,
    IMineConstract.IPresenter<IMineConstract.IView> {

    override fun getUserInfo() {
        HttpUtils.getInstance().http(
            RetrofitUtils.getInstance().getService(
                MineApi::class.java
            ).getUserInfo(),
            object : HttpUtils.RequestReturn<BaseVo<UserInfoVO>>() {

                override fun onError(throwable: String?) {
                    view.showMessage(throwable)
                    view.onGetUserInfoFail()
                }

                override fun onSuccee(response: BaseVo<UserInfoVO>?) {
                    // Null data counts as an error: it goes through onError with the fixed
                    // message, so the view shows it and then gets onGetUserInfoFail.
                    if (response!!.data != null) {
                        view.onGetUserInfoSuc(response!!.data)
                    } else {
                        onError("服务端错误")
                    }
                }
            })
    }

    override fun getCusomServiceDetail() {
        HttpUtils.getInstance().http(
            RetrofitUtils.getInstance().getService(
                MineApi::class.java
            ).getCusomServiceDetail(),
            object : HttpUtils.RequestReturn<BaseVo<CustomerServiceVO>>() {

                // No failure callback here, so the contact dialog just does not open.
                override fun onError(throwable: String?) {
                    view.showMessage(throwable)
                }

                override fun onSuccee(response: BaseVo<CustomerServiceVO>?) {
                    view.onGetCusomServiceDetailSuc(response!!.data)
                }
            })
    }

}
