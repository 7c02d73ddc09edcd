package app.feed;

public class SessionExpiredInterceptor extends BaseInterceptor {

    public volatile static SessionExpiredInterceptor sInstance;
    public static final InterceptResult NOT_HANDLED = new InterceptResult(false, false);

    public SessionExpiredInterceptor(BaseInterceptor next) {
        super(next);
    }

    /**
     * Double-checked lazy init. volatile makes the fully built chain visible to other threads.
     */
    public static SessionExpiredInterceptor getInstance() {
        if (sInstance == null) {
            synchronized (SessionExpiredInterceptor.class) {
                if (sInstance == null) {
                    // Each interceptor wraps the previous one as next, giving the order
                    // ChainInterceptor, RetryInterceptor, SessionCheckInterceptor,
                    // SessionExpiredHandler, RootInterceptor.
                    BaseInterceptor chain = new RootInterceptor();
                    chain = new SessionExpiredHandler(chain);
                    chain = new SessionCheckInterceptor(chain);
                    chain = new RetryInterceptor(chain);
                    chain = new ChainInterceptor(chain);
                    sInstance = new SessionExpiredInterceptor(chain);
                }
            }
        }
        return sInstance;
    }

    /**
     * This head never handles an error itself and always returns the shared NOT_HANDLED result.
     */
    @Override
    public final InterceptResult intercept(ErrorContext errorData, RequestHolder request, Response2<?> response) {
        return NOT_HANDLED;
    }
}
