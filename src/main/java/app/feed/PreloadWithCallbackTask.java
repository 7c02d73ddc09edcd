package app.feed;

import com.ss.android.ugc.aweme.video.preload.VideoPreloadManager;

/**
 * Passes a preload request with a result callback to the preload engine's preloadWithCallback, as
 * VideoPreloadManager.preloadWithCallback queues it; runs on the work thread or the caller's, as
 * dispatch decides. The manager's form has one flag, passed as the engine's sync flag; replace is
 * false.
 */
public final class PreloadWithCallbackTask extends PlayerTask {
    public final VideoPreloadManager manager;
    public final String key;
    public final String id;
    public final boolean sync;
    public final PreloadResultCallback callback;

    public PreloadWithCallbackTask(VideoPreloadManager manager, String key, String id, boolean sync, PreloadResultCallback callback) {
        super((byte) 0);
        this.manager = manager;
        this.key = key;
        this.id = id;
        this.sync = sync;
        this.callback = callback;
    }

    @Override
    public final boolean execute() {
        this.manager.getPreloader().preloadWithCallback(this.key, this.id, this.sync, false, this.callback);
        return false;
    }
}
