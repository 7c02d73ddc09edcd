/*
 * Fans one PreloadStatus out to the listeners registered on the preloader, reached through the
 * EnginePreloadListener. Each live listener gets its calls in full before the next reference is
 * read.
 */
package com.ss.android.ugc.aweme.video.preload.enginepreloader;

import app.feed.EnginePreloadListener;
import app.feed.PreloadListener;
import common.PreloadStatus;

import java.lang.ref.Reference;

/**
 * Forwards a preload status to every registered listener that is still alive, and its error if
 * one is set.
 */
public final class PreloadStatusNotifier implements Runnable {
    public PreloadStatusNotifier(final EnginePreloadListener listener, final PreloadStatus status) {
        this.listener = listener;
        this.status = status;
    }

    @Override
    public final void run() {
        final EnginePreloadListener listener = this.listener;
        PreloadStatus status = this.status;
        for (final Reference ref : listener.preloader.listenerRefs) {
            // References whose target has been collected return null and are skipped. The cast
            // assumes every referent is a PreloadListener; any other type throws
            // ClassCastException.
            final PreloadListener listener2 = (PreloadListener) ref.get();
            if (listener2 != null) {
                listener2.onProgressWithTag(status.key, status.state, status.getProgress(), status.tag);
                // On a live listener, onProgressWithTag always comes first. onError follows only
                // when an error is set, and it receives the error's code and toString text.
                if (status.error != null) {
                    listener2.onError(status.key, status.tag, status.error.code, status.error.toString());
                }
            }
        }
    }

    public final EnginePreloadListener listener;
    public final PreloadStatus status;
}
