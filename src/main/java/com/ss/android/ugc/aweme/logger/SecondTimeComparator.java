/*
 * Orders Triple entries by their secondTime using Long's natural ascending order, through one
 * shared stateless instance.
 */
package com.ss.android.ugc.aweme.logger;

import app.feed.Triple;

import java.util.Comparator;

public final class SecondTimeComparator implements Comparator {
    public static final SecondTimeComparator INSTANCE = new SecondTimeComparator();

    @Override
    public final int compare(Object left, Object right) {
        return ((Long) ((Triple) left).secondTime).compareTo((Long) ((Triple) right).secondTime);
    }
}
