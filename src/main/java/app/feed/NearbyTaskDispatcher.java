/*
 * Submits an event name, an integer code and a value to the app-log executor as one callable,
 * without waiting.
 */
package app.feed;

import Y.ACallableS0S2001000_1;

public final class NearbyTaskDispatcher {
    public static void dispatchTask(String event, int code, String value) {
        ACallableS0S2001000_1 callable = new ACallableS0S2001000_1(code, event, value, 1);
        TaskExecutor.submit(callable, AppLogEventTracker.getExecutor(), null);
    }
}
