package app.feed;

/** Rewrites a request before it is sent again after a failure. */
public interface RetryPolicy {
    RequestBuilder2 apply(RequestBuilder2 builder);
}
