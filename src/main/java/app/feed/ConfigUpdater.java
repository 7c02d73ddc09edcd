package app.feed;

import com.bytedance.frameworks.baselib.network.http.util.ProcessUtils;

/**
 * Brings this process's network config up to date when the main process says it has stored a
 * new one (the sync broadcast that ConfigSyncReceiver hands to ConfigRefreshTask).
 */
public final class ConfigUpdater {
    private static volatile ConfigUpdater instance;

    private ConfigUpdater() {
    }

    public static ConfigUpdater getInstance() {
        if (instance == null) {
            synchronized (ConfigUpdater.class) {
                if (instance == null) {
                    instance = new ConfigUpdater();
                }
            }
        }
        return instance;
    }

    /**
     * Outside the main process, reloads the config the main process stored. The main process
     * sent the broadcast itself and already holds that config, so it does nothing there.
     */
    public void refresh() {
        TncDomainConfigManager manager = TncDomainConfigManager.getInstance();
        if (!ProcessUtils.isMainProcessByProcessFlag(manager.context)) {
            manager.fetchConfig(false, TncTriggerType.TTOTHERPROCESS);
        }
    }
}
