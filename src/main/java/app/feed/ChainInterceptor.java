package app.feed;

/** The first link after the head of the session-error chain. It handles no error itself: every case passes as NOT_HANDLED. */
public final class ChainInterceptor extends SessionBaseInterceptor {

    public ChainInterceptor(SessionBaseInterceptor next) {
        super(next);
    }

    @Override
    public final SessionInterceptResult intercept(ErrorContext errorData, RequestHolder request, ApiCallResponse<?> response) {
        return SessionExpiredInterceptor.NOT_HANDLED;
    }
}
