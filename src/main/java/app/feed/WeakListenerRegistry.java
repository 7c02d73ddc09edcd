package app.feed;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Listeners held weakly, in subscription order: each is the key of references, made with queue, so
 * expungeStale can drop those the collector has cleared.
 */
public final class WeakListenerRegistry<T> {
    public final ReferenceQueue<T> queue = new ReferenceQueue<>();
    public final Map<WeakReference<T>, ReferenceQueue<T>> references = new LinkedHashMap<>();

    /** Compared by identity, as the references hold them. */
    public boolean containsListener(T listener) {
        for (WeakReference<T> reference : references.keySet()) {
            if (reference.get() == listener) {
                return true;
            }
        }
        return false;
    }

    public static void expungeStale(WeakListenerRegistry<?> registry) {
        Reference<?> cleared;
        while ((cleared = registry.queue.poll()) != null) {
            registry.references.remove(cleared);
        }
    }
}
