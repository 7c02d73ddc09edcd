package app.feed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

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
    /**
     * Whether a domain update is running. checkRunning takes it; the update's result message (101 or
     * 102) clears it, and an update that leaves early clears it itself.
     */
    public final AtomicBoolean updating = new AtomicBoolean(false);
    /** Seconds until the next scheduled domain update (message 103). */
    public final AtomicInteger retryInterval = new AtomicInteger(300);
    /** Handed on with each domain request; the requester does not call it back. */
    public Object configListener;
    /**
     * Gets the domain update's messages: 101 (domains fetched) and 102 (every request failed) end
     * the update. 103 (the next scheduled update) and 104 (retry when no device id was found) start
     * nothing here.
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what == 101 || msg.what == 102) {
            updating.set(false);
            return true;
        }
        return false;
    });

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

    /** Whether domain updates run: they do while the network config is enabled. */
    public static boolean isDomainUpdateEnabled() {
        ConfigSettings config = NetClientManager.config;
        return config != null && config.isEnabled();
    }

    /**
     * The hosts domain requests go to (the config's list TncDomainConfigManager also sends them to), or
     * null.
     */
    public static String[] getDomainHosts() {
        ConfigSettings config = NetClientManager.config;
        List<String> hosts = config != null ? config.getBlockedHosts() : null;
        return hosts != null ? hosts.toArray(new String[0]) : null;
    }

    /**
     * Called before each domain update. The loader keeps no per-update state besides updating, so
     * nothing is reset.
     */
    public void resetState() {
    }

    /**
     * Takes the updating flag when it equals expected and returns false; returns true, leaving it as
     * it is, when it does not (another update holds it).
     */
    public boolean checkRunning(boolean expected) {
        return !updating.compareAndSet(expected, true);
    }

    /** Asks the network config manager to fetch the server's domain config again. */
    public void refreshDomains() {
        TncProbeManager.getInstance().fetchConfig(false, TncTriggerType.TTSERVER);
    }
}
