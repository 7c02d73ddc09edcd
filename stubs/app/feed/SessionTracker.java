package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

/**
 * Plain stand-in for the ad open-measurement session tracker that VideoProgressTracker reports to:
 * the measurement SDK is not part of the project, so no measurement session is ever started; this
 * only keeps the item the tracker last named as current.
 */
public final class SessionTracker {
    /** The item VideoProgressTracker.setCurrentAweme last named. */
    public static volatile Aweme currentAweme;

    /** Would end the measurement session with reason; none was started, so nothing is ended. */
    public static void endSession(String reason) {
    }

    private SessionTracker() {
    }
}
