/*
 * Input callback where handling changes is optional and handling completion is required.
 */
package com.obmebex.library.widget.inputview;

public abstract class OnInputListener {


    // 输入改变
    public void onInputChanged(String inputText) {}

    // 输入完成
    public abstract void onInputFinished(String inputText);
}
