package app.feed;

/**
 * When the splash ad shows relative to the main page's own start (before or after its
 * super.onCreate). The order is an experiment that is not served to this build, so the splash
 * ad keeps its usual place.
 */
public final class PriorityChecker {
    private PriorityChecker() {
    }

    public static boolean isEnabled() {
        return false;
    }

    /** The splash ad init is queued early (at priority 4) while the experiment is on. */
    public static boolean isHighPriority() {
        return isEnabled();
    }

    /** Otherwise it is queued late, at the usual priority. */
    public static boolean isLowPriority() {
        return !isEnabled();
    }

    public static boolean showBeforeSuper() {
        return false;
    }

    public static boolean showAfterSuper() {
        return false;
    }
}
