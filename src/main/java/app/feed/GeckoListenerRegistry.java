package app.feed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Holds registry work queued until the next settings read, which flushes it first. */
public final class GeckoListenerRegistry {
    private static final GeckoListenerRegistry INSTANCE = new GeckoListenerRegistry();

    private final List<Runnable> pending = new ArrayList<>();
    /** A further settings source LayeredConfigManager asks before the stored values; null when none is set. */
    public ConfigReader reader;
    /** Listeners told when a setting changes, by the key of the settings class; guarded by itself. */
    public final Map<String, List<GeckoListener>> listeners = new HashMap<>();

    private GeckoListenerRegistry() {
    }

    public static GeckoListenerRegistry getInstance() {
        return INSTANCE;
    }

    /** The listener key of a settings class: its name; null for no class. */
    public static String getKey(Class<?> settingsClass) {
        return settingsClass == null ? null : settingsClass.getName();
    }

    public boolean hasPending() {
        synchronized (pending) {
            return !pending.isEmpty();
        }
    }

    /**
     * Runs the registry's queued work now, as a settings read would, so that the config the
     * exposure lookup reads (ConfigReloader) is applied before register reads it.
     */
    public static void ensureInitialized() {
        INSTANCE.flush();
    }

    /**
     * Exposes the experiments of the given keys (ExposureAbMethod: byGid false for exposure type 2,
     * true for type 1; TemplateResourceLoader passes a channel's Gecko key with false): the vid of every
     * experiment item of the last fetch whose key is one of them is queued (ConfigReloader's
     * pendingEntries) and committed to the stored exposed list. Written with little to go on: the
     * tree keeps no group ids, so byGid keys are looked up the same way.
     */
    public static void register(List<String> keys, boolean byGid) {
        if (keys == null || keys.isEmpty()) {
            return;
        }
        for (Map.Entry<String, String> entry : ConfigReloader.vidToKey.entrySet()) {
            if (keys.contains(entry.getValue())) {
                ConfigReloader.pendingEntries.put(entry.getKey(), entry.getValue());
            }
        }
        ConfigReloader.commitExposed();
    }

    /** Runs the queued work in order; work queued meanwhile waits for the next flush. */
    public void flush() {
        List<Runnable> work;
        synchronized (pending) {
            work = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable task : work) {
            task.run();
        }
    }
}
