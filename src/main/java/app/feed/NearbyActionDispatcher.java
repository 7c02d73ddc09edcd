/*
 * Three fire-and-forget senders that wrap a string in the same callable type and submit it on the
 * app-log executor. They differ only in the integer passed to the callable (18, 17 and 19), and
 * none of them waits for a result.
 */
package app.feed;

import Y.ACallableS0S1000000_1;

public final class NearbyActionDispatcher {
    public static void sendFirst(String value) {
        ACallableS0S1000000_1 callable = new ACallableS0S1000000_1(value, 18);
        TaskExecutor.submit(callable, AppLogEventTracker.getExecutor(), null);
    }

    public static void sendSecond(String value) {
        ACallableS0S1000000_1 callable = new ACallableS0S1000000_1(value, 17);
        TaskExecutor.submit(callable, AppLogEventTracker.getExecutor(), null);
    }

    public static void sendThird(String value) {
        ACallableS0S1000000_1 callable = new ACallableS0S1000000_1(value, 19);
        TaskExecutor.submit(callable, AppLogEventTracker.getExecutor(), null);
    }
}
