/*
 * Hosts the home screen. It sets up a full-screen layout with dark status bar icons, then places
 * one HomeFragment into mFrameLayout.
 */
package com.king.modulehome.activity.home

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.king.modulehome.R
import com.king.modulehome.fragment.home.HomeFragment
import com.wankai.libaray_statusbar_utils_w.StatusBarUtil

/**
 * 主页
 */
class HomeActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Above API 19, StatusBarUtil also sets the status bar color and initialises the bar.
        // Older versions get only the visibility flags.
        if (Build.VERSION.SDK_INT > 19) {
            // LAYOUT_FULLSCREEN lets content draw under the status bar, and LIGHT_STATUS_BAR asks
            // for dark status bar icons.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            var mStatusBarColor = R.color.transparent
            if (mStatusBarColor == 0) {
                mStatusBarColor = com.obmebex.base.R.color.white
            }
            StatusBarUtil.setStatusBarColor(this, mStatusBarColor)
            StatusBarUtil.initStatusBar(this, true)
        } else {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        setContentView(R.layout.activity_home)
        val frameLayout = findViewById<FrameLayout>(R.id.mFrameLayout)
        // The fragment is added only on a fresh start. After recreation, the FragmentManager
        // restores the fragment tagged "homeFragment" itself, so adding it again would stack a
        // second copy.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .add(R.id.mFrameLayout, HomeFragment(), "homeFragment")
                .commit()
        }
    }
}
