/*
 * Returns the position of a name among the first five entries of PageTabs.tabNames, or throws
 * RuntimeException when none matches.
 */
package com.ss.android.ugc.aweme.main.homepage.widget.tab;

import app.feed.PageTabs;

import android.text.TextUtils;

public final class ValueIndexer {
    public static int findIndex(String s) {
        int i = 0;
        do {
            // TextUtils.equals treats two nulls as equal.
            if (TextUtils.equals(PageTabs.tabNames[i], s)) {
                return i;
            }
        } while (++i < 5);
        throw new RuntimeException("");
    }
}
