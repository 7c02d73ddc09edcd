package app.feed;

import android.util.LruCache;

/**
 * Picks the url model a decoded play item plays with, and keeps the shared cache of play urls
 * already resolved per url model.
 */
public final class VideoInfoConverter {
    /** Resolved play url results keyed by url model; used while byte caching is on. */
    public static final LruCache<VideoModel, Object> cache = new LruCache<>(100);

    /** True until the first play model is built from a plain video info. */
    public static boolean firstConvert = true;

    private VideoInfoConverter() {
    }

    /**
     * The play model for a url model, or null without one: it plays the model's source (its
     * sourceId, which a session made for it carries) under the model's uri, with its codec, and
     * starts or only prepares as autoPlay says.
     */
    public static EventPayload createPlayModel(VideoModel model, Object playerContext, boolean prepareNext,
            boolean preferHardware, Object config, String sessionKey, String sessionRef, Object sourceArg,
            boolean autoPlay, RenderConfig renderConfig, PlayerParams request) {
        if (model == null) {
            return null;
        }
        EventPayload payload = new EventPayload();
        payload.key = model.key;
        payload.requestId = model.sourceId;
        payload.sessionUri = model.getUri();
        payload.isBytevc1 = model.isBytevc1;
        payload.autoPlay = autoPlay;
        return payload;
    }

    /** The current model, or the backup when there is none; null for no info. */
    public static VideoModel convert(DecodedPlayItemVideoInfo info) {
        if (info == null) {
            return null;
        }
        VideoModel model = info.getPrimaryModel();
        return model != null ? model : info.getBackupModel();
    }
}
