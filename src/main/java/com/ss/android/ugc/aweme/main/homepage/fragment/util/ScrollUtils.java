/*
 * Single shared entry point that starts frame monitoring when a scroll begins and stops it when
 * the scroll ends.
 */
package com.ss.android.ugc.aweme.main.homepage.fragment.util;

import app.feed.FrameMonitor;

public final class ScrollUtils {
    public static final ScrollUtils INSTANCE = new ScrollUtils();

    public final void onScrollStart() {
        FrameMonitor.start();
    }

    public final void onScrollEnd() {
        FrameMonitor.stop();
    }
}
