/*
 * Checks whether image urls are already prefetched, first in the default pipeline caches and then
 * in the custom cache named friends_fresco_cache.
 */
package app.feed;

import android.net.Uri;

import java.util.Collection;
import java.util.List;

public final class FriendsImageCacheChecker {
    public final ImagePipeline cache = PreloadSingleton.getInstance().getImagePipeline();

    
    public final boolean isCached(String str) {
        // A null url counts as not cached.
        if (str == null) {
            return false;
        }
        Uri uri = Uri.parse(str);
        if (cache.isPrefetched(uri)) {
            return true;
        }
        // Also look in the dedicated friends cache
        ImageRequestBuilder builder = ImageRequestBuilder.fromUri(uri);
        builder.cacheChoice = CacheChoice.CUSTOM;
        builder.cacheName = "friends_fresco_cache";
        return cache.isPrefetched(builder.build());
    }

    
    public final boolean anyCached(List<String> urls) {
        Iterable<String> items = urls;
        // An empty collection skips the loop and returns false. Otherwise the first cached url
        // ends the loop with true.
        if (!(items instanceof Collection) || !((Collection) items).isEmpty()) {
            for (Object item : items) {
                String url = (String) item;
                if (isCached(url)) {
                    return true;
                }
            }
        }
        return false;
    }
}
