package com.obmebex.base.utils;

import android.content.Context;

/**
 * App file folder, fixed by init at startup.
 */
public class TUIKitConstants {

    /**
     * Folder for the app's own files, inside its private files dir; null until init.
     */
    public static String APP_DIR;

    public static void init(Context context) {
        APP_DIR = context.getFilesDir().getAbsolutePath() + "/file";
    }
}
