package com.ss.android.ugc.aweme.feed;

import java.util.concurrent.Callable;

/** Runs a feed fetch task on the executor it is submitted to; the result goes out through the task's handler. */
public final class FeedFetchCallable implements Callable<Object> {
    public final FeedFetchTask task;

    public FeedFetchCallable(FeedFetchTask task) {
        this.task = task;
    }

    @Override
    public Object call() {
        task.run();
        return null;
    }
}
