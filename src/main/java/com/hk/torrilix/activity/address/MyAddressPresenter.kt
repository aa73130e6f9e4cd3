/*
 * Turns the address-list screen's requests into HTTP calls through the shared HttpUtils and
 * RetrofitUtils helpers and reports each result to the view. Delete and update show a loading
 * indicator before the call and hide it in both outcome callbacks. The first-list call reorders
 * the reply so default addresses come first.
 */
package com.hk.torrilix.activity.address

import com.hk.torrilix.MineApi
import com.obmebex.base.base.presenter.BasePresenter
import com.obmebex.base.http.HttpUtils
import com.obmebex.base.http.RetrofitUtils
import com.lorderio.io.AddressVO
import com.lorderio.io.base.BaseVo

class MyAddressPresenter(view: IMyAddressConstract.IView) : BasePresenter<IMyAddressConstract.IView>(view), IMyAddressConstract.IPresenter<IMyAddressConstract.IView> {

    /**
     * page and size are not passed to the getAddress request.
     */
    override fun getFirstList(page: Int, size: Int) {
        HttpUtils.getInstance().http(RetrofitUtils.getInstance().getService(MineApi::class.java).getAddress(), object : HttpUtils.RequestReturn<BaseVo<List<AddressVO>>>() {
            override fun onSuccee(response: BaseVo<List<AddressVO>>) {
                // Each default is inserted at index 0, so [A, B*, C, D*] (* = default) becomes
                // [D*, B*, A, C]: the last default seen ends up first, and the other items keep
                // their order.
                var li: ArrayList<AddressVO> = ArrayList(response.data.size)
                // default address goes to the top
                for (addressVO in response.data) {
                    if (addressVO.isDefault) {
                        li.add(0, addressVO)
                    } else {
                        li.add(addressVO)
                    }
                }
                view.onGetFirstListSuc(li)
            }

            override fun onError(throwable: String?) {
                view.onGetFirstListFail()
            }
        })
    }

    override fun getMoreList(page: Int, size: Int) {
        val list: ArrayList<String> = ArrayList(10)
        for (i in 1..10) {
            list.add(i.toString())
        }
        view.onGetMoreListSuc(list)
    }

    override fun deleteAddress(ids: List<String>) {
        view?.showLoading()
        HttpUtils.getInstance().http(RetrofitUtils.getInstance().getService(MineApi::class.java).deleteAddress(ids), object : HttpUtils.RequestReturn<BaseVo<Any>>() {
            override fun onError(throwable: String?) {
                // On failure only the message is shown; the list is not reloaded.
                view.showMessage(throwable)
                view?.hideLoading()
            }

            override fun onSuccee(response: BaseVo<Any>?) {
                view.onDeleteAddressSuc()
                view?.hideLoading()
            }
        })
    }

    override fun putAddress(body: AddressVO) {
        view?.showLoading()
        HttpUtils.getInstance().http(RetrofitUtils.getInstance().getService(MineApi::class.java).putAddress(body), object : HttpUtils.RequestReturn<BaseVo<Any>>() {
            override fun onError(throwable: String?) {
                // Reporting the failure makes the view reload, which drops its local flag change.
                view.showMessage(throwable)
                view.onPutAddressFail()
                view?.hideLoading()
            }

            override fun onSuccee(response: BaseVo<Any>?) {
                view.onPutAddressSuc()
                view?.hideLoading()
            }

        })
    }


}
