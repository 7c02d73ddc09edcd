package app.feed;

import java.util.ArrayList;
import java.util.List;

/** Holds registry work queued until the next settings read, which flushes it first. */
public final class GeckoListenerRegistry {
    private static final GeckoListenerRegistry INSTANCE = new GeckoListenerRegistry();

    private final List<Runnable> pending = new ArrayList<>();
    /** A further settings source ConfigManager2 asks before the stored values; null when none is set. */
    public ConfigReader reader;

    private GeckoListenerRegistry() {
    }

    public static GeckoListenerRegistry getInstance() {
        return INSTANCE;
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
