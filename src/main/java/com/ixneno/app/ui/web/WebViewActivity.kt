package com.ixneno.app.ui.web

import android.graphics.Bitmap
import android.net.http.SslError
import android.util.Log
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.ixneno.app.R
import com.ixneno.app.databinding.ActivityWebviewBinding
import com.orhanobut.logger.Logger
import com.obmebex.base.base.activity.BasePActivity
import com.obmebex.base.taost.MyToastUtil
import com.obmebex.base.utils.UtilString
import com.lorderio.io.WebVo
import java.io.File
import java.io.FileInputStream
import java.io.InputStream

class WebViewActivity : BasePActivity<WebActivityPresenter, ActivityWebviewBinding>(), IWebActivityConstract.IView {
    override fun setViewBinding(): ActivityWebviewBinding {
        return ActivityWebviewBinding.inflate(layoutInflater)
    }

    override fun setPresenter(): WebActivityPresenter {
        return WebActivityPresenter(this)
    }
    var webSetting: WebSettings? = null;

    var webVo: WebVo? = null
    override fun initView() {
        viewBinding!!.topView.setLayoutBackgroundColor(R.color.white)
        viewBinding!!.topView.setTitle("H5链接")
        viewBinding!!.topView.setListener {
            finish();
        }
        initWebViewView()
    }

    /**
     * Default used when no WebVo extra is given; the extra's url replaces it otherwise.
     */
    var url = "https://www.baidu.com"

    override fun initData() {
        webVo = intent.getParcelableExtra<WebVo>("web_details")
        if (webVo != null) {
            // Forces the url to be non-null, so a WebVo without one throws here.
            url = webVo?.url!!
            viewBinding!!.topView.setTitle(webVo!!.title.toString())
        }
        if (UtilString.isEmpty(url)) {
            MyToastUtil.toastLongMessage("链接不存在")
            finish()
        } else {
            if (UtilString.isNotEmpty(url)) {
                if (url.startsWith("www.")) {
                    viewBinding!!.webView.loadUrl("http://$url")
                } else {
                    if (url.startsWith("http://") || url.startsWith("https://")) {
                        viewBinding!!.webView.loadUrl(url)
                    } else {
                        // 非链接内容按 HTML 片段加载
                        Logger.e(getHtmlData(url))
                        // No base URL is given, so the fragment is shown as standalone HTML with
                        // the image-scaling style from getHtmlData.
                        viewBinding!!.webView.loadDataWithBaseURL(null, getHtmlData(url), "text/html", "utf-8", null)
                    }
                }
            }
        }
    }

    private fun initWebViewView() {
        webSetting = viewBinding!!.webView.settings
        webSetting ?: return
        //如果访问的页面中要与Javascript交互，则webView必须设置支持Javascript
        webSetting!!.javaScriptEnabled = true
        webSetting!!.allowFileAccess = true //设置可以访问文件
        //缩放操作
        webSetting!!.setSupportZoom(true) //支持缩放
        //其他细节操作
        webSetting!!.databaseEnabled = true
        webSetting!!.allowFileAccess = true
        webSetting!!.domStorageEnabled = true
        webSetting!!.blockNetworkImage = false
        //https 页面不加载 http 资源
        webSetting!!.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        initWebViewClient()
    }

    private fun getHtmlData(url: String): String {
        // Keeps images within the page width and lets their height follow the scaled width; for
        // example, "<p>hi</p>" becomes
        // "<html><head><style>…</style></head><body><p>hi</p></body></html>".
        val css = "<head><style>img{max-width: 100%; width:auto; height:auto!important;}</style></head>"
        return "<html>$css<body>$url</body></html>"
    }

    override fun initEvent() {

    }

    private fun initWebViewClient() {
        viewBinding!!.webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                Logger.i("onPageStarted, view:$view, url:$url")
                // Paired with hideLoading in onPageFinished, so the indicator follows each page
                // load.
                showLoading()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                hideLoading()
            }

            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
            }

            override fun shouldInterceptRequest(webView: WebView?, webResourceRequest: WebResourceRequest): WebResourceResponse? {
                val uri = webResourceRequest.url
                val str = uri.toString()
                // A request whose URL contains the marker is answered with a fixed local file as
                // an image, and with a null stream if that file cannot be opened. Every other
                // request gets the default handling.
                return if (str.contains("debugdebug")) {
                    Log.i("AterDebug", "shouldInterceptRequest")
                    val fis: InputStream? = try {
                        FileInputStream(File("/sdcard/1.png"))
                    } catch (e: Exception) {
                        null
                    }
                    WebResourceResponse("image/*", "utf-8", fis)
                } else super.shouldInterceptRequest(webView, webResourceRequest)
            }

            override fun onReceivedSslError(webView: WebView?, sslErrorHandler: SslErrorHandler, sslError: SslError?) {
                // The load is cancelled rather than continued past the certificate error, so the
                // page stays unloaded.
                sslErrorHandler.cancel() //证书错误时停止加载
            }
        }
    }
}
