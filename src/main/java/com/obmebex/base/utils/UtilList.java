/*
 * Treats a null collection the same as an empty one; isNotEmpty only negates isEmpty, so the two
 * always agree.
 */
package com.obmebex.base.utils;

import java.util.Collection;

/**
 * Null-safe collection checks.
 */
public class UtilList {

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> list) {
        return !isEmpty(list);
    }
}
