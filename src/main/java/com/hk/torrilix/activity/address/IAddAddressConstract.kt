/*
 * Declares the add-address screen's contract: the presenter loads city data and posts or puts an
 * AddressVO, and the view gets a separate success or failure callback for each.
 */
package com.hk.torrilix.activity.address

import android.content.Context
import com.obmebex.base.base.presenter.IBaseContract
import com.lorderio.io.AddressVO
import com.lorderio.io.CityDataBean

interface IAddAddressConstract : IBaseContract {

    interface IView : IBaseContract.IBaseView {

        fun getCityList( it: CityDataBean?)

        fun onPostAddressSuc()

        fun onPostAddressFail()

        fun onPutAddressSuc()

        fun onPutAddressFail()

    }

    interface IPresenter<T> : IBaseContract.IBasePresenter<T> {

        fun getCityList(context: Context)

        fun postAddress(body: AddressVO)

        fun putAddress(body: AddressVO)

    }

}
