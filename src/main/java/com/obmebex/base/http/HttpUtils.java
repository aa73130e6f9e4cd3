/*
 * Sends an RxJava request and hands its outcome to a RequestReturn callback, through one lazily
 * created shared instance. The request runs on the IO scheduler and reports on the main thread via
 * an RxRequestCallBack, which turns transport failures into messages. Each response is read as a
 * BaseVo, and its code decides whether the caller's success method or error method runs, or
 * whether a login-failure broadcast is sent instead.
 */
package com.obmebex.base.http;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.obmebex.base.http.callback.RxRequestCallBack;
import com.lorderio.io.base.BaseVo;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HttpUtils<T> {

    private  HttpUtils(){}

    private static HttpUtils instance;

    public static HttpUtils getInstance() {
        if (instance == null) {
            synchronized (HttpUtils.class) {
                if (instance == null) {
                    instance = new HttpUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 请求到返回
     *
     * @param observable     请求体
     * @param requestReturn 返回able
     */
    public void http(Observable<T> observable, final RequestReturn requestReturn) {
        // The RxRequestCallBack is built without a context, so no loading dialog appears. Its cast
        // to an Observer of T means each emitted item must in fact be a BaseVo.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Observer<? super T>) new RxRequestCallBack<BaseVo>() {

                    @Override
                    public void onSuccess(BaseVo httpResult) {

                        // Code 401 posts "1" on the "LogFail" event channel and calls neither
                        // RequestReturn method.
                        if (httpResult.getCode() == 401) {
                            LiveEventBus
                                    .get("LogFail")
                                    .post("1");
                        } else if (httpResult.getCode() == 0 || httpResult.getCode() == 200) {
                            requestReturn.onSuccee(httpResult);
                        } else {
                            requestReturn.onError(httpResult.getMsg());
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        requestReturn.onError(errorMsg);
                    }
                });
    }

    /**
     * 请求回调
     *
     * @param <T>
     */
    public abstract static class RequestReturn<T> {
        public abstract void onSuccee(T data);
        public abstract void onError(String errorMsg);
    }

}
