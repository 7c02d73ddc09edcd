package app.feed;

/**
 * One link of the session-error chain: each link holds the link after it as next and decides in
 * intercept whether it handles the failed request's error.
 */
public abstract class SessionBaseInterceptor {
    public SessionBaseInterceptor next;

    public SessionBaseInterceptor(SessionBaseInterceptor next) {
        this.next = next;
    }

    public abstract SessionInterceptResult intercept(ErrorContext errorData, RequestHolder request, ApiCallResponse<?> response);

    /** Runs the chain from this link: each link in turn, until one handles the error. */
    public final SessionInterceptResult handle(ErrorContext errorData, RequestHolder request, ApiCallResponse<?> response) {
        SessionInterceptResult result = intercept(errorData, request, response);
        return result.handled || next == null ? result : next.handle(errorData, request, response);
    }
}
