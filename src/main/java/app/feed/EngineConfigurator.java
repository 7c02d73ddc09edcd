/*
 * Acts as a PlaybackCallback that copies engine settings into the shared config.settings object.
 * An engine int pair stores the cache limit and mode. Engine start reads buffer sizes, preload
 * size, cache level and thread level from the DataSink by option key, and also sets a hardware
 * flag read from the engine. Every other callback has an empty body, and config and its settings
 * and playerContext must be non-null before these callbacks run.
 */
package app.feed;

import com.ss.ttvideoengine.TTVideoEngine;

import java.util.Map;

public final class EngineConfigurator implements PlaybackCallback {
    public PlayerConfig config;
    public DataSink dataSink;

    public EngineConfigurator(PlayerConfig playerConfig, DataSink dataSink2) {
        this.config = playerConfig;
        this.dataSink = dataSink2;
    }

    @Override
    public void onErrorMessage(ErrorEvent errorEvent, String str) {
    }

    @Override
    public void onEngine(TTVideoEngine tTVideoEngine) {
    }

    @Override
    public void onEngineStats(TTVideoEngine tTVideoEngine, int i, long j, long j2, Map map) {
    }

    @Override
    public void onEngineFlush(TTVideoEngine tTVideoEngine) {
    }

    @Override
    public void onInt(int i) {
    }

    @Override
    public void onIntPair(int i, int i2) {
    }

    @Override
    public void onIntTriple(int i, int i2, int i3) {
    }

    @Override
    public void onPair(int i, int i2) {
    }

    @Override
    public final void onEngineIntPair(TTVideoEngine tTVideoEngine, int i, int i2) {
        // Each call overwrites both values, so only the latest pair remains: i becomes cacheLimit
        // and i2 becomes cacheMode.
        this.config.settings.cacheLimit = i;
        this.config.settings.cacheMode = i2;
    }

    @Override
    public void onEngineCacheSize(TTVideoEngine tTVideoEngine, int i) {
    }

    @Override
    public final void onEngineStart(TTVideoEngine tTVideoEngine) {
        // Without a sink nothing is copied, and the settings keep whatever values they held
        // before.
        if (this.dataSink != null) {
            this.config.settings.minBuffer = this.dataSink.getInt(43);
            this.config.settings.maxBuffer = this.dataSink.getInt(45);
            this.config.settings.preloadSize = this.dataSink.getInt(47);
            this.config.settings.cacheLevel = this.dataSink.getInt(371);
            EngineSettings engineSettings = this.config.settings;
            TTVideoEngine engine = this.config.playerContext.getEngine();
            // The flag is true only when an engine exists and LC(199) returns exactly 1; a null
            // engine gives false.
            engineSettings.hardwareFlag = engine != null && engine.LC(199) == 1;
            // cacheFlag comes from the config itself rather than from the sink.
            this.config.settings.cacheFlag = this.config.cacheFlag;
            this.config.settings.threadLevel = this.dataSink.getInt(667);
            // Fall back to the alternate option keys when either buffer value is unset.
            if (this.config.settings.maxBuffer < 0 || this.config.settings.minBuffer < 0) {
                // Both values are replaced together even if only one was negative, so the pair
                // always comes from the same set of keys; for example, min 500 and max -1 become
                // the values of keys 44 and 46.
                this.config.settings.maxBuffer = this.dataSink.getInt(46);
                this.config.settings.minBuffer = this.dataSink.getInt(44);
            }
            // When the sink has no source info, sourceInfo keeps its previous value.
            if (this.dataSink.getSourceInfo() != null) {
                this.config.settings.sourceInfo = this.dataSink.getSourceInfo().getKey();
            }
        }
    }

    @Override
    public void onEngineRelease(TTVideoEngine tTVideoEngine) {
    }

    @Override
    public void onEngineCache(TTVideoEngine tTVideoEngine) {
    }

    @Override
    public void onEngineLoop(TTVideoEngine tTVideoEngine) {
    }

    @Override
    public void onSeek(int i) {
    }

    @Override
    public void onVideoStreamBitrateChanged(VideoStreamInfo videoStreamInfo, int i) {
    }

    @Override
    public void onOptions(Map map) {
    }

    @Override
    public void onEngineError(TTVideoEngine tTVideoEngine, int i, EngineError engineError) {
    }

    @Override
    public void onEngineIntExtraAlt(TTVideoEngine tTVideoEngine, int i) {
    }

    @Override
    public void onEnginePrepare(TTVideoEngine tTVideoEngine) {
    }

    @Override
    public void onEngineReset(TTVideoEngine tTVideoEngine) {
    }

    @Override
    public void onEngineIntExtra(TTVideoEngine tTVideoEngine, int i) {
    }

    @Override
    public void onError(ErrorEvent errorEvent) {
    }

    @Override
    public void onEngineInt(TTVideoEngine tTVideoEngine, int i) {
    }

    @Override
    public void onEngineIntValue(TTVideoEngine tTVideoEngine, int i) {
    }

    @Override
    public void onRate(int i) {
    }
}
