/*
 * Source wrapper that runs each delegate read and close inside enter() and exit() on an
 * AsyncTimeout, so a blocked read that outlasts its limit surfaces as a timeout exception. Checked
 * exceptions are rethrown unchanged through sneakyThrow.
 */
package app.feed;

import java.io.IOException;

public final class TimeoutSource implements Source {
    public Source delegate;
    public AsyncTimeout timeout;

    public TimeoutSource(AsyncTimeout asyncTimeout, Source source) {
        timeout = asyncTimeout;
        delegate = source;
    }

    @Override // app.feed.Source
    public final Timeout timeout() {
        return this.timeout;
    }

    @Override // app.feed.Source
    public final long read(OkioBuffer buffer, long byteCount) {
        try {
            this.timeout.enter();
            long read;
            try {
                try {
                    // Lets the IOException handler compile when the delegate declares no checked exception.
                    if (false) {
                        throw (IOException) null;
                    }
                    read = this.delegate.read(buffer, byteCount);
                } catch (IOException e) {
                    // If the timeout fired, the IOException becomes the cause of a timeout
                    // exception; otherwise it passes through.
                    throw this.timeout.exitWithCause(e);
                }
            } catch (Throwable th) {
                // Dequeues the node on any failure; the earlier exitWithCause has already cleared
                // inQueue, so this call has no effect then.
                this.timeout.exit(false);
                throw th;
            }
            // A read that returns after the limit throws here, and its byte count is not returned.
            this.timeout.exit(true);
            return read;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final void close() {
        try {
            this.timeout.enter();
            try {
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    this.delegate.close();
                } catch (IOException e) {
                    throw this.timeout.exitWithCause(e);
                }
            } catch (Throwable th) {
                this.timeout.exit(false);
                throw th;
            }
            // Close follows the same bracket, so a slow close also times out.
            this.timeout.exit(true);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override // java.lang.Object
    public final String toString() {
        return "AsyncTimeout.source(" + this.delegate + ")";
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
