/*
 * Binds an IProductConstract.IView to BasePresenter and adds no behavior of its own.
 */
package com.king.modulehome.fragment.product

import com.obmebex.base.base.presenter.BasePresenter

class ProductPresenter(view: IProductConstract.IView): BasePresenter<IProductConstract.IView>(view)
