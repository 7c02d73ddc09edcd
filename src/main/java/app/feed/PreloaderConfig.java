/*
 * Configures video preloading: preloading and its permission are switched on unconditionally,
 * debug mode follows the feed trigger experiment and retry follows a lazily held flag. The factory
 * methods hand out a fresh helper on each call, while the cache strategy is created once in the
 * constructor and returned by its getter.
 */
package app.feed;

import com.bytedance.ies.ugc.aweme.network.RetrofitFactory;
import com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment;

public final class PreloaderConfig extends VideoPreloadConfigImpl {
    public ObjectDeserializer preloadHelper;
    public final PlayerServiceBundle preloadQueue;
    public PlayerInfoCallback cacheStrategy;

    public PreloaderConfig(IPreloaderExperiment experiment) {
        super(experiment);
        this.preloadQueue = new PlayerServiceBundle();
        this.cacheStrategy = new AppLogAdapter();
    }

    @Override
    public final ItemListProvider createTaskFactory() {
        // Passes this config itself, so the provider can read its fields and overrides.
        return new PreloadSourceProvider(this);
    }

    @Override
    public final boolean isPreloadEnabled() {
        return true;
    }

    @Override
    public final boolean isPreloadDebug() {
        return FeedPreloadTriggerExperiment.enabled;
    }

    @Override
    public final boolean isPreloadAllowed() {
        return true;
    }

    @Override
    public final PlayerInfoCallback getCacheStrategy() {
        return this.cacheStrategy;
    }

    @Override
    public final IPreloaderExperiment createExperiment() {
        return new PreloaderExperimentConfig();
    }

    @Override
    public final IntegerSupplier createExecutor() {
        return new MlPreloadSizeProvider();
    }

    @Override
    public final NetworkClient createNetworkClient() {
        // A new client is built on each call against the configured base URL through the shared
        // Retrofit factory, then wrapped in the TTNet client adapter.
        NetworkClientBuilder builder = RetrofitFactory.getInstance().createBuilder(ApiConfig.baseUrl);
        builder.setEnabled(true);
        ApiService apiService = builder.build();
        return new TTNetNetworkClient(apiService);
    }

    @Override
    public final PreloadPlayerControl createRequestFactory() {
        return new PlayerStatsAdapter();
    }

    @Override
    public final boolean isRetryEnabled() {
        // Read on each call, so it follows the holder's current value.
        return LazyBooleanHolderB.getValue();
    }
}
