/*
 * Holds shared string constants: the client id values, the relative request paths for phone check,
 * registration, password login, check-code login and third-party login, and the ClassDataVo key.
 * Each one is a compile-time constant, so it is inlined into the classes that use it, and changing
 * it means recompiling those users.
 */
package com.obmebex.base.utils;

public class Constant {
    public static final String csId="2";
    public static final String csSecret="YOUR_CS_SECRET";
    public static final String secretTimestamp="1654491537778";

    //手机号检测
    public static final String login_check_phone="login/check/register";

    //手机密码注册
    public static final String login_regist_phone_pwd="login/registerByPhoneAndPassword";

    //手机登录
    public static final String login_login_phone_pwd="login/loginByPhoneAndPassword";
    //手机验证码登录
    public static final String login_login_phone_checkcode="login/loginByPhoneAndCheckCode";
    //第三方登录
    public static final String login_third_login="login/third/login";

    public static final String ClassDataVo="ClassDataVo";

}
