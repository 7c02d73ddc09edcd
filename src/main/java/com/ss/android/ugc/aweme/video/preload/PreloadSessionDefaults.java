/*
 * Fallback engine helpers that ignore the session: isEnabled answers false, release does nothing,
 * and getStats returns null.
 */
package com.ss.android.ugc.aweme.video.preload;

import app.feed.PreloadEngine;
import app.feed.TransferManager;

public final class PreloadSessionDefaults {

    public static boolean isEnabled(final PreloadEngine session) {
        return false;
    }

    public static void release(final PreloadEngine session) {

    }

    public static TransferManager getStats(final PreloadEngine session) {
        return null;
    }
}
