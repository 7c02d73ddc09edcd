/*
 * Offers three static entry points that each build a task object from their arguments and submit
 * it asynchronously on AppLogEventTracker's executor. Callers do not wait for the event to be
 * sent.
 */
package app.feed;

public final class EventSender {

    /**
     * Each method wraps its arguments in a task and hands it to AppLogEventTracker's executor via
     * submitAsync.
     */
    public static void sendEvent(String enterFrom, String enterFromId, String eventName) {
        FunctionTaskExecutors.submitAsync(AppLogEventTracker.getExecutor(), new SendEventTask(enterFrom, enterFromId, eventName));
    }

    public static void sendEventWithFlag(String enterFrom, String enterFromId, boolean success, String platform) {
        // The success flag and platform travel in the task alongside the two entry-source strings.
        FunctionTaskExecutors.submitAsync(AppLogEventTracker.getExecutor(), new SendEventWithFlagTask(enterFrom, enterFromId, success, platform));
    }

    public static void sendTrackedEvent(String enterFrom, String enterFromId, String eventName) {
        FunctionTaskExecutors.submitAsync(AppLogEventTracker.getExecutor(), new SendTrackedEventTask(enterFrom, enterFromId, eventName));
    }
}
