// Stands in for com.tencent.connect.common.Constants (the QQ SDK, which no registry serves): the
// login parameter keys the app uses.
package com.tencent.connect.common;

public final class Constants {

    public static final String KEY_SCOPE = "scope";

    private Constants() {
    }
}
