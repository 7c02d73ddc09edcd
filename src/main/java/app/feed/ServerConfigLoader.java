package app.feed;

import android.content.Context;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The network engine's server config for this process: the hosts it may use, the package its
 * config is synced to, and which config servers (ServerType) are switched on. All servers are on
 * until switched off.
 */
public final class ServerConfigLoader {
    public static volatile ServerConfigLoader instance;
    /** The package the main process's config broadcast goes to; empty sends it to any. */
    public static String syncPackage = "";

    public final Context context;
    public final List<String> hostList = new CopyOnWriteArrayList<>();
    public final Map<ServerType, Boolean> serverEnabled = new EnumMap<>(ServerType.class);

    private ServerConfigLoader(Context context) {
        this.context = context;
    }

    public static ServerConfigLoader getInstance(Context context) {
        if (instance == null) {
            synchronized (ServerConfigLoader.class) {
                if (instance == null) {
                    instance = new ServerConfigLoader(context != null ? context.getApplicationContext() : null);
                }
            }
        }
        return instance;
    }

    public synchronized void setServerEnabled(ServerType type, boolean enabled) {
        serverEnabled.put(type, enabled);
    }

    public synchronized boolean isServerEnabled(ServerType type) {
        Boolean enabled = serverEnabled.get(type);
        return enabled == null || enabled;
    }

    /** Asks the network config manager to fetch the server's domain config again. */
    public void refreshDomains() {
        TncProbeManager.getInstance().fetchConfig(false, TncTriggerType.TTSERVER);
    }
}
