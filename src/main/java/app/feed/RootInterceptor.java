package app.feed;

/** The last link of the session-error chain: nothing comes after it and it handles no error. */
public final class RootInterceptor extends SessionBaseInterceptor {

    public RootInterceptor() {
        super(null);
    }

    @Override
    public final SessionInterceptResult intercept(ErrorContext errorData, RequestHolder request, ApiCallResponse<?> response) {
        return SessionExpiredInterceptor.NOT_HANDLED;
    }
}
