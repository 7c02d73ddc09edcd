package com.ss.android.ugc.aweme.video.preload.api;

import common.PreloadTypeConfig;
import common.UrlParseSetting;

import com.ss.android.ugc.aweme.video.preload.model.EnginePreloaderConfig;

import java.util.List;
import java.util.Map;

/**
 * Settings read by the preloader. PreloaderExperimentDef gives defaults for three of them:
 * getBufferSize returns 0, getParseSettings returns a new UrlParseSetting, and
 * getUrlParseSettingsList returns null.
 */
public interface IPreloaderExperiment {
    PreloadTypeConfig getPreloadTypeConfig();

    int getMaxPreloadCount();

    int getMaxCacheCount();

    int getPreloadSize();

    int getPreloadStrategy();

    EnginePreloaderConfig getEnginePreloaderConfig();

    int getPreloadThreadCount();

    int getPreloadDelay();

    int getRetryCount();

    int getBufferSize();

    int getPreloadDuration();

    int getPreloadWindow();

    int getPreloadTimeout();

    int getNetworkRetryLimit();

    int getCacheExpireTime();

    int getMaxHits();

    int getCheckInterval();

    String getAbTestKey();

    String getDefaultCodec();

    int getOpenTimeout();

    int getReadTimeout();

    /**
     * This returns a boxed Boolean, so null is allowed, and unboxing a null result throws
     * NullPointerException.
     */
    Boolean isPreloadEnabled();

    int getConcurrentCount();

    int getSpeedThreshold();

    int getTaskTimeout();

    int getPlayerType();

    UrlParseSetting getParseSettings();

    int getBandwidthLimit();

    /**
     * The result may be null, because the default implementation returns null.
     */
    List<UrlParseSetting> getUrlParseSettingsList();

    boolean isCacheEnabled();

    boolean isPreloadOnWifi();

    String getCacheDirectory();

    Boolean isAsyncInit();

    String getPreloadScene();

    Map<String, Long> getPreloadSizeMap();

    String getExtraConfig();

    String getLoaderConfig();

    String getFallbackUrl();
}
