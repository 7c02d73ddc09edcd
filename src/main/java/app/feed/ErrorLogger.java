package app.feed;

import kotlin.ResultKt;

/**
 * Reports caught throwables and error messages as unexpected states (through EnsureReporter),
 * builds failure results and, in a resumed coroutine, rethrows a failed result.
 */
public final class ErrorLogger {
    public static void log(Throwable th) {
        EnsureReporter.reportThrowable(th);
    }

    public static void log(String message) {
        EnsureReporter.reportMessage(message);
    }

    public static void error(String message) {
        EnsureReporter.reportMessage(message);
    }

    public static void capture(Throwable th) {
        log(th);
    }

    public static Object createFailure(Throwable th) {
        return ResultKt.createFailure(th);
    }

    /** Throws the exception of a failed result; a value passes. */
    public static void checkResult(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
