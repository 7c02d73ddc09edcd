package com.ss.android.ugc.aweme.video.preload;

import app.feed.CallbackProvider;
import app.feed.IntegerSupplier;
import app.feed.ItemListProvider;
import app.feed.NetworkClient;
import app.feed.PlayerControl3;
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

    PlayerControl3 getPlayerControl();

    CallbackProvider getCallbackProvider();

    SettingsProvider getSettingsProvider();

    Map<String, String> getHeaders(String str);

    IntegerSupplier getIntegerSupplier();

    /** Which playback events may schedule a feed preload; the default follows PreloadExperiments. */
    default PreloadTriggerStrategy getStrategy() {
        return PreloadTriggerStrategy.DEFAULT;
    }
}
