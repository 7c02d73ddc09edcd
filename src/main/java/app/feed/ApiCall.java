package app.feed;

/**
 * One HTTP request built by the network client for an API method. execute() runs it on the calling
 * thread and blocks until the response arrives; cancel() abandons it.
 */
public interface ApiCall<T> {
    Response2<T> execute() throws Exception;

    void cancel();
}
