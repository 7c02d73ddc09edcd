package common;

import android.content.Context;

import app.feed.CacheTrimStrategyFactory;

import java.io.File;

/** One disk cache of the image pipeline: its directory, name, size limit and trim strategy. */
public final class DiskCacheSettings {
    public final File baseDirectoryPath;
    public final String baseDirectoryName;
    public final long maxCacheSize;
    public final CacheTrimStrategyFactory cacheTrimStrategy;

    public DiskCacheSettings(DiskCacheSettingsBuilder builder) {
        this.baseDirectoryPath = builder.baseDirectoryPath;
        this.baseDirectoryName = builder.baseDirectoryName;
        this.maxCacheSize = builder.maxCacheSize;
        this.cacheTrimStrategy = builder.cacheTrimStrategy;
    }

    public static DiskCacheSettingsBuilder newBuilder(Context context) {
        return new DiskCacheSettingsBuilder(context);
    }
}
