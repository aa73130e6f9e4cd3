package com.king.modulehome.scratch;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.ixneno.app.AppRun;
import com.king.modulehome.R;
import com.king.modulehome.Shop;
import com.king.modulehome.fragment.home.HomeFragment2;
import com.youth.banner.Banner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScratchTest {
    @Test
    public void banner() throws Exception {
        HomeFragment2 home = Shop.home(Shop.mainScreen("13800000399"));
        View root = home.requireView();
        Banner<?, ?> banner = root.findViewById(R.id.banner);
        Shop.shown(banner);
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        System.out.println("DBG count=" + pages.getAdapter().getItemCount() + " cur=" + banner.getViewPager2().getCurrentItem()
            + " children=" + pages.getChildCount() + " size=" + pages.getWidth() + "x" + pages.getHeight() + " banner=" + banner.getWidth() + "x" + banner.getHeight()
            + " shown=" + banner.isShown() + " vis=" + root.findViewById(R.id.bannerLayout).getVisibility());
        for (int i = 0; i < pages.getChildCount(); i++) System.out.println("DBG child " + pages.getChildAdapterPosition(pages.getChildAt(i)));
        com.scwang.smart.refresh.layout.SmartRefreshLayout srl = root.findViewById(R.id.mSmartRefreshLayout);
        Shop.tap(root, "水质检测");
        AppRun.settle(1000);
        System.out.println("DBG before " + Shop.shown(root) + " state=" + srl.getState());
        boolean r = srl.autoRefresh();
        System.out.println("DBG autoRefresh=" + r + " state=" + srl.getState());
        AppRun.settle(3000);
        System.out.println("DBG after " + Shop.shown(root) + " state=" + srl.getState());
    }
}
