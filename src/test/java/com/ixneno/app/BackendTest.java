package com.ixneno.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hk.torrilix.MineApi;
import com.ixneno.app.ui.login.LoginActivity;
import com.ixneno.app.ui.main.MainActivity;
import com.ixneno.app.ui.verifiationcode.VerificationCodeActivity;
import com.king.modulehome.HomeApi;
import com.obmebex.base.adapter.ProductAdapter;
import com.obmebex.base.http.RetrofitUtils;
import com.obmebex.base.user.UserConfig;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app against the backend replacement: the home page's data, and a sign-in by phone and SMS code. */
@RunWith(RobolectricTestRunner.class)
public class BackendTest {

    @Test
    public void homeLoadsBannersAndProductsThenPhoneLoginSignsIn() throws Exception {
        String phone = "13800000601";
        UserConfig.put("Has_Show_Private_Protocal_Key", 1);
        AppRun.launch();
        Activity main = AppRun.next(10_000);
        assertTrue(main instanceof MainActivity);

        Banner<?, ?> banner = main.findViewById(com.king.modulehome.R.id.banner);
        RecyclerView products = main.findViewById(com.king.modulehome.R.id.productList);
        int banners = RetrofitUtils.getInstance().getService(HomeApi.class).getBannerList().blockingFirst().getData().size();
        AppRun.waitFor(() -> products.getChildCount() > 0, 10_000);
        assertEquals(banners, banner.getRealCount());
        String firstProduct = ((ProductAdapter) products.getAdapter()).getData().get(0).getName();
        assertTrue(AppRun.texts(products).contains(firstProduct));

        main.findViewById(R.id.barBtnMy).performClick();
        Activity login = AppRun.next(5000);
        assertTrue(login instanceof LoginActivity);
        login.findViewById(R.id.agreelayout).performClick();
        login.findViewById(R.id.loginByPhone).performClick();
        ((EditText) login.findViewById(R.id.mEditPhone)).setText(phone);
        login.findViewById(R.id.getCodeBtn).performClick();
        Activity code = AppRun.next(5000);
        assertTrue(code instanceof VerificationCodeActivity);
        assertEquals("138 0000 0601", ((TextView) code.findViewById(R.id.currentPhone)).getText().toString());
        codeInput(code).setText(AppRun.server().lastSmsCode(phone));
        code.findViewById(R.id.nextBtn).performClick();
        AppRun.waitFor(() -> code.isFinishing() && login.isFinishing(), 5000);
        assertTrue(UserConfig.isLogin());
        assertEquals(View.GONE, main.findViewById(R.id.noLoginLayout).getVisibility());

        // The session token now goes with each request: the mine page shows the signed-in user.
        main.findViewById(R.id.barBtnMy).performClick();
        TextView nick = main.findViewById(R.id.usernickText);
        String nickName = RetrofitUtils.getInstance().getService(MineApi.class).getUserInfo().blockingFirst().getData().getNickName();
        AppRun.waitFor(() -> nick.isShown() && nick.getText().toString().equals(nickName), 5000);
    }

    /** The text field inside the SMS code view. */
    private static EditText codeInput(Activity code) {
        View view = code.findViewById(R.id.mSplitEditTextView);
        while (!(view instanceof EditText)) view = ((ViewGroup) view).getChildAt(((ViewGroup) view).getChildCount() - 1);
        return (EditText) view;
    }
}
