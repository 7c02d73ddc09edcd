package app.feed;

/**
 * Plain stand-in for the outside event log's Google sign-in monitor event (start marks when a
 * sign-in began, logEvent and logError a step or a failure of it with the time since then): its
 * name appears nowhere in the tree, so nothing is logged.
 */
public final class GoogleLoginHelper {
    public static final GoogleLoginHelper INSTANCE = new GoogleLoginHelper();
    /** The same helper, under the name the Kotlin callers use. */
    public static final GoogleLoginHelper instance = INSTANCE;

    public final void start() {
    }

    public final void logEvent(String step) {
    }

    public final void logError(String error) {
    }
}
