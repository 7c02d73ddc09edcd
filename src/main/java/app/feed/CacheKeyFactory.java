package app.feed;

/**
 * Makes the cache keys of image requests: the encoded key (disk and encoded memory caches) from
 * the URI alone, the bitmap key also from the size the image is decoded down to.
 */
public final class CacheKeyFactory {
    private static final CacheKeyFactory INSTANCE = new CacheKeyFactory();

    public static CacheKeyFactory getInstance() {
        return INSTANCE;
    }

    public ImageCacheKey getEncodedCacheKey(ImagePipelineRequest request) {
        return new ImageCacheKey(request.uri.toString());
    }

    public ImageCacheKey getCacheKey(ImagePipelineRequest request) {
        ResizeOptions resize = request.resizeOptions;
        String uri = request.uri.toString();
        return new ImageCacheKey(resize == null ? uri : uri + "#" + resize.width + "x" + resize.height);
    }
}
