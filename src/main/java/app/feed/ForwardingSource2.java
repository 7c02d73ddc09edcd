/*
 * Source base class that passes read, close and timeout to a wrapped source, which is fixed at
 * construction. Subclasses override read or close to intercept data.
 */
package app.feed;

public abstract class ForwardingSource2 implements Source {
    public final Source delegate;

    public ForwardingSource2(Source source) {
        // A null delegate is refused at construction.
        if (source == null) {
            throw new IllegalArgumentException("");
        }
        this.delegate = source;
    }

    @Override // app.feed.Source
    public final Timeout timeout() {
        return this.delegate.timeout();
    }

    @Override // app.feed.Source
    public long read(OkioBuffer buffer, long byteCount) {
        return this.delegate.read(buffer, byteCount);
    }

    @Override
    public void close() {
        this.delegate.close();
    }

    @Override // java.lang.Object
    public String toString() {
        return getClass().getSimpleName() + "(" + this.delegate.toString() + ")";
    }
}
