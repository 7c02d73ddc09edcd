/*
 * Parked by updateConfig while not enabled; when drained, it posts a PreloadMapTask carrying the
 * same map to the handler thread.
 */
package com.ss.android.ugc.aweme.video.preload;

import java.util.Map;

public final class DeferredMapPostTask implements Runnable {

    public final VideoPreloadManagerAsync async;
    public final Map map;

    public DeferredMapPostTask(final VideoPreloadManagerAsync async, final Map map) {
        this.async = async;
        this.map = map;
    }

    @Override
    public void run() {
        VideoPreloadManagerAsync.postToHandler(async, new PreloadMapTask(async, map));
    }
}
