package com.ss.android.ugc.aweme.video.preload.enginepreloader;

import app.feed.PlayerKitAppContext;
import app.feed.EnginePreloadListener;
import app.feed.ListenerRegistry;
import app.feed.PlayerLogHolder;
import app.feed.PlayerLogUtils;
import app.feed.PreloadListener;
import common.PreloadProgress;
import common.ProgressEvent;

import java.lang.ref.Reference;

/**
 * Forwards preload progress to every registered listener that is still alive and dispatches a
 * "PreloaderCallback_PROGRESS" event for each of them.
 */
public final class PreloadProgressNotifier implements Runnable {
    public PreloadProgressNotifier(final EnginePreloadListener listener, final PreloadProgress info,
                                   final long tail, final long head) {
        this.listener = listener;
        this.info = info;
        this.tail = tail;
        this.head = head;
    }

    @Override
    public final void run() {
        final EnginePreloadListener listener = this.listener;
        PreloadProgress info = this.info;
        final long tail = this.tail;
        final long head = this.head;
        for (final Reference ref : listener.preloader.listenerRefs) {
            final PreloadListener target = (PreloadListener) ref.get();
            // checkThread runs once for every reference, cleared ones included.
            PlayerKitAppContext.checkThread();
            if (target != null) {
                // Each live listener gets onProgress and then onFinish with the same tail and head
                // values. One PROGRESS event is then dispatched for it, so three live listeners
                // produce three events.
                target.onProgress(info.key, tail, head);
                target.onFinish(info.key, tail, head, info.result);
                final ListenerRegistry failureRegistry = PlayerLogHolder.registry;
                // The registry is read before load is called, and both steps repeat on every
                // pass through the loop.
                PlayerLogUtils.load();
                failureRegistry.dispatch(
                        "PreloaderCallback_PROGRESS",
                        new ProgressEvent(info.key, tail, head));
            }
        }
    }

    public final EnginePreloadListener listener;
    public final PreloadProgress info;
    public final long tail;
    public final long head;
}
