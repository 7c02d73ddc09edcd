/*
 * Feeds a cached page value into the attached container once. onAttach remembers the container,
 * and the first onData after it pushes the value stored under the config's key as a "cache" entry.
 * The reference is then cleared, and onDetach also clears it, so later onData calls do nothing
 * until the next attach.
 */
package app.feed;

import kotlin.Pair;

public final class CacheInfoLoader extends SelfTypedHolder {
    public HybridContainer cacheResponse;
    public SparkPageCacheConfig cacheHolder;

    @Override
    public final void onData(byte[] byteSequence, String charSequence) {
        super.onData(byteSequence, charSequence);
        HybridContainer container = this.cacheResponse;
        if (container != null) {
            CharSequence cacheStr = PageCache.takeCachedValue(this.cacheHolder.key);
            // A null or empty cached value sends nothing, but the container reference is still
            // dropped below.
            if (!(cacheStr == null || cacheStr.length() == 0)) {
                container.updateData(MapUtils.mapOf(new Pair("cache", cacheStr)));
            }
            this.cacheResponse = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        this.cacheResponse = null;
    }

    @Override
    public final void onAttach(HybridContainer response) {
        super.onAttach(response);
        this.cacheResponse = response;
    }

    public CacheInfoLoader(SparkPageCacheConfig holder) {
        super();
        this.cacheHolder = holder;
    }
}
