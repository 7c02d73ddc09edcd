package app.feed;

import com.ss.android.ugc.aweme.video.preload.VideoPreloadManager;

/** Asks the preload engine to preload one model; the engine's answer is the result when dispatch runs it at once. */
public final class PreloadWithInfoTask extends PlayerTask {
    public final VideoPreloadManager manager;
    public final int position;
    public final VideoModel model;
    public final OwnedHolder holder;
    public final PreloadKeyInfo keyInfo;

    public PreloadWithInfoTask(VideoPreloadManager manager, int position, VideoModel model, OwnedHolder holder, PreloadKeyInfo keyInfo) {
        super((byte) 0);
        this.manager = manager;
        this.position = position;
        this.model = model;
        this.holder = holder;
        this.keyInfo = keyInfo;
    }

    @Override
    public final boolean execute() {
        return this.manager.getPreloader().tryPreload(this.model, this.position, this.holder, this.keyInfo);
    }
}
