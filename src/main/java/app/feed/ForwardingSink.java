/*
 * Sink base class that passes each call to a wrapped sink, so subclasses override only the calls
 * they want to change. timeout() is final and always comes from the delegate.
 */
package app.feed;

public abstract class ForwardingSink implements Sink {
    public Sink delegate;

    public ForwardingSink(Sink sink) {
        // A null delegate is refused at construction.
        if (sink == null) {
            throw new IllegalArgumentException("");
        }
        this.delegate = sink;
    }

    @Override // app.feed.Sink
    public final Timeout timeout() {
        return this.delegate.timeout();
    }

    @Override // app.feed.Sink
    public void write(OkioBuffer buffer, long byteCount) {
        this.delegate.write(buffer, byteCount);
    }

    @Override
    public void close() {
        this.delegate.close();
    }

    @Override // app.feed.Sink
    public void flush() {
        this.delegate.flush();
    }

    @Override // java.lang.Object
    public String toString() {
        // Shows the subclass name around the delegate, for example "MySink(inner)".
        return getClass().getSimpleName() + "(" + this.delegate.toString() + ")";
    }
}
