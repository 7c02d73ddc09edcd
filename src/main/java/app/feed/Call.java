package app.feed;

/**
 * One HTTP request made ready to run on the client (RealCall makes them): the request it carries,
 * and cancelling it, which HttpCall and the media loader network do.
 */
public interface Call {
    HttpClientRequest request();

    /** Sends the request and returns its response. */
    HttpClientResponse execute() throws java.io.IOException;

    void cancel();

    boolean isCanceled();

    /** The pooled connection the call runs on; null for a call that holds none. */
    default PooledConnection connection() {
        return null;
    }
}
