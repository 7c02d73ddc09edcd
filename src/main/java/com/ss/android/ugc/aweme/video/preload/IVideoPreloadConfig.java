package com.ss.android.ugc.aweme.video.preload;

import app.feed.PlayerKitAppContext;
import app.feed.CallbackProvider;
import app.feed.IntegerSupplier;
import app.feed.ItemListProvider;
import app.feed.NetworkClient;
import app.feed.PreloadPlayerControl;
import app.feed.PlayerInfoCallback;
import app.feed.PlayUrlProvider;
import app.feed.PreloadChecker;
import app.feed.PreloadFilter;
import app.feed.PreloadTriggerStrategy;
import app.feed.ProfileFlagMarker;
import app.feed.SessionProvider;
import app.feed.SettingsProvider;
import app.feed.VideoModel;

import com.ss.android.ugc.aweme.video.preload.model.PreloadTask;

import com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment;
import com.ss.android.ugc.playerkit.simapicommon.IAppConfig;
import com.ss.android.ugc.playerkit.simapicommon.reporter.IEvent;
import com.ss.android.ugc.playerkit.simapicommon.reporter.IMonitor;

import java.util.Map;

/**
 * Source of preload settings and collaborators. Both managers read it once, through
 * PreloadConfigProvider.getConfig(), in their constructors. VideoPreloadManager also checks
 * isPreloadEnabled on every dispatch.
 */
public interface IVideoPreloadConfig {
    ItemListProvider getPreloadStrategy();

    /**
     * Both managers take their engine strategy from this experiment, not from getPreloadStrategy
     * above.
     */
    IPreloaderExperiment getPreloaderExperiment();

    boolean isPreloadEnabled();

    boolean isPreloadDisabled();

    boolean isPreloadAllowed();

    boolean isCacheEnabled();

    boolean isSkipDecode();

    boolean isForceReload();

    String getUrlTag();

    int getMinPreloadSize();

    int getMaxPreloadSize();

    PreloadTask createPreloadTask(VideoModel videoModel, SessionProvider sessionProvider, boolean z, int i);

    PreloadChecker getPreloadChecker();

    PreloadFilter getPreloadFilter();

    NetworkClient getNetworkClient();

    ProfileFlagMarker getProfileFlag();

    PlayUrlProvider getPlayUrlProvider();

    PlayerInfoCallback getPlayerInfoCallback();

    PreloadPlayerControl getPlayerControl();

    CallbackProvider getCallbackProvider();

    SettingsProvider getSettingsProvider();

    Map<String, String> getHeaders(String str);

    IntegerSupplier getIntegerSupplier();

    /**
     * Whether feed preloading is paused for now; PreloadStrategy runs only while it is enabled and
     * not paused. Off unless the config pauses it.
     */
    default boolean isPreloadPaused() {
        return false;
    }

    /**
     * Whether a new play list (load more) reloads the preload tasks from progress 0. Like the other
     * preload trigger switches, off unless the config turns it on.
     */
    default boolean isLoadMoreEnabled() {
        return false;
    }

    /** The key a scene's preloads are bound under (PreloadInSceneStrategy); the url tag by default. */
    default String getPreloadKey() {
        String tag = getUrlTag();
        return tag != null ? tag : "";
    }

    /** The preload settings, as ISimKitConfig.getPreloadSettings gives them: this config itself. */
    default IVideoPreloadConfig getPreloadSettings() {
        return this;
    }

    /**
     * Whether the preload manager is warmed up before the first play url is chosen
     * (PlayUrlResolver). Like the other preload switches, off unless the config turns it on.
     */
    default boolean isWarmupEnabled() {
        return false;
    }

    /**
     * The key provider of the player engine's cache entries (VideoPreloadManagerFactory.create asks
     * for it before it picks a manager). Written with little to go on: the tree's one key provider
     * of a video's cache entry is NetworkCacheKeyProvider, which the common config also creates
     * (PlayerCommonConfigImpl.createCacheKeyProvider), so the default is a new one of those.
     */
    default app.feed.CacheKeyProvider getEngineKeyProvider() {
        return new app.feed.NetworkCacheKeyProvider();
    }

    /** Which playback events may schedule a feed preload; the default follows PreloadExperiments. */
    default PreloadTriggerStrategy getStrategy() {
        return PreloadTriggerStrategy.DEFAULT;
    }

    /**
     * The player kit's event reporter, the one SimKitService hands to PlayerKitAppContext from the sim kit
     * config at init (null before that).
     */
    default IEvent getEventReporter() {
        return PlayerKitAppContext.event;
    }

    /** The player kit's app facts, as SimKitService hands them to PlayerKitAppContext at init. */
    default IAppConfig getAppConfig() {
        return PlayerKitAppContext.appConfig;
    }

    /** The player kit's monitor, as SimKitService hands it to PlayerKitAppContext at init. */
    default IMonitor getMonitor() {
        return PlayerKitAppContext.monitor;
    }
}
