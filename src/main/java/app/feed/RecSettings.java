package app.feed;

/**
 * Settings of the recommended-users pool: how long a refreshed pool is kept before a new merge
 * clears it (refreshInterval, against SystemClock.elapsedRealtime) and how long the delayed fetch
 * waits (delay), both in milliseconds.
 */
public final class RecSettings {
    public long refreshInterval;
    public long delay;
}
