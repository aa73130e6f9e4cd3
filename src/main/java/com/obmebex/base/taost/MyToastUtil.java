/*
 * Uses the same cancel-and-replace flow as MyCustomToast, but inflates toast_layout_text and sets
 * only the message text, with no image. Each call is posted through BackgroundTasks.runOnUiThread.
 * The static toast field holds the toast currently shown, so the next message cancels it first.
 * The short and long variants differ only in the duration they pass to show.
 */
package com.obmebex.base.taost;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.obmebex.base.R;
import com.obmebex.base.utils.ContextUtils;

public class MyToastUtil {
    /**
     * This is null until the first message is shown, and each call replaces it with the toast that
     * call just created.
     */
    private static Toast toast;

    public static void toastShortMessage(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void toastLongMessage(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    private static void show(String massage, int show_length) {
        BackgroundTasks.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (toast != null) {
                    toast.cancel();
                    toast = null;
                }
                Context context = ContextUtils.getAppContext();// 获取Application对象
                // 实例化一个布局文件,这里实际是把一个xml布局文件给转换成一个View

                View view = LayoutInflater.from(context).inflate(R.layout.toast_layout_text, null);
                TextView title = view.findViewById(R.id.toastMessage);
                // 设置土司显示内容
                title.setText(massage);
                if (toast != null) {
                    toast.cancel();
                    toast = null;
                }
                toast = new Toast(context);
                // 设置土司显示在屏幕的中心
                toast.setGravity(Gravity.CENTER, 0, 0);
                // 设置土司显示时间
                toast.setDuration(show_length);
                // 设置土司布局文件
                toast.setView(view);
                // 显示土司
                toast.show();
            }
        });
    }

}
