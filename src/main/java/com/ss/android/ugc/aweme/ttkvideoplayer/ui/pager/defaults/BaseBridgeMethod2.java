/*
 * Static bodies for PageEventListener's scroll-state, scrolled and selected callbacks. Each takes
 * the listener as its first argument and does nothing.
 */
package com.ss.android.ugc.aweme.ttkvideoplayer.ui.pager.defaults;

import app.feed.PageEventListener;

public final class BaseBridgeMethod2 {
    public static void $default$onPageScrollStateChanged(PageEventListener _this, int i) {
    }

    public static void $default$onPageScrolled(PageEventListener _this, int i, float f) {
    }

    public static void $default$onPageSelected(PageEventListener _this, int i) {
    }
}
