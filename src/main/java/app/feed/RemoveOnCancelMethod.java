package app.feed;

import java.lang.reflect.Method;
import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * ScheduledThreadPoolExecutor.setRemoveOnCancelPolicy(boolean), looked up once so a cancelled
 * delayed task leaves the pool's queue at once; null where the lookup fails.
 */
public final class RemoveOnCancelMethod {
    public static final Method method = find();

    private static Method find() {
        try {
            return ScheduledThreadPoolExecutor.class.getMethod("setRemoveOnCancelPolicy", boolean.class);
        } catch (Throwable e) {
            return null;
        }
    }
}
