package com.ixneno.app.ui.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.ixneno.app.AppRun;
import com.ixneno.app.R;
import com.lorderio.io.WebVo;
import com.obmebex.base.utils.ARouterUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    /** Opens the web page by its route, as the splash, login, banner and settings screens do. */
    private static Activity open(String title, String url) throws Exception {
        WebVo vo = new WebVo();
        vo.setTitle(title);
        vo.setUrl(url);
        Bundle bundle = new Bundle();
        bundle.putParcelable("web_details", vo);
        AppRun.arouterToThisApp();
        ARouterUtils.onARouterBundle("/main/HomeWebActivity", bundle);
        Activity web = AppRun.next(5000);
        assertTrue(web instanceof WebViewActivity);
        return web;
    }

    private static ShadowWebView page(Activity web) {
        return shadowOf((WebView) web.findViewById(R.id.webView));
    }

    @Test
    public void showsALinkOrAnHtmlBodyUnderItsTitle() throws Exception {
        Activity web = open("检测须知", "https://example.com/notice");
        assertTrue(AppRun.texts(web.getWindow().getDecorView()).contains("检测须知"));
        assertEquals("https://example.com/notice", page(web).getLastLoadedUrl());

        assertEquals("http://www.example.com/about", page(open("关于我们", "www.example.com/about")).getLastLoadedUrl());

        // Text that is not a link is wrapped, so <p>协议正文</p> must appear as
        // <body><p>协议正文</p></body> with the text/html mime type.
        ShadowWebView.LoadDataWithBaseURL html = page(open("用户协议", "<p>协议正文</p>")).getLastLoadDataWithBaseURL();
        assertTrue(html.data.contains("<body><p>协议正文</p></body>"));
        assertEquals("text/html", html.mimeType);
    }

    @Test
    public void aSecurePageLoadsNoPlainHttpContent() throws Exception {
        WebView page = open("检测须知", "https://example.com/notice").findViewById(R.id.webView);
        // Checked on an https page: plain http content inside it must always be blocked.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, page.getSettings().getMixedContentMode());
    }

    @Test
    public void aBlankLinkShowsTheMessageAndCloses() throws Exception {
        Activity web = open("空白", "");
        // The toast and the finish are checked only after a short settle, so they are allowed to
        // be posted rather than immediate.
        AppRun.settle(100);
        assertEquals("链接不存在", AppRun.lastToast());
        assertTrue(web.isFinishing());
    }
}
