/*
 * Builds the validated settings for one offline client from an OfflineConfigBuilder. The
 * constructor copies the builder's fields and fills defaults for app version, root dir and
 * listener. It rejects a missing context, host, access keys, channels, app id or device id with
 * IllegalArgumentException. It attaches the download and IO executors shared through
 * ExecutorProvider.pool, creating them on first use.
 */
package app.feed;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class OfflineConfig {
    public final Context context;
    public final File rootDir;
    public final List<String> accessKeys;
    public final Executor downloadExecutor;
    public final Executor ioExecutor;
    public final boolean useCache;
    public final boolean verifyEnabled;
    public final String appVersion;
    public final StatisticMonitor statisticMonitor;

    public final String extra;
    public String deviceId;
    public Long appId;

    public List<String> channels;

    public final String host;
    public OfflinePackageNetwork listener;

    public OfflineConfig(OfflineConfigBuilder builder) {
        //context
        this.context = builder.context;
        // Checked first because the app-version and files-dir defaults both read the context.
        if (context == null) {
            throw new IllegalArgumentException("");
        }

        // access key conf
        this.accessKeys = builder.accessKeys;

        // channel conf
        this.channels = builder.channels;
        this.appId = builder.appId;
        if (TextUtils.isEmpty(builder.appVersion)) {
            this.appVersion = AppNameProvider.getAppVersion(context);
        } else {
            this.appVersion = builder.appVersion;
        }

        this.deviceId = builder.deviceId;

        this.extra = builder.extra;
        //cache dir
        if (builder.rootDir == null) {
            // The files dir comes from the context unless a cached one exists and caching is
            // enabled.
            if (CacheDirHolder.filesDir == null || !CacheDirHolder.cacheEnabled) {
                CacheDirHolder.filesDir = context.getFilesDir();
            }
            this.rootDir = new File(CacheDirHolder.filesDir, "gecko_offline_res_x");
        } else {
            this.rootDir = builder.rootDir;
        }
        // download url
        this.host = builder.host;
        if (TextUtils.isEmpty(this.host)) {
            throw new IllegalArgumentException("");
        }

        // Checks run in order: keys, then channels, then every key must also be a channel. For
        // example, keys [a] with channels [a, b] pass, while keys [a, c] fail.
        if (accessKeys == null || accessKeys.isEmpty()) {
            throw new IllegalArgumentException("");
        } else if (channels == null || channels.isEmpty()) {
            throw new IllegalArgumentException("");
        } else if (!channels.containsAll(accessKeys)) {
            throw new IllegalArgumentException("");
        }

        if (appId == null) {
            throw new IllegalArgumentException("");
        }

        if (TextUtils.isEmpty(deviceId)) {
            throw new IllegalArgumentException("");
        }

        ExecutorPool pool = ExecutorProvider.pool;
        // Executors live in the shared pool, so later configs reuse the ones created first.
        if (pool.downloadExecutor == null) {
            pool.downloadExecutor = new DownloadExecutor();
        }
        this.downloadExecutor = pool.downloadExecutor;

        ExecutorPool ioPoolHolder = ExecutorProvider.pool;
        if (ioPoolHolder.ioPool == null) {
            TimeUnit unit = TimeUnit.SECONDS;
            PoolThreadFactory threadFactory = new PoolThreadFactory(ioPoolHolder);
            ioPoolHolder.ioPool = new IoThreadPool(unit, threadFactory);
            // Idle core threads of the IO pool may end after the keep-alive, measured in seconds.
            ioPoolHolder.ioPool.allowCoreThreadTimeOut(true);
        }
        this.ioExecutor = ioPoolHolder.ioPool;

        if (builder.listener == null) {
            this.listener = new DefaultListener();
        } else {
            this.listener = builder.listener;
        }

        this.statisticMonitor = builder.statisticMonitor;
        this.useCache = builder.useCache;
        this.verifyEnabled = builder.verifyEnabled;
    }

    /**
     * Safe to index because the constructor rejects an empty key list.
     */
    public final String getFirstAccessKey() {
        return this.accessKeys.get(0);
    }
}
