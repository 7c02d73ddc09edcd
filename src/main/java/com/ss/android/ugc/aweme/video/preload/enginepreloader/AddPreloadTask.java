/*
 * Runs one addItems call on the preloader held by a PreloadRunnable. The arguments are captured at
 * construction and used when the task runs. The list, the two flags and the source key go to
 * addItems in that order. The tag is never passed to addItems; it only labels the failure event.
 */
package com.ss.android.ugc.aweme.video.preload.enginepreloader;

import app.feed.PlayerKitAppContext;
import app.feed.VideoSessionManager;
import app.feed.PreloadRunnable;

import java.util.List;

/**
 * Adds items to the preloader; a failure is reported as "add_error".
 */
public final class AddPreloadTask implements Runnable {

    public AddPreloadTask(final PreloadRunnable request, final List items,
                          final boolean forceLoad, final boolean preferred,
                          final String sourceKey, final String tag) {
        this.request = request;
        this.items = items;
        this.forceLoad = forceLoad;
        this.preferred = preferred;
        this.sourceKey = sourceKey;
        this.tag = tag;
    }

    @Override
    public final void run() {
        PreloadRunnable request = this.request;
        List items = this.items;
        boolean forceLoad = this.forceLoad;
        boolean preferred = this.preferred;
        String sourceKey = this.sourceKey;
        String tag = this.tag;
        // Any Exception from addItems is caught here, so it does not escape the runnable.
        // checkDebug runs first, then "add_error" is logged under the tag. Errors that are not
        // Exceptions still propagate.
        try {
            request.preloader.addItems(items, forceLoad, preferred, sourceKey);
        } catch (Exception e) {
            PlayerKitAppContext.checkDebug();
            VideoSessionManager.INSTANCE.logEvent(tag, "add_error");
        }
    }

    public final PreloadRunnable request;
    public final List items;
    public final boolean forceLoad;
    public final boolean preferred;
    public final String sourceKey;
    public final String tag;
}
