// Stands in for com.wankai.libaray_statusbar_utils_w.StatusBarUtil (a library no registry serves):
// status bar colour, immersive or not, and status bar height.
package com.wankai.libaray_statusbar_utils_w;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

public final class StatusBarUtil {

    private StatusBarUtil() {
    }

    /**
     * colorResId is a colour resource id (R.color.*), not a colour value.
     */
    public static void setStatusBarColor(Activity activity, int colorResId) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, colorResId));
    }

    /**
     * false: immersive, the content draws under a transparent status bar. true: not immersive,
     * the bar keeps the colour set by setStatusBarColor. The caller's own system UI flags are kept.
     */
    public static void initStatusBar(Activity activity, boolean notImmersive) {
        Window window = activity.getWindow();
        if (notImmersive) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        } else {
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Height in px of the system status bar, 0 if the system declares none.
     */
    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }
}
