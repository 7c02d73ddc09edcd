package app.feed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Holds registry work queued until the next settings read, which flushes it first. */
public final class GeckoListenerRegistry {
    private static final GeckoListenerRegistry INSTANCE = new GeckoListenerRegistry();

    private final List<Runnable> pending = new ArrayList<>();
    /** A further settings source ConfigManager2 asks before the stored values; null when none is set. */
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
