package com.obmebex.base.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class UtilsTime {

    private static final UtilsTime instance = new UtilsTime();

    private UtilsTime() {
    }

    public static UtilsTime get() {
        return instance;
    }

    /**
     * Milliseconds since the epoch of a "yyyy-MM-dd HH:mm:ss" (or "yyyyMMddHHmmss") time in the
     * device zone; 0 when the text is null or neither pattern matches.
     */
    public long parseyyyyMMddhhmmss(String time) {
        if (time == null) {
            return 0;
        }
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyyMMddHHmmss"};
        for (String pattern : patterns) {
            try {
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(time.trim()).getTime();
            } catch (ParseException ignored) {
            }
        }
        return 0;
    }

    public static long getCurrentSystemTime() {
        return System.currentTimeMillis();
    }

    /**
     * Remaining time as "mm:ss", or "HH:mm:ss" from one hour up. When nothing remains (0 or less)
     * the result is "0", which has no ":".
     */
    public static String formatTimeToStr(long ms) {
        if (ms <= 0) {
            return "0";
        }
        long totalSeconds = ms / 1000;
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.CHINA, "%02d:%02d", minutes, seconds);
    }
}
