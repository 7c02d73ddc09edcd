package app.feed;

import android.content.Context;

/**
 * The template source backed by the resources bundled with the app, read through the context and
 * kept in the resource cache.
 */
public final class BundleResourceLoader implements UriLoader {
    public final Context context;
    public final BundleResourceCache cache;

    public BundleResourceLoader(Context context, BundleResourceCache cache) {
        this.context = context;
        this.cache = cache;
    }

    /** Answers from the app's assets, at the uri's path, when the app bundles that file. */
    @Override
    public final boolean load(android.net.Uri uri, TemplateResourceRequest request,
            kotlin.jvm.functions.Function1<? super ResourceHolder, kotlin.Unit> onResult,
            kotlin.jvm.functions.Function1<? super Throwable, kotlin.Unit> onError) {
        String path = uri.getPath();
        if (path == null || path.isEmpty()) {
            return false;
        }
        java.io.InputStream stream;
        try {
            stream = context.getAssets().open(path.startsWith("/") ? path.substring(1) : path);
        } catch (java.io.IOException e) {
            return false;
        }
        ResourceHolder holder = new ResourceHolder();
        holder.current = new StreamResource(stream, "ASSET", uri);
        request.resourceType = CacheType.ASSET;
        request.sourceType = ResourceSource.BUILTIN;
        request.finished = true;
        onResult.invoke(holder);
        return true;
    }
}
