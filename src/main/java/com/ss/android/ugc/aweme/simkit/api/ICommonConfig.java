package com.ss.android.ugc.aweme.simkit.api;

import app.feed.CacheKeyProvider;
import app.feed.PlayUrlRewriter;
import app.feed.UrlAppender;
import app.feed.UrlStrategy;
import app.feed.VideoModel;

import com.ss.android.ugc.aweme.simkit.model.bitrateselect.RateSettingsResponse;
import java.util.List;

/**
 * The player kit's common settings as the app supplies them.
 */
public interface ICommonConfig {
    CacheKeyProvider createCacheKeyProvider();

    String getCachedUrl(String url);

    String getCacheUrl(VideoModel model);

    boolean isCacheable(VideoModel model);

    double getBitrateSwitchThreshold();

    int getNetworkSpeed();

    RateSettingsResponse getRateSettings();

    boolean isNetworkSpeedEnabled();

    UrlAppender createUrlAppender();

    boolean isRecordEnabled();

    boolean isPreloadTask(VideoModel model);

    List<UrlStrategy> getPlugins();

    /**
     * The rewriter for play-API urls (see PlayUrlRewriter). The app's config, PlayerCommonConfigImpl,
     * installs none, so play-API urls are kept as they are.
     */
    default PlayUrlRewriter getPlayUrlConfig() {
        return null;
    }
}
