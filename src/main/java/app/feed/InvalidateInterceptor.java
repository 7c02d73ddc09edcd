/*
 * Single check made before an invalidate; true tells InterceptedRunnable to skip its delegate.
 */
package app.feed;

public interface InvalidateInterceptor {
    boolean handle();
}
