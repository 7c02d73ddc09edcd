package app.feed;

/**
 * The stream one exchange of a call goes over: the pooled connection its stream allocation
 * opened or reused for it.
 */
public final class StreamWrapper {
    public final PooledConnection connection;

    public StreamWrapper(PooledConnection connection) {
        this.connection = connection;
    }
}
