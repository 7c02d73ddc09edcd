/*
 * Mutable holder for a validity flag, a failure count and the last fetch time.
 */
package app.feed;

public final class DnsFetchState {
    public boolean valid;
    public int failCount;
    public long lastFetchTime;
}
