package com.obmebex.base.user;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.obmebex.base.utils.ContextUtils;
import com.obmebex.base.utils.UtilString;

/**
 * Persisted settings and session, kept in SharedPreferences. Objects are stored as Gson JSON under
 * their key (the keys are listed in com.obmebex.library.arouter.Const). ContextUtils.init must
 * have run before the first call.
 */
public class UserConfig {

    private static final String PREFS_NAME = "UserConfig";
    private static final String KEY_TOKEN = "token";

    private static final Gson gson = new Gson();

    private static SharedPreferences getPreferences() {
        return ContextUtils.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The stored token, or "" when none is stored.
     */
    public static String getToken() {
        return getPreferences().getString(KEY_TOKEN, "");
    }

    public static void setToken(String token) {
        getPreferences().edit().putString(KEY_TOKEN, token == null ? "" : token).apply();
    }

    /**
     * Logged in means a non-blank token is stored.
     */
    public static boolean isLogin() {
        return UtilString.isNotBlank(getToken());
    }

    public static void removeKey(String key) {
        getPreferences().edit().remove(key).apply();
    }

    /**
     * Stores obj as JSON under key; a null obj removes the key.
     */
    public static void putObj(String key, Object obj) {
        if (obj == null) {
            removeKey(key);
            return;
        }
        getPreferences().edit().putString(key, gson.toJson(obj)).apply();
    }

    /**
     * Reads back what putObj stored, or null when nothing (or unreadable JSON) is stored.
     */
    public static <T> T getObj(String key, Class<T> clazz) {
        String json = getPreferences().getString(key, null);
        if (UtilString.isBlank(json)) {
            return null;
        }
        try {
            return gson.fromJson(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    public static void put(String key, int value) {
        getPreferences().edit().putInt(key, value).apply();
    }

    /**
     * 0 when the key is absent.
     */
    public static int getInt(String key) {
        return getPreferences().getInt(key, 0);
    }
}
