package app.feed;

/** A link of the session-error chain, before SessionCheckInterceptor. It handles no error itself: every case passes as NOT_HANDLED. */
public final class RetryInterceptor extends SessionBaseInterceptor {

    public RetryInterceptor(SessionBaseInterceptor next) {
        super(next);
    }

    @Override
    public final SessionInterceptResult intercept(ErrorContext errorData, RequestHolder request, ApiCallResponse<?> response) {
        return SessionExpiredInterceptor.NOT_HANDLED;
    }
}
