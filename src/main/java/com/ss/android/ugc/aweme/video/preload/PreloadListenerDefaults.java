/*
 * Default progress callback that ignores the listener and every argument it is given.
 */
package com.ss.android.ugc.aweme.video.preload;

import app.feed.PreloadListener;

public final class PreloadListenerDefaults {

    public static void onProgress(PreloadListener listener, String urlKey, long bytesLoaded, long bytesNeed) {}
}
