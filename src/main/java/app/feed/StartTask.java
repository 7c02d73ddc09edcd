package app.feed;

import com.ss.android.ugc.aweme.video.preload.VideoPreloadManager;

/** Starts the preload engine (its pause call, as the async manager's start makes); runs on the work thread or the caller's, as dispatch decides. */
public final class StartTask extends PlayerTask {
    public final VideoPreloadManager manager;

    public StartTask(VideoPreloadManager manager) {
        super((byte) 0);
        this.manager = manager;
    }

    @Override
    public final boolean execute() {
        this.manager.getPreloader().pause();
        return false;
    }
}
