package common;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Drops repeated reports: a throwable is filtered when one of the same class, message and throw
 * site was already let through in this process.
 */
public final class ErrorFilter {
    private static final Set<String> reported = ConcurrentHashMap.newKeySet();

    private ErrorFilter() {
    }

    public static boolean isFiltered(Throwable throwable) {
        StackTraceElement[] trace = throwable.getStackTrace();
        String key = throwable.getClass().getName() + ':' + throwable.getMessage() + '@'
                + (trace.length > 0 ? trace[0] : "");
        return !reported.add(key);
    }
}
