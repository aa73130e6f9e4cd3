/*
 * Exercises the main screen's bottom tabs, its not-logged-in overlay, bus events, the version
 * prompt and pressing back twice to exit. main() starts the fake server and opens MainActivity
 * directly. page and overlay read the ViewPager index and the overlay visibility that most
 * assertions compare. Login state is set through AppRun.loginAs, before or after opening, and it
 * decides whether a tab switches pages or redirects to login.
 */
package com.ixneno.app.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.hk.torrilix.MineApi;
import com.ixneno.app.AppRun;
import com.ixneno.app.R;
import com.ixneno.app.ui.login.LoginActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorderio.io.AppVersionVO;
import com.obmebex.base.http.RetrofitUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The main screen, opened as the splash opens it. */
    private static MainActivity main() throws Exception {
        // The server is started first so that the requests the screen makes on opening have a
        // backend to answer them.
        AppRun.server();
        return (MainActivity) AppRun.show(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    private static int page(MainActivity main) {
        return ((ViewPager) main.findViewById(R.id.homeViewpager)).getCurrentItem();
    }

    private static int overlay(MainActivity main) {
        return main.findViewById(R.id.noLoginLayout).getVisibility();
    }

    @Test
    public void loggedOutCartAndMineAndOverlayButtonOpenLogin() throws Exception {
        MainActivity main = main();
        assertEquals(View.VISIBLE, overlay(main));
        // While logged out, the cart tab, the mine tab and the overlay button must each open
        // login, and the pager must stay on page 0 every time.
        for (int tab : new int[]{R.id.barBtnShopping, R.id.barBtnMy, R.id.loginBtn}) {
            main.findViewById(tab).performClick();
            assertTrue(AppRun.next(5000) instanceof LoginActivity);
            assertEquals(0, page(main));
        }
    }

    @Test
    public void loggedInTabsSwitchPages() throws Exception {
        AppRun.loginAs("13800000702");
        MainActivity main = main();
        assertEquals(View.GONE, overlay(main));
        // The selected tab color is read from resources, so the assertion follows the theme value
        // instead of a hard-coded number.
        int selected = main.getResources().getColor(R.color.color_0967b6);
        // Each row holds the button, icon, label and expected page index. Home comes last, which
        // brings the pager back to 0 and leaves the My icon unselected, as checked after the loop.
        int[][] tabs = {{R.id.barBtnShopping, R.id.barBtnShoppingImg, R.id.barBtnShoppingTxt, 1},
                {R.id.barBtnMy, R.id.barBtnMyImg, R.id.barBtnMyTxt, 2}, {R.id.barBtnHome, R.id.barBtnHomeImg, R.id.barBtnHomeTxt, 0}};
        for (int[] tab : tabs) {
            main.findViewById(tab[0]).performClick();
            assertEquals(tab[3], page(main));
            assertTrue(main.findViewById(tab[1]).isSelected());
            assertEquals(selected, ((TextView) main.findViewById(tab[2])).getCurrentTextColor());
        }
        assertFalse(main.findViewById(R.id.barBtnMyImg).isSelected());
        // Switching tabs while logged in must not start any other screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void busEventsSwitchTabsAndOverlay() throws Exception {
        MainActivity main = main();
        // Login is set after the screen is already open, so the overlay hides only once the
        // USERLOGIN event is posted.
        AppRun.loginAs("13800000703");
        LiveEventBus.get("USERLOGIN").post("1");
        AppRun.settle(100);
        assertEquals(View.GONE, overlay(main));
        // The cart event moves the pager to page 1; the later loginout event returns it to page 0
        // and shows the overlay again.
        LiveEventBus.get("addToShoppingCart1").post("1");
        AppRun.settle(100);
        assertEquals(1, page(main));
        LiveEventBus.get("loginout").post("1");
        AppRun.settle(100);
        assertEquals(0, page(main));
        assertEquals(View.VISIBLE, overlay(main));
    }

    @Test
    public void versionCheckPromptsOnlyForANewerVersion() throws Exception {
        main();
        // With the installed version left as it is, no dialog with the new-version text may appear
        // after settling.
        AppRun.settle(2000);
        assertFalse(ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> String.join(" ", AppRun.texts(d.getWindow().getDecorView())).contains("发现新版本")));

        // An install older than the backend's newest version
        Application app = RuntimeEnvironment.getApplication();
        // Setting the installed version code to 0 makes any backend version newer, so the second
        // main() must prompt.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).setLongVersionCode(0);
        main();
        // The newest version is fetched through the same API the screen uses, so the expected
        // title and update text come from the backend rather than being hard coded.
        AppVersionVO newest = RetrofitUtils.getInstance().getService(MineApi.class).getAppVersionLastest("1").blockingFirst().getData();
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("发现新版本 " + newest.getVersionName()), 5000);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(AppRun.texts(prompt.getWindow().getDecorView()).contains(newest.getUpdateContent()));
    }

    @Test
    public void backTwiceExits() throws Exception {
        MainActivity main = main();
        // The first press only shows a toast and keeps the screen. The second press, made with no
        // extra time passing, finishes it.
        main.onBackPressed();
        AppRun.settle(100);
        assertEquals("\u518d\u6309\u4e00\u6b21\u9000\u51fa\u7a0b\u5e8f", AppRun.lastToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
