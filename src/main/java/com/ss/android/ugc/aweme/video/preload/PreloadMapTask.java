/*
 * Defers a config update: the map captured at construction goes to the session's applyConfig when
 * run.
 */
package com.ss.android.ugc.aweme.video.preload;

import java.util.Map;

/**
 * Passes a config map to the session.
 */
public final class PreloadMapTask implements Runnable {
    public final Map map;

    public PreloadMapTask(final VideoPreloadManagerAsync async, final Map map) {
        this.async = async;
        // The map is stored by reference, so entries changed before run are seen by applyConfig.
        this.map = map;
    }

    @Override
    public final void run() {
        VideoPreloadManagerAsync.getSession(async).applyConfig(map);
    }

    public final VideoPreloadManagerAsync async;
}
