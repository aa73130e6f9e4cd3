package com.obmebex.base.taost;

import android.os.Handler;
import android.os.Looper;

/**
 * Posts work to the main thread. ContextUtils.init creates the instance; getInstance is null
 * before that.
 */
public class BackgroundTasks {

    private static BackgroundTasks instance;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static void initInstance() {
        instance = new BackgroundTasks();
    }

    public static BackgroundTasks getInstance() {
        return instance;
    }

    public void runOnUiThread(Runnable runnable) {
        handler.post(runnable);
    }
}
