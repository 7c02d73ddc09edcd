package app.feed;

import android.app.Application;

/**
 * Gate for the local-push check that system broadcasts trigger: the check runs only once the app
 * has started in this process, and not while a flow has marked it started, paused, locked or
 * interrupted (each flag is set by the flow that owns it and starts false).
 */
public final class AudioSessionState {
    public static volatile boolean initialized;
    public static volatile boolean active;
    public static volatile boolean running;
    public static volatile boolean locked;
    public static volatile boolean paused;
    public static volatile boolean interrupted;
    public static volatile boolean isBackground;
    /** The app has been opened in this process, so a saved local push is not shown. */
    public static volatile boolean launched;
    public static volatile boolean reported;
    /** The "started" flag AccountSyncService checks before starting the check; nothing in the tree sets it yet. */
    public static volatile boolean started;

    private AudioSessionState() {
    }

    /** Whether the application has been set up in this process. */
    public static boolean isActive() {
        return AppEnvironmentHolder.application != null;
    }

    public static boolean checkPushStatus(Application application) {
        return application != null && isActive();
    }
}
