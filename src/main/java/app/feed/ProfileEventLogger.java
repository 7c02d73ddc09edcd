package app.feed;

import Y.ACallableS0S3010000_1;
import Y.ACallableS0S2000000_1;

public final class ProfileEventLogger {
    /**
     * Both methods wrap their arguments in a callable and hand it, with AppEventLogger's executor,
     * to TaskExecutor.
     */
    public static final void logEvent(String str, String str2) {
        TaskExecutor.call(new ACallableS0S2000000_1(str, str2, 9), AppEventLogger.getExecutor(), null);
    }

    public static final void logEventWithFlag(String str, boolean z, String str2, String str3) {
        TaskExecutor.call(new ACallableS0S3010000_1(str, str2, z, str3, 0), AppEventLogger.getExecutor(), null);
    }
}
