package app.feed;

import com.ss.android.ugc.aweme.video.preload.VideoPreloadManager;

/** Clears one key in the preload engine, as the async manager's invalidate does; runs on the work thread or the caller's, as dispatch decides. */
public final class PreloadInvalidateTask extends PlayerTask {
    public final VideoPreloadManager manager;
    public final String key;

    public PreloadInvalidateTask(VideoPreloadManager manager, String key) {
        super((byte) 0);
        this.manager = manager;
        this.key = key;
    }

    @Override
    public final boolean execute() {
        this.manager.getPreloader().clearKey(this.key);
        return false;
    }
}
