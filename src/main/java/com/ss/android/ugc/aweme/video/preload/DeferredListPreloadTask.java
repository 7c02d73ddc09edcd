/*
 * Parked by preloadAll while the manager is not enabled. Its body is the same as
 * DeferredListPostTask, but it runs on the thread that drains it in isReady, or that calls
 * queueOrRun. So preloadList runs there, not on the handler thread.
 */
package com.ss.android.ugc.aweme.video.preload;

import java.util.List;

public final class DeferredListPreloadTask implements Runnable {
    public final VideoPreloadManagerAsync async;
    public final List list;
    public final boolean immediate;
    public final boolean keepExisting;
    public final String tag;

    public DeferredListPreloadTask(final VideoPreloadManagerAsync async, final List list, final boolean immediate, final boolean keepExisting, final String tag) {
        this.async = async;
        this.list = list;
        this.immediate = immediate;
        this.keepExisting = keepExisting;
        this.tag = tag;
    }

    @Override
    public void run() {
        VideoPreloadManagerAsync.getSession(async).preloadList(list, immediate, keepExisting, tag);
    }
}
