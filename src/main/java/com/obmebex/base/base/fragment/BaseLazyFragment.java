package com.obmebex.base.base.fragment;

import androidx.viewbinding.ViewBinding;

import com.obmebex.base.base.presenter.BasePresenter;

/**
 * Fragment whose lazyLoad runs the first time it resumes, i.e. when its page is first shown
 * (FragAdapter only resumes the current page). The presenter is set by then. A recreated view
 * loads again on its first resume.
 */
public abstract class BaseLazyFragment<P extends BasePresenter, VB extends ViewBinding> extends BasePFragment<P, VB> {

    private boolean isLoaded = false;

    public BaseLazyFragment() {
        setLazyLoad(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isLoaded) {
            isLoaded = true;
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isLoaded = false;
    }
}
