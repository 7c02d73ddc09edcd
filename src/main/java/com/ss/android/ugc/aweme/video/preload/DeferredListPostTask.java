/*
 * Posted by preloadAll when the manager is enabled, so it runs on the handler thread. There it
 * passes the list and the immediate, keepExisting and tag arguments unchanged to the engine's
 * preloadList.
 */
package com.ss.android.ugc.aweme.video.preload;

import java.util.List;

public final class DeferredListPostTask implements Runnable {

    public final VideoPreloadManagerAsync async;
    public final List list;
    public final boolean immediate;
    public final boolean keepExisting;
    public final String tag;

    public DeferredListPostTask(final VideoPreloadManagerAsync async, final List list, final boolean immediate, final boolean keepExisting, final String tag) {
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
