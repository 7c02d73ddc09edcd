package app.feed;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Plain stand-in for the player's experiment switches, which the settings server hands out: no
 * experiment is served to this build, so each switch answers its absent state (off, mode 0) and
 * the players take their plain path.
 */
public final class PlayerExperiments {
    /** How FallbackPlayer prepares new sources: 0 prepares every new source. */
    public static final Lazy<Integer> preloadMode = LazyKt.lazy(() -> 0);

    private PlayerExperiments() {
    }

    /** Whether SimKitPlayer adds the software-decode hook to its event router. */
    public static boolean enableSoftwareDecodeHook() {
        return false;
    }

    /** Whether the host's PlayerHostInfo is kept in the view's tags. */
    public static boolean storeHostInfoInViewTag() {
        return false;
    }

    /** Whether the play view is created on the main thread. */
    public static boolean createViewOnMainThread() {
        return false;
    }

    /** Whether PooledPlayerItemController keeps only poolable items when it recycles them. */
    public static boolean checkPoolable() {
        return false;
    }

    /** Whether PooledPlayerItemController quits its pre-render thread once the pre-render is dropped. */
    public static boolean shouldQuitPreRenderThread() {
        return false;
    }

    /** Whether PooledPlayerItemController hands a pre-rendered item over to the next play. */
    public static boolean isPreRenderReuseEnabled() {
        return false;
    }

    /** Whether PooledPlayerItemController pauses and releases its current item when its view detaches. */
    public static boolean releaseCurrentOnDetach() {
        return false;
    }

    /** Whether PooledPlayerItemController pauses and releases its pending item when its view detaches. */
    public static boolean releasePendingOnDetach() {
        return false;
    }

    /** The player experiment settings as a group; none is served, so each keeps its absent state. */
    public static final class Settings {
        /** Whether super resolution is turned off on an item before it is pooled. */
        public boolean disableSRRecycle;
    }

    private static final Settings SETTINGS = new Settings();

    public static Settings getSettings() {
        return SETTINGS;
    }

    /** An item went into the reuse pool; the stand-in records nothing. */
    public static void recordRecycle() {
    }
}
