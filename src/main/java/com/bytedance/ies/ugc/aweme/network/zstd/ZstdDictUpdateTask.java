/*
 * Background task that refreshes the zstd dictionary manager from a lazily created config, then
 * queues a download for each listed dictionary version that has a non-null URL. The manager update
 * runs first, using the configured path, or null when there is no config. The downloads are
 * enqueued only after that update.
 */
package com.bytedance.ies.ugc.aweme.network.zstd;

import app.feed.LazyFactory;
import app.feed.LazyValue;
import app.feed.TaskType;
import app.feed.LegoTask;
import app.feed.ZstdDictConfig;
import app.feed.ZstdDictConfigFactory;
import app.feed.ZstdDictDownloadFactory;
import app.feed.ZstdDictDownloadFunction;
import app.feed.ZstdDictManager;
import app.feed.ZstdDictUrl;
import app.feed.DownloadDispatcher;
import app.feed.DownloadTaskFactory;
import app.feed.crashSdkConfig;

import android.content.Context;

import java.util.Map;

public final class ZstdDictUpdateTask implements LegoTask {

    /**
     * The config is built by ZstdDictConfigFactory on first access through getConfig. It may be
     * null, which run checks at each use.
     */
    public final LazyValue configLazy = LazyFactory.create(new ZstdDictConfigFactory());

    public final ZstdDictConfig getConfig() {
        return (ZstdDictConfig) configLazy.getValue();
    }

    @Override
    public String getTaskName() {
        return getClass().getSimpleName();
    }

    @Override
    public int getPriority() {
        return 3;
    }

    @Override
    public final void run(Context context) {
        ZstdDictConfig config = getConfig();
        ZstdDictManager.INSTANCE.update(config != null ? config.path : null);

        ZstdDictConfig config2 = getConfig();
        Map<String, ZstdDictUrl> versionUrl = config2 != null ? config2.versionUrl : null;
        if (versionUrl != null) {
            for (Map.Entry<String, ZstdDictUrl> entry : versionUrl.entrySet()) {
                String version = entry.getKey();
                ZstdDictUrl item = entry.getValue();

                // Versions mapped to a null URL are skipped, and a null map enqueues nothing.
                if (item == null) {
                    continue;
                }

                // Each download function gets its own lazy value from a fresh factory, together
                // with this task, the URL and the version key.
                LazyValue lazy = LazyFactory.create(new ZstdDictDownloadFactory());
                String str = version;
                ZstdDictUrl zstdDictUrl = item;
                ZstdDictDownloadFunction zstdDictDownloadFunction = new ZstdDictDownloadFunction(this, zstdDictUrl, str, lazy);
                DownloadDispatcher.enqueue(DownloadTaskFactory.create(zstdDictDownloadFunction).info);
            }
        }
    }

    @Override
    public int targetProcess() {
        return 1048575;
    }

    @Override
    public final TaskType type() {
        // Returns APP_BACKGROUND when crashSdkConfig is enabled, otherwise plain BACKGROUND.
        if (crashSdkConfig.isEnabled()) {
            return TaskType.APP_BACKGROUND;
        }
        return TaskType.BACKGROUND;
    }
}
