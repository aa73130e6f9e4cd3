/*
 * Declares the contract for the "mine" screen: the presenter fetches user info and
 * customer-service details, and reports each result back through the matching view callbacks.
 */
package com.hk.torrilix.fragment.mine

import com.obmebex.base.base.presenter.IBaseContract
import com.lorderio.io.CustomerServiceVO
import com.lorderio.io.UserInfoVO

interface IMineConstract {
    //view接口
    interface IView: IBaseContract.IBaseView{
        //初始化view接口定义(可自定义方法体)
        fun onGetUserInfoSuc(body: UserInfoVO)

        fun onGetUserInfoFail()

        fun onGetCusomServiceDetailSuc(vo: CustomerServiceVO)
    }

    //初始化presenter接口定义(可自定义方法体)
    interface IPresenter<T>: IBaseContract.IBasePresenter<T> {
        fun getUserInfo()

        fun getCusomServiceDetail()
    }
}
