package app.feed;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The player start-up experiments: the cached copy of the player settings, the cover cache, native
 * library preloading and the main-stage init. Each is off unless an experiment turns it on, and no
 * experiment is served to this build, so start-up takes its plain path.
 */
public final class PlayerStartupSettings {
    private static final boolean ENABLED = false;

    public static final Lazy<Boolean> flag = LazyKt.lazy(() -> ENABLED);
    public static final Lazy<Boolean> flagHolder = LazyKt.lazy(() -> ENABLED);
    public static final Lazy<Boolean> preloadNativeLazy = LazyKt.lazy(() -> ENABLED);
    public static final Lazy<Boolean> loadLibsLazy = LazyKt.lazy(() -> ENABLED);
    public static final Lazy<Boolean> m_dispatch_task_prefill$lazy_delegate = LazyKt.lazy(() -> ENABLED);

    private PlayerStartupSettings() {
    }

    public static boolean isEnabled() {
        return ENABLED;
    }

    public static boolean isFlagEnabled() {
        return ENABLED;
    }

    public static boolean isVideoCoverEnabled() {
        return ENABLED;
    }

    public static boolean isCoverDownloadEnabled() {
        return ENABLED;
    }

    public static boolean isVcnlibEnabled() {
        return ENABLED;
    }

    public static boolean isMainStageEnabled() {
        return ENABLED;
    }

    public static boolean isSettingsCacheEnabled() {
        return ENABLED;
    }

    /**
     * On: the account service's first getCurrentUser caller loads the user itself. Off, callers wait
     * for loadUserSync(), which nothing in the app calls, so the first caller would wait forever.
     */
    public static boolean isSyncLoadEnabled() {
        return true;
    }
}
