package app.feed;

import com.ss.android.ugc.aweme.video.preload.VideoPreloadManager;

import java.util.List;

/** Hands a list of models to the preload engine; runs on the work thread or the caller's, as dispatch decides. */
public final class PreloadAllTask extends PlayerTask {
    public final VideoPreloadManager manager;
    public final List<VideoModel> models;
    public final boolean immediate;
    public final boolean keepExisting;
    public final String tag;

    public PreloadAllTask(VideoPreloadManager manager, List<VideoModel> models, boolean immediate, boolean keepExisting, String tag) {
        super((byte) 0);
        this.manager = manager;
        this.models = models;
        this.immediate = immediate;
        this.keepExisting = keepExisting;
        this.tag = tag;
    }

    @Override
    public final boolean execute() {
        this.manager.getPreloader().preloadList(this.models, this.immediate, this.keepExisting, this.tag);
        return false;
    }
}
