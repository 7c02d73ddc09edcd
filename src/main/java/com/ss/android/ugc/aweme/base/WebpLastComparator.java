/*
 * Orders strings so that those containing webp sort after those without. For example, comparing
 * "a.webp" with "a.jpg" gives 1 - 0 = 1. Both arguments must be non-null Strings.
 */
package com.ss.android.ugc.aweme.base;

import java.util.Comparator;

public final class WebpLastComparator implements Comparator {
    public static final WebpLastComparator INSTANCE = new WebpLastComparator();

    @Override
    public final int compare(Object obj1, Object obj2) {
        return (((String) obj1).contains("webp") ? 1 : 0) - (((String) obj2).contains("webp") ? 1 : 0);
    }
}
