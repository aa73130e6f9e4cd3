/*
 * Request codes that tell apart camera, file-chooser and recording results.
 */
package com.obmebex.library.widget.webview;

/**
 * @desc 通用类 webview
 */
public class WebviewGlobals {
    public final static int CAMERA_REQUEST_CODE = 1111;
    public final static int CHOOSE_FILE_REQUEST_CODE = 2222;
    public final static int RECORD_REQUEST_CODE = 3333;
}
