/*
 * A Runnable bound to a DVideoPreloadManager; each run lowers that manager's preloadLatch by one.
 */
package com.ss.android.ugc.aweme.video.preload;

public final class PreloadLatchReleaseRunnable implements Runnable {
    public DVideoPreloadManager manager;
    
    public PreloadLatchReleaseRunnable(final DVideoPreloadManager manager) {
        this.manager = manager;
    }
    
    @Override
    public final void run() {
        this.manager.preloadLatch.countDown();
    }
}
