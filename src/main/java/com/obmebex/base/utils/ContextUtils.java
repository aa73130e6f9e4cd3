/*
 * Stores the application context for static access and starts BackgroundTasks, so init has to
 * precede getAppContext.
 */
package com.obmebex.base.utils;

import android.content.Context;

import com.obmebex.base.taost.BackgroundTasks;

public class ContextUtils {

    private static Context sAppContext;

    public static void init(Context app){
        sAppContext=app;
        BackgroundTasks.initInstance();
    }

    public static Context getAppContext() {
        return sAppContext;

    }

}
