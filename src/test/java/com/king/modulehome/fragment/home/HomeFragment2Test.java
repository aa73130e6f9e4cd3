package com.king.modulehome.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ixneno.app.AppRun;
import com.king.modulehome.Shop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeFragment2Test {

    @Test
    public void explore() throws Exception {
        Activity main = Shop.mainScreen("13800000101");
        HomeFragment2 home = Shop.fragment(main, HomeFragment2.class);
        AppRun.waitFor(() -> home.getProductlist().size() > 0, 10_000);
        System.out.println("TEXTS " + AppRun.texts(home.requireView()));
        System.out.println("BANNERS " + home.getList().size() + " second " + home.getSecondList().size());
    }
}
