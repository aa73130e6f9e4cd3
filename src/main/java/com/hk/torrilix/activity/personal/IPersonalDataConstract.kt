/*
 * Pairs view callbacks with presenter requests for fetching and updating user info and loading a
 * city list; each presenter request has matching view callbacks that receive its result.
 */
package com.hk.torrilix.activity.personal

import android.content.Context
import com.obmebex.base.base.presenter.IBaseContract
import com.lorderio.io.CityDataBean
import com.lorderio.io.UserInfoVO

interface IPersonalDataConstract : IBaseContract {
    interface IView : IBaseContract.IBaseView {
        fun onGetUserInfoSuc(body: UserInfoVO)
        fun onGetUserInfoFail()
        fun onPutUserUpDateSuc(body: UserInfoVO, type: Int)
        fun onPutUserUpDateFail()
        /**
         * City data arrives nullable, so implementations must handle a null result.
         */
        fun getCityList(cityData: CityDataBean?)
    }

    interface IPresenter<T> : IBaseContract.IBasePresenter<T> {
        fun getUserInfo()
        fun putUserUpdate(body: UserInfoVO, type: Int)
        fun getCityList(context:Context )
    }
}
