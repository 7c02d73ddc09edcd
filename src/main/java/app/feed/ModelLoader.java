/*
 * Produces the play URL result for one video model. load() fetches straight through the cache
 * checker. get() first tries the shared VideoInfoConverter cache when the byte-cache experiment is
 * on. Otherwise it sends a PlayUrlRequest carrying the model and its preload and cache flags to
 * the fetcher, then stores most results back in that cache.
 */
package app.feed;

import android.text.TextUtils;
import android.util.LruCache;

public final class ModelLoader implements ModelSupplier {
    public VideoModel model;
    public String sourceId;
    public boolean isPreload;
    public boolean fromCache = false;

    /**
     * disableCdn is not stored, and sourceId starts null; fromCache stays false unless a caller
     * sets it before get().
     */
    public ModelLoader(boolean disableCdn, VideoModel url, boolean flag) {
        super();
        this.model = url;
        this.isPreload = flag;
        this.sourceId = null;
    }

    @Override
    public final Object load() {
        return PlayerConfigHolder.INSTANCE.getCacheChecker().fetch(this.model, null);
    }

    @Override
    public final Object get() {
        // Config initialisation is skipped only for requests marked as coming from cache.
        if (!this.fromCache) {
            PlayerConfigHolder.INSTANCE.init();
        }
        Object url;
        // A hit keyed by the same model object skips the fetcher entirely.
        if (PlayerExperimentConfigProvider.byteCacheEnabled() && VideoInfoConverter.cache != null) {
            url = VideoInfoConverter.cache.get(this.model);
            if (url != null) {
                return url;
            }
        }
        PlayUrlRequest request = new PlayUrlRequest();
        request.key = this.model;
        request.fromCache = this.fromCache;
        request.isPreload = this.isPreload;
        PlayUrlResult result = PlayerConfigHolder.INSTANCE.getCacheChecker().getFetcher().request(request);
        url = result;
        if (PlayerExperimentConfigProvider.byteCacheEnabled() && VideoInfoConverter.cache != null) {
            Object value = result.value;
            // Non-empty string results that are neither http nor mdl URLs are returned without caching
            if (value instanceof String) {
                String path = (String) value;
                if (!TextUtils.isEmpty(path) && !path.startsWith("http") && !path.startsWith("mdl:")) {
                    return url;
                }
            }
            ((LruCache) VideoInfoConverter.cache).put(this.model, url);
            return url;
        }
        return url;
    }
}
