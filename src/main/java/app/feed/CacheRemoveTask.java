package app.feed;

import com.ss.android.ugc.aweme.video.local.LocalVideoUrlModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Drops an expired local video model, found under sourceId, from the cache's models. Deleting
 * its file is left to the caller.
 */
public final class CacheRemoveTask implements Function0<Unit> {
    public final LocalVideoUrlModel model;
    public final VideoCache cache;
    public final String sourceId;

    public CacheRemoveTask(LocalVideoUrlModel model, VideoCache cache, String sourceId) {
        this.model = model;
        this.cache = cache;
        this.sourceId = sourceId;
    }

    @Override
    public Unit invoke() {
        cache.removeModel(model);
        return Unit.INSTANCE;
    }
}
