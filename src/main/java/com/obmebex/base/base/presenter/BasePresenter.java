/*
 * Presenter base that holds its view only weakly and gives callers a dynamic proxy of the view's
 * interfaces instead of the view itself. A call through the proxy reaches the real view only while
 * the view is attached. After onDetach, or once the view has been collected, calls return null and
 * do nothing. Lifecycle callbacks only log, except that ON_DESTROY also detaches the view.
 */
package com.obmebex.base.base.presenter;

import android.app.Activity;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class BasePresenter<T extends IBaseContract.IBaseView> implements IBaseContract.IBasePresenter<T> {

    /**
     * The proxy implements only the interfaces declared directly on the view's own class
     * (getInterfaces does not include inherited ones). T must be among them, or the cast in the
     * constructor throws.
     */
    protected T proxyView;

    private WeakReference<T> weakReference;

    private Activity activity;


    public Activity getActivity() {
        return activity;
    }

    public BasePresenter(T view) {
        // For a fragment the activity is read now, so it is null if the fragment is not yet
        // attached.
        if (view instanceof Fragment) {
            activity = ((Fragment) view).getActivity();
        } else if (view instanceof Activity) {
            activity = (Activity) view;
        } else {
            activity = null;
        }
        weakReference = new WeakReference<>(view);

        proxyView = (T) Proxy.newProxyInstance(view.getClass().getClassLoader(),
                view.getClass().getInterfaces(),
                new MvpViewInvocationHandler(weakReference.get()));


        Proxy.getProxyClass(view.getClass().getClassLoader(), view.getClass().getInterfaces());
    }


    @Override
    public void onDetach() {
        // Clears only while the view is still reachable. If it was already collected, isAttachView
        // is false anyway, and in both cases the proxy then drops every call.
        if (weakReference != null && weakReference.get() != null) {
            weakReference.clear();
            weakReference = null;
        }
    }

    @Override
    public T getView() {
        return proxyView;
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        Log.d("tag", "BasePresenter.onCreate" + getClass().toString());
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        Log.d("tag", "BasePresenter.onDestroy" + getClass().toString());
        onDetach();
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        Log.d("tag", "BasePresenter.onResume" + getClass().toString());

    }

    @Override
    public void onPause(LifecycleOwner owner) {
        Log.d("tag", "BasePresenter.onPause" + getClass().toString());
    }


    /**
     * 是否安全(视图层存在)
     */
    public boolean isAttachView() {
        return weakReference != null && weakReference.get() != null;
    }


    /**
     * 视图代理：视图已解绑时忽略调用
     */
    private class MvpViewInvocationHandler implements InvocationHandler {

        // Weak as well, so a pending call holding the presenter does not keep a closed view alive.
        private WeakReference<T> mvpView;
        public MvpViewInvocationHandler(T mvpView) {
            this.mvpView = new WeakReference<>(mvpView);
        }


        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            T view = mvpView.get();
            // Both checks are needed: isAttachView reflects onDetach, while this handler's own
            // weak reference can be cleared separately by garbage collection.
            if (isAttachView() && view != null) {
                return method.invoke(view, args);
            } else {
                // Null stands for no result, which fits the void methods of IBaseView.
                return null;
            }

        }
    }

}
