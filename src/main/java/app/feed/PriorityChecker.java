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

    public static boolean showBeforeSuper() {
        return false;
    }

    public static boolean showAfterSuper() {
        return false;
    }
}
