package common;

import android.content.Context;

import app.feed.CacheTrimStrategyFactory;

import java.io.File;

/** Builds DiskCacheSettings; the directory defaults to the app's cache directory. */
public final class DiskCacheSettingsBuilder {
    public File baseDirectoryPath;
    public String baseDirectoryName;
    public long maxCacheSize;
    public CacheTrimStrategyFactory cacheTrimStrategy;

    DiskCacheSettingsBuilder(Context context) {
        this.baseDirectoryPath = context.getApplicationContext().getCacheDir();
    }

    public void setBaseDirectoryPath(File path) {
        this.baseDirectoryPath = path;
    }
}
