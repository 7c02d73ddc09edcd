/*
 * Wraps both strings in a callable and submits it to the app-log executor.
 */
package app.feed;

import Y.ACallableS0S2000000_1;

public final class AsyncTaskLauncher {
    public static void submit(String first, String second) {
        TaskExecutor.submit(new ACallableS0S2000000_1(first, second, 4), AppLogEventTracker.getExecutor(), null);
    }
}
