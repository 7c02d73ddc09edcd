package app.feed;

/**
 * Defaults are a 100 ms interval with all three switches on.
 */
public final class PerfConfig {
    public long intervalMs = 100L;
    public boolean enabled = true;
    public boolean reportEnabled = true;
    public boolean cacheEnabled = true;
}
