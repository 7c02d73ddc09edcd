package app.feed;

/**
 * Holds the app's one image pipeline and its caches and bitmap pool, made on first use from the
 * application context.
 */
public final class PreloadSingleton {
    private static volatile PreloadSingleton instance;

    private final ImagePipeline imagePipeline;
    private final BitmapPool bitmapPool = new BitmapPool();

    private PreloadSingleton() {
        this.imagePipeline = new ImagePipeline(AppEnvironmentHolder.application);
    }

    public static PreloadSingleton getInstance() {
        if (instance == null) {
            synchronized (PreloadSingleton.class) {
                if (instance == null) {
                    instance = new PreloadSingleton();
                }
            }
        }
        return instance;
    }

    public ImagePipeline getImagePipeline() {
        return imagePipeline;
    }

    public BitmapPool getBitmapPool() {
        return bitmapPool;
    }

    /** The decoded bitmap memory cache. */
    public ImageMemoryCache<ReferenceCounted<ImageInfo>> getPrimaryCache() {
        return imagePipeline.bitmapCache;
    }

    /** The encoded (undecoded bytes) memory cache. */
    public ImageMemoryCache<byte[]> getSecondaryCache() {
        return imagePipeline.encodedCache;
    }

    /** The default image disk cache. */
    public BufferedDiskCache getFileCache() {
        return imagePipeline.mainDiskCache;
    }
}
