package com.ss.android.ugc.aweme.simreporterdt.lifecycle;

import app.feed.PlaySessionReporter;
import app.feed.ReportLifecycleCallbacks;

/**
 * The destroy half of the play reporter's lifecycle flush: when an activity goes away, every
 * pending and queued play event is sent, off the main thread.
 */
public final class ActivityDestroyedTask implements Runnable {
    public final ReportLifecycleCallbacks callbacks;

    public ActivityDestroyedTask(ReportLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public final void run() {
        PlaySessionReporter.flushPending();
    }
}
