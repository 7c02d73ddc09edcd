package app.feed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.Objects;

/**
 * Weak key for a {@link Throwable}, compared by identity.
 */
public final class WeakThrowableKey extends WeakReference<Throwable>
{
    public final int identityHash;

    public WeakThrowableKey(Throwable key, ReferenceQueue<Throwable> q)
    {
        super(key, q);
        // Null causes are rejected because a null referent could not be told apart from a
        // collected one.
        Objects.requireNonNull(key, "");
        // The hash is taken while the referent is alive, so the key keeps its bucket after
        // collection and can still be removed.
        identityHash = System.identityHashCode(key);
    }

    /**
     * Compares the identity of both weakly referenced objects.
     * @param obj {@link WeakThrowableKey} to compare value for.
     * @return If both objects refer to the same exception.
     */
    @Override
    public final boolean equals(Object obj)
    {
        if (obj == null || obj.getClass() != this.getClass()) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        WeakThrowableKey other = (WeakThrowableKey) obj;
        // Once a referent is cleared, get() returns null, so a cleared key never equals a live
        // one.
        return this.identityHash == other.identityHash && this.get() == other.get();
    }

    @Override
    public final int hashCode()
    {
        return identityHash;
    }
}
