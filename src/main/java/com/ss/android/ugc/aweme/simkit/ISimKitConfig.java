package com.ss.android.ugc.aweme.simkit;

import app.feed.CacheLookup;
import app.feed.DecodeCheckConfig;
import app.feed.FeatureFlagConfig;
import app.feed.PreRenderSettings;
import com.ss.android.ugc.aweme.simkit.api.ICommonConfig;
import com.ss.android.ugc.aweme.simkit.api.IDimensionBitrateCurveConfig;
import com.ss.android.ugc.aweme.simkit.api.IDimensionBitrateFilterConfig;
import com.ss.android.ugc.aweme.simreporter.api.ISimReporterConfig;
import com.ss.android.ugc.aweme.speedpredictor.api.ISpeedCalculatorConfig;
import com.ss.android.ugc.aweme.video.config.IPlayerExperiment;
import com.ss.android.ugc.aweme.video.config.ISimPlayerConfig;
import com.ss.android.ugc.aweme.video.preload.IVideoPreloadConfig;
import com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment;
import com.ss.android.ugc.playerkit.exp.PlayerSettingService;
import com.ss.android.ugc.playerkit.model.PlayerGlobalConfig;
import com.ss.android.ugc.playerkit.radar.IRadarTransmitter;
import com.ss.android.ugc.playerkit.simapicommon.IAppConfig;
import com.ss.android.ugc.playerkit.simapicommon.reporter.IALog;
import com.ss.android.ugc.playerkit.simapicommon.reporter.IEvent;
import com.ss.android.ugc.playerkit.simapicommon.reporter.IMonitor;

/**
 * The player kit's configuration as the app supplies it: the common, player, preload and speed
 * settings and their experiments.
 */
public interface ISimKitConfig {
    /** The pre-render settings served from the app's experiments (FeatureFlagConfig). */
    PreRenderSettings PRE_RENDER_SETTINGS = new PreRenderSettings(new FeatureFlagConfig());

    default ICommonConfig getCommonConfig() {
        return SimKitConfigDefaults.$default$getCommonConfig(this);
    }

    default ISimPlayerConfig getSimPlayerConfig() {
        return SimKitConfigDefaults.$default$getSimPlayerConfig(this);
    }

    default IPlayerExperiment getPlayerExperiment() {
        return SimKitConfigDefaults.$default$getPlayerExperiment(this);
    }

    default IVideoPreloadConfig getVideoPreloadConfig() {
        return SimKitConfigDefaults.$default$getPreloadConfig(this);
    }

    default PlayerGlobalConfig getPlayerGlobalConfig() {
        return SimKitConfigDefaults.$default$getPlayerGlobalConfig(this);
    }

    default IEvent getEvent() {
        return SimKitConfigDefaults.$default$getEvent(this);
    }

    default ISpeedCalculatorConfig getSpeedCalculatorConfig() {
        return SimKitConfigDefaults.$default$getSpeedCalculatorConfig(this);
    }

    boolean isSimkitPrerenderRefactorEnabled();

    boolean isFeatureSwitchEnabled();

    default IMonitor getMonitor() {
        return SimKitConfigDefaults.$default$getMonitor(this);
    }

    IALog getALog();

    default PlayerSettingService getPlayerSettingService() {
        return SimKitConfigDefaults.$default$getPlayerSettingService(this);
    }

    default IAppConfig getAppConfig() {
        return SimKitConfigDefaults.$default$getAppConfig(this);
    }

    default IPreloaderExperiment getPreloaderExperiment() {
        return SimKitConfigDefaults.$default$getPreloaderExperiment(this);
    }

    default ISimReporterConfig getSimReporterConfig() {
        return SimKitConfigDefaults.$default$getSimReporterConfig(this);
    }

    IRadarTransmitter getRadarTransmitter();

    /**
     * Cache settings by video id (PreloadInSceneStrategy gives a video with an entry preload level
     * 1); none by default.
     */
    default java.util.Map<String, String> getCacheConfig() {
        return java.util.Collections.emptyMap();
    }

    default IDimensionBitrateCurveConfig getDimensionBitrateCurveConfig() {
        return SimKitConfigDefaults.$default$getCurveConfig(this);
    }

    default IDimensionBitrateFilterConfig getDimensionBitrateFilterConfig() {
        return SimKitConfigDefaults.$default$getFilterConfig(this);
    }

    default boolean useCurvePlayer() {
        return SimKitConfigDefaults.$default$useCurvePlayer(this);
    }

    default boolean useSimKitPlayer() {
        return SimKitConfigDefaults.$default$useSimKitPlayer(this);
    }

    // The forms other callers use for the calls above.

    default IVideoPreloadConfig getPreloadConfig() {
        return getVideoPreloadConfig();
    }

    default IVideoPreloadConfig getPreloadSettings() {
        return getVideoPreloadConfig();
    }

    /** When the neighbouring item is pre-rendered (PreRenderStrategy). */
    default PreRenderSettings getPreRenderSettings() {
        return PRE_RENDER_SETTINGS;
    }

    /**
     * Where a source's cached file is: the common config's cached path for the key (the same
     * lookup its getCacheUrl makes for a video's key), null when the key is not cached.
     */
    default CacheLookup getCacheLookup() {
        return key -> {
            ICommonConfig commonConfig = getCommonConfig();
            return commonConfig != null ? commonConfig.getCachedUrl(key) : null;
        };
    }

    /** Whether SoftwareDecodeHook watches for software decoding. */
    default DecodeCheckConfig getDecodeConfig() {
        return new DecodeCheckConfig();
    }

    /** The player's runtime settings object, if this config has one. */
    default Object getRuntimeConfig() {
        return null;
    }

    /** The player's debug settings object, if this config has one. */
    default Object getDebugConfig() {
        return null;
    }

    /** The ByteVC1 (H.265) playback config; null when none is set. */
    default Object getByteVC1Config() {
        return null;
    }
}
