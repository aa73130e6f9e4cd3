/*
 * Wraps an RxJava DisposableObserver so that subclasses receive either the emitted value or a
 * readable error message, optionally behind a loading dialog. The dialog is shown when the
 * subscription starts and dismissed on the value, on completion or on error. Cancelling the dialog
 * disposes the subscription.
 */
package com.obmebex.base.http.callback;

import android.content.Context;
import android.content.DialogInterface;

import com.orhanobut.logger.Logger;
import com.obmebex.base.http.LoadingDialog;
import com.obmebex.base.utils.ContextUtils;

import io.reactivex.observers.DisposableObserver;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public abstract class RxRequestCallBack<T> extends DisposableObserver<T> implements DialogInterface.OnCancelListener {

    private static final String TAG = "RxRequestCallBack";
    private LoadingDialog dialog;

    protected RxRequestCallBack(Context context) {
        // Only a non-null context creates the dialog. The dialog is built on the application
        // context from ContextUtils, not on the context passed in.
        if (context!=null){
            dialog =  new LoadingDialog(ContextUtils.getAppContext());
            dialog.setOnCancelListener(this);
        }

    }


    protected RxRequestCallBack() {}

    @Override
    public void onStart() {
        super.onStart();
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void onComplete() {
        dismissDialog();
    }

    @Override
    public void onError(Throwable e) {
        dismissDialog();
        // SocketTimeoutException, ConnectException and UnknownHostException all extend
        // IOException, so they must be tested before the IOException branch to get the network
        // message.
        if (e instanceof SocketTimeoutException) {
            //请求超时
            onError("网络中断，请检查您的网络状态");
            Logger.i("SocketTimeoutException: 网络中断，请检查您的网络状态");
        } else if (e instanceof ConnectException) {
            onError("网络中断，请检查您的网络状态");
            Logger.i("ConnectException: 网络中断，请检查您的网络状态");
        } else if (e instanceof UnknownHostException) {
            onError("网络中断，请检查您的网络状态");
            Logger.i("UnknownHostException: 网络中断，请检查您的网络状态");
        } else if (e instanceof IOException) {
            Logger.i("IOException: IOException");
            onError("其他错误：IOException: IOException");
        } else {
            Logger.i("onError:" + "其他错误：" + e.getMessage() + "  cause: " + e.getCause());
            onError("其他错误：" + e.getMessage() + "  cause: " + e.getCause());
        }
    }

    @Override
    public void onNext(T tHttpResult) {
        try {
            // Exceptions thrown by onSuccess are printed and swallowed, so they never reach
            // onError, and the dialog is still dismissed.
            onSuccess(tHttpResult);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dismissDialog();
    }

    protected abstract void onError(String errorMsg);

    public abstract void onSuccess(T tHttpResult);

    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Disposing stops any further onNext, onError or onComplete calls once the user cancels
        // the dialog.
        if (!isDisposed()) {
            dispose();
        }
    }
}
