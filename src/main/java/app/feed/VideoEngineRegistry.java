package app.feed;

import com.ss.ttvideoengine.TTVideoEngine;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class VideoEngineRegistry {

    public static volatile VideoEngineRegistry instance;

    /**
     * Weak references let registered engines still be garbage collected.
     */
    public Map<Integer, WeakReference<TTVideoEngine>> engines =
            new ConcurrentHashMap<>();

    public VideoEngineRegistry() {
    }

    public static VideoEngineRegistry getInstance() {
        if (instance == null) {
            synchronized (VideoEngineRegistry.class) {
                if (instance == null) {
                    instance = new VideoEngineRegistry();
                }
            }
        }

        return instance;
    }


    public final void registerEngine(TTVideoEngine videoEngine) {
        if (videoEngine == null) {
            return;
        }

        // Entries are keyed by hashCode, so a second engine with an equal hash is not registered
        // while the first entry's engine is still alive.
        engines.values().removeIf(ref -> ref.get() == null);
        int id = videoEngine.hashCode();
        if (!engines.containsKey(id)) {
            engines.put(id, new WeakReference<>(videoEngine));
        }
    }
}
