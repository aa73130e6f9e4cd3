package com.king.modulehome.scratch;

import android.view.View;
import com.ixneno.app.AppRun;
import com.king.modulehome.R;
import com.king.modulehome.Shop;
import com.king.modulehome.fragment.home.HomeFragment2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ScratchTest {
    @Test
    public void cat() throws Exception {
        ShadowLog.stream = System.out;
        HomeFragment2 home = Shop.home(Shop.mainScreen(null));
        View root = home.requireView();
        System.out.println("DBG shown " + Shop.shown(root));
        Shop.tap(root, "水质检测");
        AppRun.settle(2000);
        System.out.println("DBG list " + home.getProductlist().get(0).getId() + " empty2=" + root.findViewById(R.id.empty_layout2).getVisibility());
        System.out.println("DBG shown " + Shop.shown(root));
    }
}
