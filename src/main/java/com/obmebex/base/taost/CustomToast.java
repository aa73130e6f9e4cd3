/*
 * Shows a centred custom toast with a fixed image and the given text, built from the toast_layout
 * view and the context that ContextUtils stores. The two public methods only choose the short or
 * long duration for show. show runs on the calling thread and creates a new Toast on every call
 * without cancelling earlier ones.
 */
package com.obmebex.base.taost;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.obmebex.base.R;
import com.obmebex.base.utils.ContextUtils;

/**
 * 自定义土司，封装了一下
 */
public class CustomToast {



    public static void toastShortMessage(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }


    public static void toastLongMessage(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    private static void show(String massage, int show_length) {

        // This returns whatever ContextUtils.init stored, so init has to run before the first
        // toast.
        Context context = ContextUtils.getAppContext();// 获取Application对象
        // 实例化一个布局文件,这里实际是把一个xml布局文件给转换成一个View

        View view = LayoutInflater.from(context).inflate(R.layout.toast_layout,null);
        ImageView image = view.findViewById(R.id.toastImg);
        image.setImageResource(R.mipmap.cofe);
        TextView title = view.findViewById(R.id.toastMessage);
        // 设置土司显示内容
        title.setText(massage);
        // 初始化Toast对象
        Toast toast = new Toast(context);
        // 设置土司显示在屏幕的中心
        toast.setGravity(Gravity.CENTER, 0, 0);
        // 设置土司显示时间
        toast.setDuration(show_length);
        // 设置土司布局文件
        toast.setView(view);
        // 显示土司
        toast.show();
    }
}
