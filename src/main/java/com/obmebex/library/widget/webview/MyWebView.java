package com.obmebex.library.widget.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView that opens links inside itself, with JavaScript and file access on, so the bundled
 * asset viewer (file:///android_asset/viewer.html?file=...) can link to PDFs.
 */
public class MyWebView extends WebView {

    public MyWebView(Context context) {
        super(context);
        initWebViewSet(true);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebViewSet(true);
    }

    public MyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWebViewSet(true);
    }

    /**
     * Applies the settings; zoom turns pinch zoom (without on-screen controls) on or off.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void initWebViewSet(boolean zoom) {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(true);
        settings.setAllowUniversalAccessFromFileURLs(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(zoom);
        settings.setBuiltInZoomControls(zoom);
        settings.setDisplayZoomControls(false);
        setWebViewClient(new WebViewClient());
    }

    public void loadWebUrl(String url) {
        loadUrl(url);
    }
}
