/*
 * Checks what the app does when the backend rejects the stored token. A user is logged in and a
 * web page is opened over MainActivity. A tap on the mine tab must then end the session, show the
 * timeout toast and close the web page. MainActivity must stay open on its first page, with the
 * logged-out layout shown.
 */
package com.obmebex.base.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.ixneno.app.AppRun;
import com.ixneno.app.R;
import com.ixneno.app.ui.main.MainActivity;
import com.lorderio.io.UserInfoVO;
import com.lorderio.io.WebVo;
import com.obmebex.base.user.UserConfig;
import com.obmebex.base.utils.ARouterUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An unauthorized answer as a screen built on BasePActivity and its presenter gets it. */
@RunWith(RobolectricTestRunner.class)
public class BasePActivityTest {

    @Test
    public void unauthorizedAnswerClearsTheSessionAndReturnsToMain() throws Exception {
        AppRun.server();
        // A token and a stored UserInfoVO are both set first, so the checks at the end can show
        // them cleared.
        UserConfig.setToken("expired-token");
        UserConfig.putObj("USERINFO", new UserInfoVO());
        MainActivity main = (MainActivity) AppRun.show(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        WebVo page = new WebVo();
        page.setTitle("送检须知");
        page.setUrl("<p>送检须知</p>");
        Bundle extras = new Bundle();
        extras.putParcelable("web_details", page);
        ARouterUtils.onARouterBundle("/main/HomeWebActivity", extras);
        // This screen, stacked over main, must be finishing at the end. That shows the
        // unauthorized answer closes the screens above MainActivity but not MainActivity itself.
        Activity web = AppRun.next(5000);

        // The mine page asks for the user's data with a token the backend does not know.
        main.findViewById(R.id.barBtnMy).performClick();
        // The wait ends once UserConfig.isLogin turns false, since the request the click starts
        // answers later.
        AppRun.waitFor(() -> !UserConfig.isLogin(), 5000);
        AppRun.settle(200);
        assertEquals("登录超时，请重新登录！", AppRun.lastToast());
        assertNull(UserConfig.getObj("USERINFO", UserInfoVO.class));
        assertTrue(web.isFinishing());
        assertFalse(main.isFinishing());
        assertEquals(View.VISIBLE, main.findViewById(R.id.noLoginLayout).getVisibility());
        assertEquals(0, ((ViewPager) main.findViewById(R.id.homeViewpager)).getCurrentItem());
    }
}
