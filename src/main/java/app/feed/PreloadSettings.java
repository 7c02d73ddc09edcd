package app.feed;

/**
 * Defaults are 3 retries, a 60-second timeout, a buffer size of 8192 and one concurrent task.
 */
public final class PreloadSettings {
   public String cacheDir;
   public boolean enableCache;
   public int maxRetry = 3;
   public int timeoutSec = 60;
   public int bufferSize = 8192;
   public int concurrency = 1;
   /** Whether a preloaded view evicted from a full list is recycled (SchemaViewPreloadTask). */
   public static boolean recycleEvicted;
}
