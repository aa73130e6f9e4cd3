/*
 * Abstract application base that sets up shared constants and file paths, then runs the subclass's
 * third-party setup, opens default preferences and registers itself for activity lifecycle
 * callbacks. Through those callbacks it keeps a list of live activities: an activity is added on
 * create, re-added on resume if it is missing, and removed on destroy. The pre and post lifecycle
 * hooks only forward to the interface defaults. Subclasses must provide initThrid for third-party
 * setup and finishToMain for returning to the main screen.
 */
package com.obmebex.base.application;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.obmebex.base.utils.FileUtil;
import com.obmebex.base.utils.TUIKitConstants;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseApplication extends Application implements Application.ActivityLifecycleCallbacks {
    private static final String TAG = "MyApplication";
    private SharedPreferences preferences;
    /**
     * Static reference to the running instance, assigned in onCreate.
     */
    private static BaseApplication mainApplication;
    /**
     * Stays null until the first activity is created, so getActivityList can return null before
     * that.
     */
    private List<Activity> activityList;

    public List<Activity> getActivityList() {
        return activityList;
    }
    @Override
    public void onCreate() {
        // Constants and paths are initialised before initThrid runs, so subclass setup can rely on
        // them; callbacks are registered last, after setup has finished.
        super.onCreate();
        //记录当前上下文对象
        this.mainApplication = this;
        //初始化常量
        TUIKitConstants.init(this);
        //初始化路径
        FileUtil.init(this);
        //初始化第三方包
        initThrid();
        this.preferences = PreferenceManager.getDefaultSharedPreferences(this);
        //监听activity声明周期
        registerActivityLifecycleCallbacks(this);
    }

    /**
     * 初始化第三方服务
     */
    protected abstract void initThrid();

    @Override
    public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
        // The pre and post callbacks are default methods of the interface that the platform calls
        // only on newer API levels; here they simply forward to those defaults.
        ActivityLifecycleCallbacks.super.onActivityPreCreated(activity, savedInstanceState);
    }

    public BaseApplication() {
    }

    //记录activity生命状态
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // The list is created lazily on the first activity creation.
        if (null == activityList) activityList = new ArrayList<>();
        activityList.add(activity);
    }

    @Override
    public void onActivityPostCreated(Activity activity, Bundle savedInstanceState) {
        ActivityLifecycleCallbacks.super.onActivityPostCreated(activity, savedInstanceState);
    }

    @Override
    public void onActivityPreStarted(Activity activity) {
        ActivityLifecycleCallbacks.super.onActivityPreStarted(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPostStarted(Activity activity) {
        ActivityLifecycleCallbacks.super.onActivityPostStarted(activity);
    }

    @Override
    public void onActivityPreResumed(Activity activity) {
        ActivityLifecycleCallbacks.super.onActivityPreResumed(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // The contains check prevents a second entry for an activity that was already added when
        // it was created.
        if (!activityList.contains(activity)) activityList.add(activity);
    }

    @Override
    public void onActivityPostResumed(Activity activity) {
        ActivityLifecycleCallbacks.super.onActivityPostResumed(activity);
    }

    @Override
    public void onActivityPrePaused(Activity activity) {
        ActivityLifecycleCallbacks.super.onActivityPrePaused(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityPostPaused(Activity activity) {
        ActivityLifecycleCallbacks.super.onActivityPostPaused(activity);
    }

    @Override
    public void onActivityPreStopped(Activity activity) {
        ActivityLifecycleCallbacks.super.onActivityPreStopped(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPostStopped(Activity activity) {
        ActivityLifecycleCallbacks.super.onActivityPostStopped(activity);
    }

    @Override
    public void onActivityPreSaveInstanceState(Activity activity, Bundle outState) {
        ActivityLifecycleCallbacks.super.onActivityPreSaveInstanceState(activity, outState);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityPostSaveInstanceState(Activity activity, Bundle outState) {
        ActivityLifecycleCallbacks.super.onActivityPostSaveInstanceState(activity, outState);
    }

    @Override
    public void onActivityPreDestroyed(Activity activity) {
        ActivityLifecycleCallbacks.super.onActivityPreDestroyed(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // The null check covers a destroy that arrives before any activity was created through
        // this callback.
        if (null != activityList)
            activityList.remove(activity);
    }

    @Override
    public void onActivityPostDestroyed(Activity activity) {
        ActivityLifecycleCallbacks.super.onActivityPostDestroyed(activity);
    }


    //推出到主界面
    public abstract void  finishToMain();

}
