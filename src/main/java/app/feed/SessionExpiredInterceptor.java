/*
 * Singleton head of the session interceptor chain; its own intercept always returns NOT_HANDLED.
 */
package app.feed;

public class SessionExpiredInterceptor extends SessionBaseInterceptor {

    public volatile static SessionExpiredInterceptor sInstance;
    /**
     * Result with both flags false; SessionExpiredHandler also returns it for errors other than
     * code 8.
     */
    public static final SessionInterceptResult NOT_HANDLED = new SessionInterceptResult(false, false);

    public SessionExpiredInterceptor(SessionBaseInterceptor next) {
        super(next);
    }

    public static SessionExpiredInterceptor getInstance() {
        // Double-checked locking on the volatile field builds the chain once, even with concurrent
        // callers.
        if (sInstance == null) {
            synchronized (SessionExpiredInterceptor.class) {
                if (sInstance == null) {
                    // Each interceptor gets the previously built one as next, so RootInterceptor
                    // ends the chain and ChainInterceptor sits directly behind the singleton.
                    SessionBaseInterceptor chain = new RootInterceptor();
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

    @Override
    public final SessionInterceptResult intercept(ErrorContext errorData, RequestHolder request, ApiCallResponse<?> response) {
        return NOT_HANDLED;
    }
}
