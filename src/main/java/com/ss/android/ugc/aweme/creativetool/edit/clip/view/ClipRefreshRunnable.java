/*
 * Runnable that reaches through its ClipTextWatcherPrimary to that watcher's own owner and calls
 * updateTimeLabel on it each run.
 */
package com.ss.android.ugc.aweme.creativetool.edit.clip.view;

import app.feed.ClipTextWatcherPrimary;

public final class ClipRefreshRunnable implements Runnable {
    public final ClipTextWatcherPrimary owner;

    public ClipRefreshRunnable(ClipTextWatcherPrimary owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.owner.updateTimeLabel();
    }
}
