package app.feed;

import com.ss.android.ugc.aweme.video.preload.VideoPreloadManager;

import java.util.Map;

/** Hands new settings to the preload engine; runs on the work thread or the caller's, as dispatch decides. */
public final class UpdateConfigTask extends PlayerTask {
    public final VideoPreloadManager manager;
    public final Map<String, String> config;

    public UpdateConfigTask(VideoPreloadManager manager, Map<String, String> config) {
        super((byte) 0);
        this.manager = manager;
        this.config = config;
    }

    @Override
    public final boolean execute() {
        this.manager.getPreloader().applyConfig(this.config);
        return false;
    }
}
