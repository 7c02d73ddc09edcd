package app.feed;

import java.util.Map;

/**
 * Defaults: both limits start at -1 and four clean flags are on; the remaining fields keep zero or
 * false.
 */
public final class CacheSettings {

    public int maxVersions;

    public int maxCount;

    public boolean cleanOnStart;

    public int retryCount;

    public boolean ignoreErrors;

    public boolean cleanOnExit;

    public boolean cleanExpired;

    public boolean cleanCache;

    public boolean forceClean;

    /**
     * Volatile makes a replaced map visible across threads; changes inside the map are not covered
     * by it.
     */
    public volatile Map<String, String> channelVersions;

    /** Whether interrupted downloads resume, and the size from which they do (gecko_download_resume). */
    public boolean downloadResumeEnabled;
    public int downloadResumeThreshold;

    /** Set on by GeckoInitTask once the resource service is up: resource downloads and prefetch. */
    public boolean geckoEnabled;
    public boolean prefetchEnabled;

    /** Whether a package zip is deleted once it is unzipped into its res folder (UnzipTask). */
    public boolean deleteZipAfterUnzip;

    public CacheSettings(byte b) {
        this.maxVersions = -1;
        this.maxCount = -1;
        this.cleanOnStart = true;
        this.cleanOnExit = true;
        this.cleanExpired = true;
        this.cleanCache = true;
    }

}
