package app.feed;

import android.util.LruCache;

/** The templates cached for one business id, at most 8 like the registry's other caches. */
public final class BizTemplateCache {
    public final LruCache<String, TemplateSource> templates = new LruCache<>(8);
}
