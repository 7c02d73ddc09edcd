package app.feed;

/** A link of the session-error chain, before SessionExpiredHandler. It handles no error itself: every case passes as NOT_HANDLED. */
public final class SessionCheckInterceptor extends SessionBaseInterceptor {

    public SessionCheckInterceptor(SessionBaseInterceptor next) {
        super(next);
    }

    @Override
    public final SessionInterceptResult intercept(ErrorContext errorData, RequestHolder request, ApiCallResponse<?> response) {
        return SessionExpiredInterceptor.NOT_HANDLED;
    }
}
