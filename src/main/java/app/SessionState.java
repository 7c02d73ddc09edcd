package app;

import app.feed.LaunchState;

/**
 * The click-hook kit's frame-timing session, put back to its start when the kit initializes on the
 * main thread (KitaTask, KitaInitRunnable): the launch state TextureViewHook steps through and the
 * step it compares against start over.
 */
public final class SessionState {
    private SessionState() {
    }

    public static void restore() {
        LaunchState.reset();
        app.feed.SessionState.currentTime = 0L;
    }
}
