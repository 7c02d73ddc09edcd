package com.ss.android.ugc.aweme.mob;

import app.feed.EventBuilder;
import app.feed.AppLogEventTracker;

import java.util.concurrent.Callable;

/**
 * Sends a built event (its name and the merged params) to the event log; run as a task off the
 * caller's thread.
 */
public final class EventReportRunnable implements Callable<Void> {
    public final EventBuilder<?> builder;

    public EventReportRunnable(EventBuilder<?> builder) {
        this.builder = builder;
    }

    @Override
    public Void call() {
        AppLogEventTracker.logMap(builder.eventName, builder.params);
        return null;
    }
}
