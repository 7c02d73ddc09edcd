/*
 * A Runnable that holds a DVideoPreloadManager; each run builds an IndexedFunction from itself and
 * the index 142, then logs a key-scan message through SimRadar.
 */
package com.ss.android.ugc.aweme.video.preload;

import app.feed.IndexedFunction;

import com.ss.android.ugc.playerkit.radar.SimRadar;

public final class ColdBootMdlDegradeScanRunnable implements Runnable {
    public final DVideoPreloadManager manager;

    public ColdBootMdlDegradeScanRunnable(DVideoPreloadManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        new IndexedFunction(this, 142);
        SimRadar.keyScan("CBOF", "cold boot mdl degrade: block task remove");
    }
}
