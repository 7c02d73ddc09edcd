/*
 * Records suppressed throwables outside the cause, in a shared map keyed weakly by the cause's
 * identity, so an entry can be dropped once its cause is collected. Each call first purges keys
 * whose throwables were collected, then appends to the cause's list, creating that list if needed.
 */
package app.feed;

import java.lang.ref.Reference;
import java.util.List;
import java.util.Objects;
import java.util.Vector;

/**
 * Thread-safe suppression strategy.
 */
public final class ConcurrentSuppressionStrategy extends ThrowableSuppressionStrategy
{
    public final SuppressionCache cache = new SuppressionCache();

    public ConcurrentSuppressionStrategy()
    {
        super();
    }

    @Override
    public final void addSuppressed(Throwable cause, Throwable suppressed)
    {
        if (suppressed == cause) {
            throw new IllegalArgumentException("Self suppression is not allowed.", suppressed);
        }
        // These checks run after the self check, so passing null for both fails with
        // IllegalArgumentException. A null cause alone fails later, in the WeakThrowableKey
        // constructor.
        Objects.requireNonNull(suppressed, "");

        SuppressionCache cache = this.cache;

        // Clean out the entries for any garbage collected exceptions
        Reference<? extends Throwable> ref = cache.referenceQueue.poll();
        while (ref != null) {
            cache.entries.remove(ref);
            ref = cache.referenceQueue.poll();
        }

        // Look up the list for this exception, creating it if absent
        WeakThrowableKey key = new WeakThrowableKey(cause, null);
        List<Throwable> suppressedExceptions = cache.entries.get(key);
        if (suppressedExceptions == null) {
            List<Throwable> estimate = new Vector<>(2);
            // If another thread stored a list first, putIfAbsent returns that list and this call
            // appends to it. The Vector keeps concurrent appends synchronized.
            suppressedExceptions = cache.entries.putIfAbsent(new WeakThrowableKey(cause, cache.referenceQueue), estimate);
            if (suppressedExceptions == null) {
                suppressedExceptions = estimate;
            }
        }
        suppressedExceptions.add(suppressed);
    }
}
