package feed;

import com.ss.android.ugc.aweme.video.preload.VideoPreloadManagerFactory;

import app.feed.OwnedHolder;
import app.feed.PreloadKeyInfo;
import app.feed.VideoModel;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Hands play items' video models to the preload manager with the key info they were scheduled with,
 * and remembers that info per model while the model is alive, so its status can be asked for later.
 */
public final class DownloadScheduler {
    private static final DownloadScheduler INSTANCE = new DownloadScheduler();

    private final Map<VideoModel, PreloadKeyInfo> scheduled = Collections.synchronizedMap(new WeakHashMap<>());

    private DownloadScheduler() {
    }

    public static DownloadScheduler getInstance() {
        return INSTANCE;
    }

    /** Whether the preload manager accepted the model; a later schedule of the same model replaces its key info. */
    public boolean schedule(VideoModel model, int position, OwnedHolder holder, PreloadKeyInfo keyInfo) {
        if (model == null) {
            return false;
        }
        scheduled.put(model, keyInfo);
        return VideoPreloadManagerFactory.create().preloadWithInfo(model, position, holder, keyInfo);
    }

    public boolean isScheduled(VideoModel model) {
        return model != null && scheduled.containsKey(model);
    }

    /** The status of the key info the model was scheduled with, -1 when it has none. */
    public int getStatus(VideoModel model) {
        PreloadKeyInfo keyInfo = model != null ? scheduled.get(model) : null;
        return keyInfo != null ? keyInfo.status : -1;
    }
}
