/*
 * Popup analytics helpers; each method wraps its arguments in a task and passes it to
 * TaskExecutor.submit with EventReporter's executor.
 */
package app.feed;

import Y.ACallableS0S1100000_1;
import Y.ACallableS4S0100000_1;

public final class PopupTracker {
    public static void track(PopupScene scene) {
        TaskExecutor.submit(new ACallableS4S0100000_1(scene, 79), EventReporter.getExecutor(), null);
    }

    public static void trackWithMessage(PopupScene scene, String message) {
        TaskExecutor.submit(new ACallableS0S1100000_1(scene, message, 17), EventReporter.getExecutor(), null);
    }

    /**
     * Reports how the popup's data load ended ("empty", "success" or "fail") for the scene.
     */
    public static void report(PopupScene scene, String result) {
        // Delegates to trackWithMessage, so the result string is submitted as that task's message.
        trackWithMessage(scene, result);
    }

    /**
     * retry and needRetry go straight into PopupResultReporter and are logged as retry_count and
     * need_retry.
     */
    public static void trackResult(PopupScene scene, boolean show, String errorType, int retry, boolean needRetry) {
        TaskExecutor.submit(new PopupResultReporter(scene, show, errorType, retry, needRetry), EventReporter.getExecutor(), null);
    }
}
