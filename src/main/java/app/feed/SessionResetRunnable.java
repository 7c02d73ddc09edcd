package app.feed;

/**
 * Singleton Runnable that resets the search/feed session when the home tab is
 * active and there are pending search sessions.
 */
public final class SessionResetRunnable implements Runnable {

    public static final SessionResetRunnable INSTANCE = new SessionResetRunnable();

    @Override
    public final void run() {
        // The count is zeroed first because clearEndToEndSession does nothing while it is above 0.
        if (SearchSessionTracker.isHomeTabActive() && SearchSessionTracker.pendingSessionCount > 0) {
            SearchSessionTracker.pendingSessionCount = 0;
            SearchSessionTracker.clearEndToEndSession();
        }
    }
}
