/*
 * Each run calls countDown once on the preloader's initLatch field, so how often this task runs
 * decides how far that latch is lowered.
 */
package com.ss.android.ugc.aweme.video.preload.enginepreloader;

/**
 * Releases the engine preloader's init latch.
 */
public final class LatchCountDownTask implements Runnable {

    public LatchCountDownTask(final EnginePreloader preloader) {
        this.preloader = preloader;
    }

    @Override
    public final void run() {
        preloader.initLatch.countDown();
    }

    public final EnginePreloader preloader;
}
