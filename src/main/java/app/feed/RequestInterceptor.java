package app.feed;

public interface RequestInterceptor {
    boolean shouldHandle(HttpRequest request);

    void onResult(HttpRequest request);

    /**
     * Lets the interceptor adjust an image request before it is built, as ImageRequestDelegate
     * asks; an interceptor that does not touch image requests leaves the builder as it is.
     */
    default void intercept(ImageRequestBuilder builder) {
    }
}
