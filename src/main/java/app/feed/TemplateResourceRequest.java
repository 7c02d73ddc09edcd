package app.feed;

import android.net.Uri;

/**
 * One template resource request as the loaders of the chain fill it in: where the file came from,
 * whether it was served from memory, and the two metric records reported when it ends.
 */
public final class TemplateResourceRequest {
    public final Uri uri;
    /** Set when loading begins; reported durations are measured from it. */
    public long timestamp;
    /** The creation time at first; a loader that finds a versioned file replaces it with the version. */
    public long startTime;
    public String filePath;
    public ResourceSource sourceType;
    public CacheType resourceType;
    public boolean finished;
    public boolean fromCache;
    public String mimeType;
    public String version;
    public String cacheKey;
    public String checksum;
    public final ResourceInfo fetchMetrics;
    public final ResourceInfo performanceMetrics;
    /** The message of the last failed fetch, or null. */
    public String lastError;

    public TemplateResourceRequest(Uri uri, long startTime) {
        this.uri = uri;
        this.startTime = startTime;
        String url = String.valueOf(uri);
        this.fetchMetrics = new ResourceInfo(url, (byte) 0);
        this.performanceMetrics = new ResourceInfo(url, (byte) 0);
    }
}
