package app.feed;

import com.ss.android.ugc.aweme.video.preload.IVideoPreloadConfig;
import com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment;
import com.ss.android.ugc.aweme.video.preload.model.PreloadTask;

import java.util.Collections;
import java.util.Map;

/**
 * The default preload config: built around a preloader experiment, with preloading off and no
 * collaborators of its own. A subclass switches preloading on and supplies the collaborators
 * through the create methods; each is created once, on first use.
 */
public class VideoPreloadConfigImpl implements IVideoPreloadConfig {
    public final IPreloaderExperiment experiment;
    private ItemListProvider taskFactory;
    private NetworkClient networkClient;
    private PreloadPlayerControl requestFactory;
    private IntegerSupplier executor;

    public VideoPreloadConfigImpl(IPreloaderExperiment experiment) {
        this.experiment = experiment;
    }

    public ItemListProvider createTaskFactory() {
        return null;
    }

    public IPreloaderExperiment createExperiment() {
        return experiment;
    }

    public IntegerSupplier createExecutor() {
        return null;
    }

    public NetworkClient createNetworkClient() {
        return null;
    }

    public PreloadPlayerControl createRequestFactory() {
        return null;
    }

    public PlayerInfoCallback getCacheStrategy() {
        return null;
    }

    public boolean isPreloadDebug() {
        return false;
    }

    public boolean isRetryEnabled() {
        return false;
    }

    @Override
    public synchronized ItemListProvider getPreloadStrategy() {
        if (taskFactory == null) {
            taskFactory = createTaskFactory();
        }
        return taskFactory;
    }

    @Override
    public IPreloaderExperiment getPreloaderExperiment() {
        return experiment;
    }

    @Override
    public boolean isPreloadEnabled() {
        return false;
    }

    @Override
    public boolean isPreloadAllowed() {
        return false;
    }

    @Override
    public boolean isCacheEnabled() {
        return false;
    }

    @Override
    public boolean isPreloadDisabled() {
        return false;
    }

    @Override
    public boolean isSkipDecode() {
        return false;
    }

    @Override
    public boolean isForceReload() {
        return false;
    }

    @Override
    public String getUrlTag() {
        return null;
    }

    @Override
    public int getMaxPreloadSize() {
        return experiment != null ? experiment.getPreloadSizeLimit() : 0;
    }

    @Override
    public int getMinPreloadSize() {
        return 0;
    }

    /** No task of its own: the preloader builds the task. */
    @Override
    public PreloadTask createPreloadTask(VideoModel videoModel, SessionProvider sessionProvider, boolean z, int i) {
        return null;
    }

    @Override
    public PreloadChecker getPreloadChecker() {
        return null;
    }

    @Override
    public PreloadFilter getPreloadFilter() {
        return null;
    }

    @Override
    public CallbackProvider getCallbackProvider() {
        return null;
    }

    @Override
    public SettingsProvider getSettingsProvider() {
        return null;
    }

    @Override
    public synchronized NetworkClient getNetworkClient() {
        if (networkClient == null) {
            networkClient = createNetworkClient();
        }
        return networkClient;
    }

    @Override
    public ProfileFlagMarker getProfileFlag() {
        return null;
    }

    @Override
    public PlayUrlProvider getPlayUrlProvider() {
        return null;
    }

    @Override
    public PlayerInfoCallback getPlayerInfoCallback() {
        return getCacheStrategy();
    }

    @Override
    public synchronized PreloadPlayerControl getPlayerControl() {
        if (requestFactory == null) {
            requestFactory = createRequestFactory();
        }
        return requestFactory;
    }

    @Override
    public Map<String, String> getHeaders(String url) {
        return Collections.emptyMap();
    }

    @Override
    public synchronized IntegerSupplier getIntegerSupplier() {
        if (executor == null) {
            executor = createExecutor();
        }
        return executor;
    }
}
