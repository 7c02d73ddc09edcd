package app.feed;

import com.ss.android.ugc.aweme.video.config.IPlayerExperiment;
import com.ss.android.ugc.aweme.video.config.ISimPlayerConfig;
import com.ss.android.ugc.aweme.video.config.ISimPlayerConfigInjectWrapper;
import com.ss.android.ugc.playerkit.injector.InjectedConfigManager;

public final class PlayerConfigProvider {
    public IPlayerExperiment experiment;
    public ISimPlayerConfig simPlayerConfig;

    public PlayerConfigProvider(byte b) {}

    /** Checks whether a video is cached enough to play as preloaded (PlayerLoadControl). */
    public CacheChecker cacheChecker = new CacheChecker();

    public final CacheChecker getCacheChecker() {
        return cacheChecker;
    }

    /**
     * Makes sure the sim player config is looked up and wrapped (getSimPlayerConfig) before use;
     * without a registered wrapper it stays unset instead of failing.
     */
    public final void init() {
        if (simPlayerConfig == null && InjectedConfigManager.getConfig(ISimPlayerConfigInjectWrapper.class) != null) {
            getSimPlayerConfig();
        }
    }

    /** The player's one-time start-up of its config (TTVideoPlayer): the same as init. */
    public final void initialize() {
        init();
    }

    /**
     * The monitor player events are logged to: the one set on PlayerKitAppContext.monitor, else the
     * player kit's default monitor.
     */
    public final com.ss.android.ugc.playerkit.simapicommon.reporter.IMonitor getLogger() {
        com.ss.android.ugc.playerkit.simapicommon.reporter.IMonitor monitor = PlayerKitAppContext.monitor;
        return monitor != null ? monitor : new MonitorImpl();
    }

    /**
     * Looks up and wraps the config on the first call, then caches it. The null check is
     * unsynchronized, so concurrent first calls may each build one.
     */
    public final ISimPlayerConfig getSimPlayerConfig() {
        if (simPlayerConfig == null) {
            simPlayerConfig = ((ISimPlayerConfigInjectWrapper) InjectedConfigManager.getConfig(ISimPlayerConfigInjectWrapper.class))
                    .wrap((ISimPlayerConfig) InjectedConfigManager.getConfig(ISimPlayerConfig.class));
        }
        return simPlayerConfig;
    }

    /**
     * The sim player config the player's settings come from: the injected one once it can be
     * looked up (init), else one that answers every setting with its default.
     */
    public final ISimPlayerConfig getProvider() {
        init();
        ISimPlayerConfig config = this.simPlayerConfig;
        return config != null ? config : new ISimPlayerConfig() {
        };
    }

    /**
     * Unlike the sim config, the looked-up experiment is not stored. Each call repeats the lookup
     * until the field is set directly.
     */
    public final IPlayerExperiment getExperiment() {
        IPlayerExperiment experiment = this.experiment;
        return experiment == null ? (IPlayerExperiment) InjectedConfigManager.getConfig(IPlayerExperiment.class) : experiment;
    }
}
