/*
 * Static helpers that choose which VideoCachePreloadManager implementation to build and supply
 * shared behaviour that managers delegate to. create picks a class name from feature flags and
 * loads it through ReflectiveServiceLoader. The other helpers forward to a manager method, or
 * answer from DownloadScheduler and PreloadSessionManager.
 */
package com.ss.android.ugc.aweme.video.preload;

import feed.DownloadScheduler;
import app.feed.PlayerPreloadFeatureFlags;
import app.feed.NormalPriorityTask;
import app.feed.PreloadConfigProvider;
import app.feed.VideoCachePreloadManager;
import app.feed.PreloadSpec;
import app.feed.ReflectiveServiceLoader;
import app.feed.VideoModel;

public final class VideoPreloadManagerFactory {
    /**
     * The manager argument is not used. A model that DownloadScheduler has scheduled reports the
     * scheduler's status. Otherwise the result is -2 when PreloadSessionManager has no session for
     * the key, and -1 when it has one.
     */
    public static int getPriorityFor(VideoCachePreloadManager manager, String key, VideoModel model) {
        if (DownloadScheduler.getInstance().isScheduled(model)) {
            return DownloadScheduler.getInstance().getStatus(model);
        } else if (PreloadSessionManager.INSTANCE.getSession(key) == null) {
            return -2;
        } else {
            return -1;
        }
    }

    /**
     * Returns -1 for a null spec, otherwise the manager's size for the spec's URL key; flag is
     * ignored, as it is in getSpecBytes.
     */
    public static long getSizeForSpec(VideoCachePreloadManager manager, PreloadSpec spec, boolean flag) {
        if (spec != null) {
            return manager.getSizeForKey(spec.getUrlKey());
        }
        return -1L;
    }

    /**
     * Delegates with NormalPriorityTask.instance as the holder;
     * VideoPreloadManagerAsync.needsPreload comes back here.
     */
    public static boolean needsPreload(VideoCachePreloadManager manager, VideoModel model, int index) {
        return manager.preloadWithOptions(model, index, NormalPriorityTask.instance);
    }

    public static long getSpecBytes(VideoCachePreloadManager manager, PreloadSpec spec, boolean flag) {
        if (spec != null) {
            return manager.getBytesForKey(spec.getUrlKey());
        }
        return -1L;
    }

    public static void invalidate(VideoCachePreloadManager manager, String key) {}

    /**
     * managerType 1 takes precedence. Otherwise useDVideoPreload selects DVideoPreloadManager, and
     * VideoPreloadManager is the fallback.
     */
    public static VideoCachePreloadManager create() {
        if (((Number) PlayerPreloadFeatureFlags.managerType.getValue()).intValue() == 1) {
            return (VideoCachePreloadManager) ReflectiveServiceLoader.load("com.ss.android.ugc.aweme.video.preload.VideoPreloadManagerAsync");
        }

        PreloadConfigProvider.getConfig().getEngineKeyProvider();
        if (PlayerPreloadFeatureFlags.useDVideoPreload()) {
            return (VideoCachePreloadManager) ReflectiveServiceLoader.load("com.ss.android.ugc.aweme.video.preload.DVideoPreloadManager");
        }
        return (VideoCachePreloadManager) ReflectiveServiceLoader.load("com.ss.android.ugc.aweme.video.preload.VideoPreloadManager");
    }
}
