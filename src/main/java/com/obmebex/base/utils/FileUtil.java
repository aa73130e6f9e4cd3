package com.obmebex.base.utils;

import android.content.Context;

import java.io.File;

public class FileUtil {

    /**
     * Creates the folder named by TUIKitConstants.APP_DIR (TUIKitConstants.init must run first).
     */
    public static void init(Context context) {
        if (TUIKitConstants.APP_DIR == null) {
            TUIKitConstants.init(context);
        }
        File dir = new File(TUIKitConstants.APP_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }
}
