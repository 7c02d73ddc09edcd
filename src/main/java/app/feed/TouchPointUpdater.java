package app.feed;

import com.ss.android.ugc.aweme.specact.TouchPointsManager;

/**
 * Refreshes the touch points (ProfileTaskCallable kind 8, run off the main thread): asks the
 * shared TouchPointsManager to report and, when the page is ready and requests are allowed,
 * request them again; the callable's value goes along as the report's size field.
 */
public final class TouchPointUpdater {
    private TouchPointUpdater() {
    }

    public static void update(int value) {
        TouchPointsManager.instance.reportTouchPoint(String.valueOf(value));
    }
}
