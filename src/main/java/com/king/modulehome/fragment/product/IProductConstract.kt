/*
 * Declares the presenter and view contracts for the product fragment, both extending the base
 * contract.
 */
package com.king.modulehome.fragment.product

import com.obmebex.base.base.presenter.IBaseContract

interface IProductConstract : IBaseContract {
    interface IPresenter<T> : IBaseContract.IBasePresenter<T>
    interface IView : IBaseContract.IBaseView
}
