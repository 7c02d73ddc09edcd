package app.feed;

import com.ss.android.ugc.aweme.video.preload.VideoPreloadManager;

/** Clears all preload engine state, as the async manager's stop does; runs on the work thread or the caller's, as dispatch decides. */
public final class StopTask extends PlayerTask {
    public final VideoPreloadManager manager;

    public StopTask(VideoPreloadManager manager) {
        super((byte) 0);
        this.manager = manager;
    }

    @Override
    public final boolean execute() {
        this.manager.getPreloader().clearAll();
        return false;
    }
}
