package app.feed;

/**
 * One HTTP call of the network client: execute runs it and returns the response, cancel stops it.
 */
public interface InterceptResponse {
    HttpHeaders execute();

    boolean clearExpiredCache(long value);

    void cancel();

    /** Ends the call, as cancel. */
    default void close() {
        cancel();
    }
}
