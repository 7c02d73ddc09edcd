package app.feed;

import com.ss.android.ugc.aweme.video.preload.IVideoPreloadConfig;
import com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment;
import com.ss.android.ugc.aweme.video.preload.model.PreloadTask;
import java.util.Map;

/**
 * The preload config from the SimKit config, as SimKitService.init hands it to
 * PreloadConfigProvider (inside a FallbackPreloadConfig): every call goes to the wrapped config.
 */
public final class PreloadConfigAdapter implements IVideoPreloadConfig {
    public final IVideoPreloadConfig config;

    public PreloadConfigAdapter(IVideoPreloadConfig config) {
        this.config = config;
    }

    @Override
    public ItemListProvider getPreloadStrategy() {
        return config.getPreloadStrategy();
    }

    @Override
    public IPreloaderExperiment getPreloaderExperiment() {
        return config.getPreloaderExperiment();
    }

    @Override
    public boolean isPreloadEnabled() {
        return config.isPreloadEnabled();
    }

    @Override
    public boolean isPreloadDisabled() {
        return config.isPreloadDisabled();
    }

    @Override
    public boolean isPreloadAllowed() {
        return config.isPreloadAllowed();
    }

    @Override
    public boolean isCacheEnabled() {
        return config.isCacheEnabled();
    }

    @Override
    public boolean isSkipDecode() {
        return config.isSkipDecode();
    }

    @Override
    public boolean isForceReload() {
        return config.isForceReload();
    }

    @Override
    public String getUrlTag() {
        return config.getUrlTag();
    }

    @Override
    public int getMinPreloadSize() {
        return config.getMinPreloadSize();
    }

    @Override
    public int getMaxPreloadSize() {
        return config.getMaxPreloadSize();
    }

    @Override
    public PreloadTask createPreloadTask(VideoModel videoModel, SessionProvider sessionProvider, boolean z, int i) {
        return config.createPreloadTask(videoModel, sessionProvider, z, i);
    }

    @Override
    public PreloadChecker getPreloadChecker() {
        return config.getPreloadChecker();
    }

    @Override
    public PreloadFilter getPreloadFilter() {
        return config.getPreloadFilter();
    }

    @Override
    public NetworkClient getNetworkClient() {
        return config.getNetworkClient();
    }

    @Override
    public ProfileFlagMarker getProfileFlag() {
        return config.getProfileFlag();
    }

    @Override
    public PlayUrlProvider getPlayUrlProvider() {
        return config.getPlayUrlProvider();
    }

    @Override
    public PlayerInfoCallback getPlayerInfoCallback() {
        return config.getPlayerInfoCallback();
    }

    @Override
    public PreloadPlayerControl getPlayerControl() {
        return config.getPlayerControl();
    }

    @Override
    public CallbackProvider getCallbackProvider() {
        return config.getCallbackProvider();
    }

    @Override
    public SettingsProvider getSettingsProvider() {
        return config.getSettingsProvider();
    }

    @Override
    public Map<String, String> getHeaders(String str) {
        return config.getHeaders(str);
    }

    @Override
    public IntegerSupplier getIntegerSupplier() {
        return config.getIntegerSupplier();
    }
}
