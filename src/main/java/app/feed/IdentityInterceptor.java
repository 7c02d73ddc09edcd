/*
 * Retry policy that returns the given request builder unchanged.
 */
package app.feed;

public final class IdentityInterceptor implements RetryPolicy {
    @Override
    public final RequestBuilder2 apply(RequestBuilder2 builder) {
        return builder;
    }
}
