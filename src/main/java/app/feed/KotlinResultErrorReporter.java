package app.feed;

import kotlin.ResultKt;

/**
 * Reports a caught throwable as an unexpected state (through EnsureReporter), and builds the
 * failure value a result takes in place of its value (Kotlin's Result failure).
 */
public final class KotlinResultErrorReporter {
    public static void report(Throwable th) {
        EnsureReporter.reportThrowable(th);
    }

    public static void log(Throwable th) {
        report(th);
    }

    public static void handle(Throwable th) {
        report(th);
    }

    public static void capture(Throwable th) {
        report(th);
    }

    public static Object createFailure(Throwable th) {
        return ResultKt.createFailure(th);
    }

    public static Object failure(Throwable th) {
        return ResultKt.createFailure(th);
    }

    /** Throws the exception of a failed result; a value passes. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
