/*
 * Timeout whose every query and setting is forwarded to the wrapped delegate, so this object keeps
 * no state of its own. Because the delegate field is public and mutable, assigning a new one
 * redirects all later calls.
 */
package app.feed;

import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

public final class ForwardingTimeout extends Timeout {
    public Timeout delegate;

    public ForwardingTimeout(Timeout timeout) {
        // A null delegate is refused at construction.
        if (timeout == null) {
            throw new IllegalArgumentException("");
        }
        this.delegate = timeout;
    }

    @Override // app.feed.Timeout
    public final Timeout deadline(long deadlineNanoTime) {
        // Returns the delegate's result rather than this wrapper, so chained calls continue on
        // whatever the delegate returned.
        return this.delegate.deadline(deadlineNanoTime);
    }

    @Override // app.feed.Timeout
    public final Timeout timeout(long duration, TimeUnit unit) {
        return this.delegate.timeout(duration, unit);
    }

    @Override // app.feed.Timeout
    public final Timeout clearDeadline() {
        return this.delegate.clearDeadline();
    }

    @Override // app.feed.Timeout
    public final void throwIfReached() throws InterruptedIOException {
        this.delegate.throwIfReached();
    }

    @Override // app.feed.Timeout
    public final long timeoutNanos() {
        return this.delegate.timeoutNanos();
    }

    @Override // app.feed.Timeout
    public final long deadlineNanoTime() {
        return this.delegate.deadlineNanoTime();
    }

    @Override // app.feed.Timeout
    public final Timeout clearTimeout() {
        return this.delegate.clearTimeout();
    }

    @Override // app.feed.Timeout
    public final boolean hasDeadline() {
        return this.delegate.hasDeadline();
    }
}
