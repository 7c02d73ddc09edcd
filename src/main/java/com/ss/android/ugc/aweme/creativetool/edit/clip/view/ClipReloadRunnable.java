/*
 * Runnable that reaches through its ClipTextWatcherSecondary to that watcher's owner and calls
 * updateTimeLabel, matching the primary variant apart from the watcher type.
 */
package com.ss.android.ugc.aweme.creativetool.edit.clip.view;

import app.feed.ClipTextWatcherSecondary;

public final class ClipReloadRunnable implements Runnable {
    public final ClipTextWatcherSecondary owner;

    public ClipReloadRunnable(ClipTextWatcherSecondary owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.owner.updateTimeLabel();
    }
}
