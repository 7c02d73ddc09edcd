package app.feed;

import com.ss.android.ugc.aweme.video.preload.VideoPreloadManager;

/** Drops one key from the preload engine's cache; runs on the work thread or the caller's, as dispatch decides. */
public final class EvictTask extends PlayerTask {
    public final VideoPreloadManager manager;
    public final String key;

    public EvictTask(VideoPreloadManager manager, String key) {
        super((byte) 0);
        this.manager = manager;
        this.key = key;
    }

    @Override
    public final boolean execute() {
        this.manager.getPreloader().evict(this.key);
        return false;
    }
}
