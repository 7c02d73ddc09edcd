package app.feed;

/**
 * The template source backed by the files of the resource cache.
 */
public final class CacheFileLoader implements UriLoader {
    public final BundleResourceCache cache;

    public CacheFileLoader(BundleResourceCache cache) {
        this.cache = cache;
    }

    /** Answers from the cached file of the uri, when there is one. */
    @Override
    public final boolean load(android.net.Uri uri, TemplateResourceRequest request,
            kotlin.jvm.functions.Function1<? super ResourceHolder, kotlin.Unit> onResult,
            kotlin.jvm.functions.Function1<? super Throwable, kotlin.Unit> onError) throws java.io.FileNotFoundException {
        java.io.File file = cache.getCachedFile(uri.toString());
        if (file == null) {
            return false;
        }
        ResourceHolder holder = new ResourceHolder();
        holder.current = new StreamResource(new java.io.FileInputStream(file), "DISK", uri);
        request.resourceType = CacheType.DISK;
        request.fromCache = true;
        request.finished = true;
        request.filePath = file.getAbsolutePath();
        onResult.invoke(holder);
        return true;
    }
}
