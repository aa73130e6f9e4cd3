/*
 * Sets up the app's libraries at startup and registers every ARouter screen route by hand.
 * initThrid prepares context helpers, logging and the default refresh header and footer. It then
 * adds the library's own arouter group and one route group per path prefix built from routes, and
 * only after that calls ARouter.init. finishToMain works from BaseApplication's activityList: it
 * finishes every activity that is not a MainActivity, and it starts a fresh MainActivity when no
 * unfinished one is left.
 */
package com.ixneno.app.application

import android.content.Intent
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$arouter`
import com.hk.torrilix.activity.order.OrderDetailActivity
import com.hk.torrilix.activity.orderlist.OrderListActivity
import com.ixneno.app.BuildConfig
import com.ixneno.app.ui.bindingphone.BindingPhoneActivity
import com.ixneno.app.ui.login.LoginActivity
import com.ixneno.app.ui.main.MainActivity
import com.ixneno.app.ui.payresault.PayResaultActivity
import com.ixneno.app.ui.web.WebViewActivity
import com.king.modulehome.activity.confrimorder.ConfrimOrderActivity
import com.king.modulehome.activity.product.ProductDetailsActivity
import com.obmebex.base.application.BaseApplication
import com.obmebex.base.utils.ContextUtils
import com.obmebex.library.arouter.Const
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class MyApplication : BaseApplication() {

    /** The screens that ARouter reaches by the paths of [Const]; no class carries a route of its own. */
    private val routes = mapOf(
        Const.LoginActivity to LoginActivity::class.java,
        Const.HomeWebActivity to WebViewActivity::class.java,
        Const.PayResaultActivity to PayResaultActivity::class.java,
        Const.BindingPhoneActivity to BindingPhoneActivity::class.java,
        Const.ConfrimOrderActivity to ConfrimOrderActivity::class.java,
        Const.ProductDetailsActivity to ProductDetailsActivity::class.java,
        Const.OrderListActivity to OrderListActivity::class.java,
        Const.OrderDetailActivity to OrderDetailActivity::class.java
    )

    override fun initThrid() {
        ContextUtils.init(this)
        Logger.addLogAdapter(AndroidLogAdapter())
        // The lists' layouts name no header or footer; without them a load-more never finishes.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> ClassicsHeader(context) }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> ClassicsFooter(context) }
        // Logging and debug mode are switched on only in debug builds, and both must be set before
        // ARouter.init to take effect.
        if (BuildConfig.DEBUG) {
            ARouter.openLog()
            ARouter.openDebug()
        }
        // ARouter finds route tables by scanning the APK's dex files; register them before init,
        // its own services (the interceptor service among them) included.
        LogisticsCenter.addRouteGroupDynamic("arouter", `ARouter$$Group$$arouter`())
        // The group is the path segment after the leading slash. A path like /order/detail splits
        // into "", "order" and "detail", so it lands in group order. A path without a slash would
        // make index 1 throw.
        routes.entries.groupBy { it.key.split("/")[1] }.forEach { (group, list) ->
            LogisticsCenter.addRouteGroupDynamic(group) { atlas ->
                list.forEach { atlas[it.key] = RouteMeta.build(RouteType.ACTIVITY, it.value, it.key, group, -1, Int.MIN_VALUE) }
            }
        }
        ARouter.init(this)
    }

    override fun finishToMain() {
        // Takes a snapshot, so the filter and the check below see one fixed set of activities. A
        // null list counts as empty.
        val live = activityList?.toList() ?: emptyList()
        live.filter { it !is MainActivity }.forEach { it.finish() }
        // Starting from the application context needs FLAG_ACTIVITY_NEW_TASK, and CLEAR_TOP drops
        // anything above an existing MainActivity. If the only MainActivity is already finishing,
        // a new one is started.
        if (live.none { it is MainActivity && !it.isFinishing }) {
            startActivity(Intent(this, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP))
        }
    }
}
