/*
 * Forwards unexpected-state reports to a static IEnsure handler and drops them while no handler is
 * set.
 */
package app.feed;

import com.bytedance.services.apm.api.IEnsure;

public final class EnsureReporter {
    public static IEnsure ensureHandler;

    public static void reportThrowableMessage(Throwable throwable, String message) {
        // Each method copies the field into a local. A concurrent clear between the null check and
        // the call therefore cannot cause a NullPointerException.
        IEnsure target = ensureHandler;
        if (target == null) {
            return;
        }
        target.ensureNotReachHere(throwable, message);
    }

    public static void reportMessage(String message) {
        IEnsure target = ensureHandler;
        if (target == null) {
            return;
        }
        target.ensureNotReachHere(message);
    }

    public static void reportThrowable(Throwable throwable) {
        IEnsure target = ensureHandler;
        if (target == null) {
            return;
        }
        target.ensureNotReachHere(throwable);
    }
}
