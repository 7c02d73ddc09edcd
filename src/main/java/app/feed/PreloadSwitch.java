package app.feed;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The switches of the feed's page preloading (building the next page ahead) and of its two
 * progress-bar options. They are experiments, off unless the experiment turns them on, and no
 * experiment is served to this build.
 */
public final class PreloadSwitch {
    private static final boolean ENABLED = false;

    public static final Lazy<Boolean> opt1Flag = LazyKt.lazy(() -> ENABLED);
    public static final Lazy<Boolean> opt2Flag = LazyKt.lazy(() -> ENABLED);

    private PreloadSwitch() {
    }

    public static boolean isEnabled() {
        return ENABLED;
    }

    public static boolean isPreloadEnabled() {
        return ENABLED;
    }
}
