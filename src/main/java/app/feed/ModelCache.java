package app.feed;

/**
 * Play-session lookups of the player's event reports. sessionManager answers how long a video has
 * been playing, from the play start times PlayListenerDispatcher records in PlayStatsTracker.
 */
public final class ModelCache {
    /** Play time of a video so far, in ms; -1 when its play start was not recorded. */
    public static final class SessionManager {
        public long getPlayDuration(String videoId) {
            Long start = videoId != null ? PlayStatsTracker.playStartTimes.get(videoId) : null;
            return start != null ? System.currentTimeMillis() - start : -1L;
        }
    }

    public static final SessionManager sessionManager = new SessionManager();

    private ModelCache() {
    }
}
