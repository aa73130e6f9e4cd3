/*
 * Pairs the address-list view with its presenter. The view has a success and a failure callback
 * for each presenter request (first list, more, delete, update), so the presenter pushes results
 * back while the view owns the list and refresh state.
 */
package com.hk.torrilix.activity.address

import com.obmebex.base.base.presenter.IBaseContract
import com.lorderio.io.AddressVO

interface IMyAddressConstract : IBaseContract {

    interface IView : IBaseContract.IBaseView {

        fun onGetFirstListSuc(addressList: List<AddressVO>)

        fun onGetFirstListFail()

        fun onGetMoreListSuc(list: List<String>)

        fun onGetMoreListFail()

        fun onDeleteAddressSuc()

        fun onDeleteAddressFail()

        fun onPutAddressSuc()

        fun onPutAddressFail()

    }

    interface IPresenter<T> : IBaseContract.IBasePresenter<T> {

        fun getFirstList(page: Int, size: Int)

        fun getMoreList(page: Int, size: Int)

        fun deleteAddress(ids: List<String>)

        fun putAddress(body: AddressVO)

    }

}
