package app.feed;

/** Wraps a caught throwable as the failure value a result holds in place of its value. */
public final class FailureFactory {
    private FailureFactory() {
    }

    public static Object create(Throwable th) {
        return new ErrorWrapper(th);
    }

    public static Object createFailure(Throwable th) {
        return create(th);
    }
}
