/*
 * Callable that releases the MediaPlayer held by a MediaPlayerHolder and returns null, so the
 * release can be handed to an executor.
 */
package com.ss.android.ugc.aweme.creativetool.preview;

import app.feed.MediaPlayerHolder;

import java.util.concurrent.Callable;

public final class ReleasePlayerTask implements Callable {
    public final MediaPlayerHolder holder;

    public ReleasePlayerTask(MediaPlayerHolder holder2) {
        this.holder = holder2;
    }

    @Override
    public final Object call() {
        this.holder.mediaPlayer.release();
        return null;
    }
}
