/*
 * Runs its delegate unless an interceptor exists and its handle returns true; a null delegate
 * makes the run do nothing.
 */
package app.feed;

public final class InterceptedRunnable implements Runnable {
    public InvalidateInterceptor interceptor;
    public Runnable delegate;

    public InterceptedRunnable(InvalidateInterceptor interceptor, Runnable delegate) {
        this.interceptor = interceptor;
        this.delegate = delegate;
    }

    @Override
    public final void run() {
        if (this.interceptor == null || !this.interceptor.handle()) {
            if (this.delegate != null) {
                this.delegate.run();
            }
        }
    }
}
