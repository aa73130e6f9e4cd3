/*
 * Collects ARouter route paths for screens in the main, home and mine groups, plus string keys for
 * extras and stored flags. The paths follow ARouter's /group/name form, where the first segment is
 * the group.
 */
package com.obmebex.library.arouter;

public class Const {
    /**
     * This holds the same path string as LoginActivity.
     */
    public static final String APP_ID = "/main/LoginActivity";


    public static final String AUTH_SECRET = "YOUR_AUTH_SECRET";


//APP跳转路径




    //登录界面
    public static final String LoginActivity = "/main/LoginActivity";
    //WEBVIEW
    public static final String HomeWebActivity = "/main/HomeWebActivity";
    public static final String PayResaultActivity = "/main/PayResaultActivity";


    public static final String BindingPhoneActivity = "/main/BindingPhoneActivity";
    public static final String ConfrimOrderActivity = "/home/ConfrimOrderActivity";
    public static final String ProductDetailsActivity = "/home/ProductDetailsActivity";
    public static final String OrderListActivity = "/mine/OrderListActivity";
    public static final String OrderDetailActivity = "/mine/OrderDetailActivity";




    /**
     * These are key names rather than routes, so they have no leading slash and must not be passed
     * as navigation paths.
     */
    public static final String USERLOGIN = "USERLOGIN";
    public static final String USERINFO = "USERINFO";


    public static final String CustomerServiceVO = "CustomerServiceVO";
    public static final String ShoppingCartSerializable = "ShoppingCartSerializable";




  public static final String Has_Show_Private_Protocal_Key="Has_Show_Private_Protocal_Key";
}
