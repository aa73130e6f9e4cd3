/*
 * Presenter for the web page screen; it adds nothing to BasePresenter.
 */
package com.ixneno.app.ui.web

import com.obmebex.base.base.presenter.BasePresenter

class WebActivityPresenter(view: IWebActivityConstract.IView) : BasePresenter<IWebActivityConstract.IView?>(view), IWebActivityConstract.IPresenter<IWebActivityConstract.IView?>
