package com.ss.android.ugc.aweme.simreporterdt.tracking;

import app.feed.TrackingStore;

/** Sends the next pending video request to the tracking store, off the calling thread. */
public final class TrackingStoreTask implements Runnable {
    public static final TrackingStoreTask INSTANCE = new TrackingStoreTask();

    private TrackingStoreTask() {
    }

    @Override
    public void run() {
        TrackingStore.sendPending();
    }
}
