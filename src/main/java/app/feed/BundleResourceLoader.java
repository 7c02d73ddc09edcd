package app.feed;

import android.content.Context;

/**
 * The template source backed by the resources bundled with the app, read through the context and
 * kept in the resource cache.
 */
public final class BundleResourceLoader {
    public final Context context;
    public final ResourceCache3 cache;

    public BundleResourceLoader(Context context, ResourceCache3 cache) {
        this.context = context;
        this.cache = cache;
    }
}
