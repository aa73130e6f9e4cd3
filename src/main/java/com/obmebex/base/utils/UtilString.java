package com.obmebex.base.utils;

import java.util.regex.Pattern;

/**
 * Null-safe string checks. Blank means null or only whitespace; empty means null or length 0.
 */
public class UtilString {

    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

    public static boolean isBlank(CharSequence str) {
        return str == null || str.toString().trim().length() == 0;
    }

    public static boolean isNotBlank(CharSequence str) {
        return !isBlank(str);
    }

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence str) {
        return !isEmpty(str);
    }

    public static boolean isEmail(String str) {
        return str != null && EMAIL.matcher(str.trim()).matches();
    }

    /**
     * Masks the middle of a phone number: "13812345678" becomes "138****5678". Values shorter than
     * 8 characters are returned unchanged, null as "".
     */
    public static String hideCardNo(String str) {
        if (str == null) {
            return "";
        }
        if (str.length() < 8) {
            return str;
        }
        StringBuilder builder = new StringBuilder(str.substring(0, 3));
        for (int i = 3; i < str.length() - 4; i++) {
            builder.append('*');
        }
        return builder.append(str.substring(str.length() - 4)).toString();
    }

    /**
     * Drops trailing zeros after the decimal point and then a trailing dot: "20.00" gives "20",
     * "12.50" gives "12.5". Null gives "".
     */
    public static String subZeroAndDot(String str) {
        if (str == null) {
            return "";
        }
        String s = str.trim();
        if (s.indexOf('.') > 0) {
            s = s.replaceAll("0+$", "");
            s = s.replaceAll("\\.$", "");
        }
        return s;
    }
}
