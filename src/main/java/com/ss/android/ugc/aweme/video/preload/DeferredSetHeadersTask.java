/*
 * Posted by updateConfig when the manager is enabled; on the handler thread it hands the whole map
 * to the engine's applyConfig.
 */
package com.ss.android.ugc.aweme.video.preload;

import java.util.Map;

public final class DeferredSetHeadersTask implements Runnable {
    public final VideoPreloadManagerAsync async;
    public final Map map;

    public DeferredSetHeadersTask(final VideoPreloadManagerAsync async, final Map map) {
        this.async = async;
        this.map = map;
    }

    @Override
    public void run() {
        VideoPreloadManagerAsync.getSession(async).applyConfig(map);
    }
}
