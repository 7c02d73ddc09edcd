/*
 * Gives callers a one-line way to log an event built from three strings.
 */
package app.feed;

import Y.ACallableS0S3000000_1;

public final class ProfileEventHelper {
    public static final void logEvent(String str, String str2, String str3) {
        // Runs through TaskExecutor on AppEventLogger's executor.
        TaskExecutor.call(new ACallableS0S3000000_1(str, str2, str3, 2), AppEventLogger.getExecutor(), null);
    }
}
