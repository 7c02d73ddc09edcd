package app.feed;

/**
 * Defaults are a 100 ms interval with all three switches on.
 */
public final class PerfConfig {
    public long intervalMs = 100L;
    public boolean enabled = true;
    public boolean reportEnabled = true;
    public boolean cacheEnabled = true;

    /** Whether any bit of flag is set in the "ul_jato_block_gc_feature" setting (when to hold off GC for a while). */
    public static boolean isEnabled(int flag) {
        return (flag & LayeredConfigManager.getInt(true, "ul_jato_block_gc_feature", 0)) != 0;
    }
}
