package com.ss.android.ugc.aweme.video.preload.api;

import app.feed.PreloadOption;
import app.feed.PreloadSettings;
import app.feed.PreloaderType;

import com.ss.android.ugc.aweme.video.preload.model.EnginePreloaderConfig;

import java.util.List;
import java.util.Map;

/**
 * Settings read by the preloader: which loader, how much and how many to preload, resolutions,
 * timeouts, retries and the extra request data. PreloaderExperimentConfig gives the app's values.
 */
public interface IPreloaderExperiment {
    PreloaderType getPreloadStrategy();

    int getPreloadWindow();

    /** The most a single preload may fetch. */
    int getPreloadSizeLimit();

    int getPreloadDelay();

    int getPreloadUnit();

    int getMaxPreloadCount();

    int getPreloadPriority();

    String getSessionId();

    int getExtraOptions();

    int getCacheExpireTime();

    /** May be null: callers must handle a missing engine config. */
    EnginePreloaderConfig getEnginePreloaderConfig();

    int getPreloadDuration();

    int getPreloadRetryLimit();

    int getMaxResolution();

    int getMinBufferBytes();

    int getMinResolution();

    /** Boxed, so null is allowed, and unboxing a null result throws NullPointerException. */
    Boolean getEnableFlag();

    int getEnableLevel();

    int getQueueCapacity();

    int getTaskTimeout();

    int getMaxCacheCount();

    int getPlayerType();

    PreloadSettings getPreloadPolicy();

    String getDefaultCodec();

    int getNetworkRetryLimit();

    String getAbTestKey();

    int getBufferSize();

    int getRetryCount();

    /** May be null rather than an empty list. */
    List<PreloadOption> getPreloadOptions();

    int getLoaderVersion();

    boolean isAsyncInitEnabled();

    boolean isReportEnabled();

    Boolean getFallbackEnabled();

    String getExtraParams();

    Map getCustomHeaders();

    String getDeviceTag();

    String getTraceTag();

    String getBackupHost();

    /**
     * Plain stand-in for the experiment switch: no implementer or settings key in the code gives its
     * value. When false, the managers make sure the engine is ready before a listener is added or
     * removed.
     */
    default boolean isPreloadOnWifi() {
        return false;
    }

    /**
     * Plain stand-in for the experiment switch: no implementer or settings key in the code gives its
     * value. When true, SimKitService skips the preload manager's init task.
     */
    default boolean skipPreloadManagerInit() {
        return false;
    }
}
