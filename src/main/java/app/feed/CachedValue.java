/*
 * Holds one process-wide int starting at -1, volatile so writes show across threads.
 */
package app.feed;

public final class CachedValue {
    public static volatile int cachedValue = -1;
}
