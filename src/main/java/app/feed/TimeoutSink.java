/*
 * Sink wrapper that runs each delegate write, flush and close inside enter() and exit() on an
 * AsyncTimeout. A call that outlasts its limit therefore surfaces as a timeout exception. Large
 * writes are split into chunks so that the limit applies to each chunk, not to the whole request.
 */
package app.feed;

import java.io.IOException;

public final class TimeoutSink implements Sink {
    public Sink delegate;
    public AsyncTimeout timeout;

    public TimeoutSink(AsyncTimeout asyncTimeout, Sink sink) {
        timeout = asyncTimeout;
        delegate = sink;
    }

    @Override // app.feed.Sink
    public final Timeout timeout() {
        return this.timeout;
    }

    @Override // app.feed.Sink
    public final void write(OkioBuffer buffer, long byteCount) {
        try {
            // Rejects a byteCount larger than the buffer holds before anything is written.
            Util.checkOffsetAndCount(buffer.size, 0, byteCount);
            long remaining = byteCount;
            while (true) {
                long toWrite = 0;
                if (remaining <= 0) {
                    return;
                }
                // Collect whole segments until about 64 KiB or the end of the requested range.
                BufferSegment segment = buffer.head;
                while (true) {
                    // Whole segments are added up, starting again from buffer.head on each pass.
                    toWrite += (long) (segment.limit - segment.pos);
                    if (toWrite >= remaining) {
                        // Trims the last segment to the requested range. For example, 100,000
                        // bytes in 8,192-byte segments give 65,536 (eight segments) on the first
                        // pass, then 40,960 clamped to 34,464.
                        toWrite = remaining;
                        break;
                    }
                    segment = segment.next;
                    if (toWrite >= 65536) {
                        break;
                    }
                }
                this.timeout.enter();
                try {
                    try {
                        // Lets the IOException handler compile when the delegate declares no checked exception.
                        if (false) {
                            throw (IOException) null;
                        }
                        this.delegate.write(buffer, toWrite);
                    } catch (IOException e) {
                        // If the timeout fired, the IOException becomes the cause of a timeout
                        // exception; otherwise it is thrown as is.
                        throw this.timeout.exitWithCause(e);
                    }
                } catch (Throwable th) {
                    // After exitWithCause the node is already out of the queue, so this second
                    // exit finds inQueue false and has no effect.
                    this.timeout.exit(false);
                    throw th;
                }
                remaining -= toWrite;
                // Throws if the chunk finished only after the timeout fired, even though its bytes
                // were handed over.
                this.timeout.exit(true);
            }
        } catch (Throwable e) {
            // Rethrows unchanged, including checked exceptions, because write declares none.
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
                // Same bracket as in write: any failure still dequeues the node without throwing a
                // timeout of its own.
                this.timeout.exit(false);
                throw th;
            }
            this.timeout.exit(true);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override // app.feed.Sink
    public final void flush() {
        try {
            this.timeout.enter();
            try {
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    this.delegate.flush();
                } catch (IOException e) {
                    throw this.timeout.exitWithCause(e);
                }
            } catch (Throwable th) {
                this.timeout.exit(false);
                throw th;
            }
            // A flush that completes after the limit still throws.
            this.timeout.exit(true);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override // java.lang.Object
    public final String toString() {
        return "AsyncTimeout.sink(" + this.delegate + ")";
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
