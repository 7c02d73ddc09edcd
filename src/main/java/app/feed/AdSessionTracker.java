package app.feed;

import java.util.UUID;

/**
 * The current ad session of the signed-in user, when session tracking is enabled.
 * A session ends when the user changes or the app has been in the background for 30 minutes;
 * the next one gets a new id and starts counting from now.
 */
public final class AdSessionTracker {
    /**
     * Plain stand-in for the settings-server switch of ad session tracking: its key appears nowhere
     * in the tree, so it answers its absent state (off).
     */
    public static final boolean enabled = false;
    /** When the app last went to the background; null when it has not since the session began. */
    public static volatile Long lastBackgroundTime;
    public static volatile AdSessionData session;
    public static volatile String userId;

    /** Starts a new session. */
    public static synchronized void reset() {
        AdSessionData data = new AdSessionData();
        data.sessionId = UUID.randomUUID().toString();
        data.firstEnterTimestamp = System.currentTimeMillis();
        session = data;
        lastBackgroundTime = null;
    }

    /** A different user starts a new session; the same user keeps the current one. */
    public static synchronized void setUserId(String uid) {
        if (uid.equals(userId)) {
            return;
        }
        userId = uid;
        reset();
    }

    private AdSessionTracker() {
    }
}
