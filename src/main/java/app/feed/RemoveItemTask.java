package app.feed;

import com.ss.android.ugc.aweme.video.preload.VideoPreloadManager;

/** Deletes the cache of one key in the preload engine, as the async manager's removeItem does; runs on the work thread or the caller's, as dispatch decides. */
public final class RemoveItemTask extends PlayerTask {
    public final VideoPreloadManager manager;
    public final String key;

    public RemoveItemTask(VideoPreloadManager manager, String key) {
        super((byte) 0);
        this.manager = manager;
        this.key = key;
    }

    @Override
    public final boolean execute() {
        this.manager.getPreloader().deleteCache(this.key);
        return false;
    }
}
