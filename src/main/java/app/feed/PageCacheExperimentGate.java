package app.feed;

/**
 * Plain stand-in for the experiment that lets the inbox and discover pages be cached outside the
 * page whitelist: its key appears nowhere in the tree, so it answers the experiment's absent state
 * (off) and only whitelisted pages are cached.
 */
public final class PageCacheExperimentGate {
    private PageCacheExperimentGate() {
    }

    public static boolean isEnabled() {
        return false;
    }
}
