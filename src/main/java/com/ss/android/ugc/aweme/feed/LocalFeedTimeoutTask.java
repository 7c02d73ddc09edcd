package com.ss.android.ugc.aweme.feed;

import android.os.SystemClock;

import app.feed.FeedLocalDataLoader;

import java.util.Queue;

/**
 * Ends a new user's wait for local feed data when the home page has not resumed in time: the
 * queued feed tasks run as the first resume would run them.
 */
public final class LocalFeedTimeoutTask implements Runnable {
    public static final LocalFeedTimeoutTask INSTANCE = new LocalFeedTimeoutTask();

    private LocalFeedTimeoutTask() {
    }

    @Override
    public void run() {
        if (!FeedLocalDataLoader.pending) {
            return;
        }
        FeedLocalDataLoader.pending = false;
        FeedLocalDataLoader.duration = SystemClock.elapsedRealtime() - FeedLocalDataLoader.startTime;
        Queue<Runnable> tasks = FeedLocalDataLoader.pendingTasks;
        if (tasks != null) {
            for (Runnable task : tasks) {
                FeedLocalDataLoader.run(task);
            }
            tasks.clear();
            FeedLocalDataLoader.pendingTasks = null;
        }
    }
}
