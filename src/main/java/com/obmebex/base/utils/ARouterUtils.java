/*
 * Wraps ARouter navigation so a caller can pass a route path and up to two extras in one call.
 * Each method builds a postcard for the path, attaches each value under its key with the matching
 * typed setter, and navigates at once. The ForResult variants navigate from the given activity
 * with a request code, so the result comes back to that activity. The bottom variant adds a
 * slide-in animation and a remain animation.
 */
package com.obmebex.base.utils;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obmebex.base.R;

import java.io.Serializable;

public class ARouterUtils {
    public static void onARouter(String path) {
        ARouter.getInstance().build(path).navigation();
    }

    public static void onARouterString(String path, String key, String params) {
        ARouter.getInstance().build(path).withString(key, params).navigation();
    }

    public static void onARouterInt(String path, String key, int params) {
        ARouter.getInstance().build(path).withInt(key, params).navigation();
    }

    /**
     * withObject turns the object into a string through ARouter's SerializationService, so the
     * target activity has to read it back through that service.
     */
    public static void onARouterObject(String path, String key, Object params) {
        ARouter.getInstance().build(path).withObject(key, params).navigation();
    }

    public static void onARouterSerializable(String path, String key, Serializable params) {
        ARouter.getInstance().build(path).withSerializable(key, params).navigation();
    }

    /**
     * This puts two extras under separate keys. If key equals key1, the Serializable is set last
     * and replaces the Parcelable in the Bundle.
     */
    public static void onARouterWithObject(String path, String key1, Serializable params1, String key, Parcelable params) {
        ARouter.getInstance().build(path).withParcelable(key, params).withSerializable(key1, params1).navigation();
    }

    public static void onARouterParcelable(String path, String key, Parcelable params) {
        ARouter.getInstance().build(path).withParcelable(key, params).navigation();
    }

    public static void onARouterBundle(String path, Bundle params) {
        ARouter.getInstance().build(path).with(params).navigation();
    }

    public static void onARouterForResult(String path, Activity activity, int requestCode) {
        ARouter.getInstance().build(path).navigation(activity, requestCode);
    }


    public static void onARouterForResult(String path, String key, String params, Activity activity, int requestCode) {
        ARouter.getInstance().build(path).withString(key, params).navigation(activity, requestCode);
    }


    public static void onARouterWithAnimBottom(String path) {
        ARouter.getInstance().build(path).withTransition(
                R.anim.base_slide_bottom_in,
                R.anim.base_slide_remain
        ).navigation();
    }




}
