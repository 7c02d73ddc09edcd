package app.feed;

import android.content.Context;

import com.ss.android.ugc.aweme.simkit.ISimKitConfig;
import com.ss.android.ugc.aweme.speedpredictor.api.ISpeedCalculator;

/**
 * The player kit service (SimKitService), as SimKitServiceLocator hands it out: set-up, players,
 * cache and preload figures, play urls and the speed calculator.
 */
public interface SimKitApi {
    void init(Context context, ISimKitConfig config);

    boolean isInitialized();

    PlayerEngine createPlayer();

    MonitorApi getMonitor();

    SimKitEventReporter getEventReporter();

    CacheSize getCacheSize();

    TransferManager getTransferManager();

    ValueFactory getValueFactory();

    int getSpeedLevel();

    double getPreloadRate();

    long getPreloadTotal();

    int getDefaultMode();

    ISimKitConfig getSimKitConfig();

    PlayerPolicy getPlayerPolicy();

    PlayInfoProvider getPlayInfoProvider();

    PlaybackStrategyCallback getPlaybackStrategy();

    String getPlayUrl(PlayItem request);

    ISpeedCalculator getSpeedCalculator();

    void setDefaultMode(int mode);

    /**
     * Readies the service for a player to be picked. The set-up itself is done by init, so by
     * default there is nothing more to do here.
     */
    default void prepare() {
    }

    /** The player kit's cache, which knows the cache key of each video. */
    default PlayerCacheManager getCacheManager() {
        return PlayerCacheManager.INSTANCE;
    }

    /** The video preload manager, whose engine reports preload progress to the listeners added to it. */
    default VideoCachePreloadManager getPreloadService() {
        return com.ss.android.ugc.aweme.video.preload.VideoPreloadManagerFactory.create();
    }

    /**
     * The service's one play source manager: it keeps the preloadable sources and relays the
     * preload engine's events to its listeners. Created on first use.
     */
    default TaggedPreloader getPlaySourceManager() {
        return PlaySourceManagerHolder.manager;
    }

    /** Holds the shared play source manager until it is first asked for. */
    final class PlaySourceManagerHolder {
        static final TaggedPreloader manager = new PlaySourceRegistry((byte) 0);
    }

    /** The network speed the speed calculator currently predicts. */
    default double getNetworkSpeed() {
        return getSpeedCalculator().getSpeed();
    }

    /** The engine's preloader (see SimKitPreloader, a plain stand-in: nothing is preloaded). */
    default SimKitPreloader getPreloader() {
        return SimKitPreloader.INSTANCE;
    }

    /** The engine's DNS injector (see SimKitDnsInjector, a plain stand-in: no address is used). */
    default SimKitDnsInjector getDnsInjector() {
        return SimKitDnsInjector.INSTANCE;
    }

    /** The largest preload size, from the preload config that init installs. */
    default int getMaxPreloadSize() {
        return PreloadConfigProvider.getConfig().getMaxPreloadSize();
    }

    /** The player kit's settings (see SimKitSettings, a plain stand-in: every switch is off). */
    default SimKitSettings getSettings() {
        return SimKitSettings.INSTANCE;
    }

    /**
     * The video bytes the engine moved for playback in this session, which TrafficReportTask
     * records as video-play traffic. The engine stands in here and plays nothing, so 0.
     */
    default long getSessionState() {
        return 0L;
    }

    /** The engine's own player (see SimKitEnginePlayer, a plain stand-in: nothing is preloaded). */
    default SimKitEnginePlayer getPlayer() {
        return SimKitEnginePlayer.INSTANCE;
    }

    /** The engine's transfer task runner (see SimKitTaskManager, a plain stand-in: nothing is transferred). */
    default SimKitTaskManager getTaskManager() {
        return SimKitTaskManager.INSTANCE;
    }

    /** The engine's player service (see SimKitPlayerService, a plain stand-in: nothing is played). */
    default SimKitPlayerService getPlayerService() {
        return SimKitPlayerService.INSTANCE;
    }
}
