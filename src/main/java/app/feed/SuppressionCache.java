package app.feed;

import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Internal utility class for {@link ConcurrentSuppressionStrategy}.
 * Holds a map of suppressed exceptions keyed by weak references, and a {@link ReferenceQueue} for collecting stale references.
 */
public final class SuppressionCache
{
    /**
     * Maps each live cause to the exceptions suppressed into it. Keys compare by identity, so two
     * equal but distinct throwables get separate lists.
     */
    public final ConcurrentHashMap<WeakThrowableKey, List<Throwable>> entries;

    /**
     * A key registered with this queue is enqueued after its throwable is collected, so its map
     * entry can be dropped.
     */
    public final ReferenceQueue<Throwable> referenceQueue;

    public SuppressionCache()
    {
        // Allow for a capacity of up to 10 concurrent threads accessing the map.
        entries = new ConcurrentHashMap<>(INITIAL_CAPACITY, LOAD_FACTOR, CONCURRENCY_LEVEL);
        referenceQueue = new ReferenceQueue<Throwable>();
    }

    private static final int INITIAL_CAPACITY = 16;
    private static final float LOAD_FACTOR = 0.75F;
    private static final int CONCURRENCY_LEVEL = 10;
}
