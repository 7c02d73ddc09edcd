package com.ss.android.ugc.aweme.video.preload;

import app.feed.AbTestConfig;
import app.feed.BufferConfig;
import app.feed.FeatureSwitch;
import app.feed.IntegerSupplier;
import app.feed.ItemListProvider;
import app.feed.NetworkClient;
import app.feed.PlayerControl3;
import app.feed.PlayerInfoCallback;
import app.feed.PlayUrlProvider;
import app.feed.PlayUrlResult;
import app.feed.ProfileConfig;
import app.feed.ProfileFlagMarker;
import app.feed.SessionProvider;
import app.feed.VideoModel;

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

    boolean isPreloadAllowed();

    boolean isCacheEnabled();

    boolean isDecodeEnabled();

    boolean isNetworkAware();

    boolean isLowMemory();

    String getUrlTag();

    int getMaxPreloadSize();

    FeatureSwitch getFeatureSwitch();

    NetworkClient getNetworkClient();

    BufferConfig getBufferConfig();

    ProfileFlagMarker getProfileFlag();

    ProfileConfig getProfileConfig();

    int getPreloadMode();

    SessionProvider getPlayUrlProvider();

    PlayUrlResult resolvePlayUrl(VideoModel videoModel, PlayUrlProvider playUrlProvider, boolean goodUrl, int time);

    AbTestConfig getAbTestConfig();

    PlayerInfoCallback getReporter();

    PlayerControl3 getPlayerControl();

    Map<String, String> getHeaders(String str);

    IntegerSupplier getSizeSupplier();
}
