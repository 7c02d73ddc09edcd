package app.feed;

import android.util.LruCache;

/**
 * Picks the url model a decoded play item plays with, and keeps the shared cache of play urls
 * already resolved per url model.
 */
public final class VideoInfoConverter {
    /** Resolved play url results keyed by url model; used while byte caching is on. */
    public static final LruCache<VideoModel, Object> cache = new LruCache<>(100);

    private VideoInfoConverter() {
    }

    /** The current model, or the backup when there is none; null for no info. */
    public static VideoModel convert(VideoInfo3 info) {
        if (info == null) {
            return null;
        }
        VideoModel model = info.getPrimaryModel();
        return model != null ? model : info.getBackupModel();
    }
}
