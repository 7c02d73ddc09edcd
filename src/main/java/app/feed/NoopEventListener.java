/*
 * Request interceptor that takes no part: shouldHandle always returns false and onResult ignores
 * its request.
 */
package app.feed;

public final class NoopEventListener implements RequestInterceptor {
    @Override
    public final void onResult(HttpRequest request) {
    }

    @Override
    public final boolean shouldHandle(HttpRequest request) {
        return false;
    }
}
