package app.feed;

import com.ss.android.ugc.aweme.video.preload.VideoPreloadManager;

/** Passes a key and its sub key to the preload engine's removeKey, as the async manager's setValue does; runs on the work thread or the caller's, as dispatch decides. */
public final class SetValueTask extends PlayerTask {
    public final VideoPreloadManager manager;
    public final String key;
    public final String subKey;

    public SetValueTask(VideoPreloadManager manager, String key, String subKey) {
        super((byte) 0);
        this.manager = manager;
        this.key = key;
        this.subKey = subKey;
    }

    @Override
    public final boolean execute() {
        this.manager.getPreloader().removeKey(this.key, this.subKey);
        return false;
    }
}
