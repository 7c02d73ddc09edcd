package app.feed;

import java.io.IOException;

/**
 * One HTTP request built by the network client for an API method: execute() runs it on the calling
 * thread and blocks until the response arrives; enqueue() runs it later and answers on the callback;
 * cancel() abandons it (isCanceled() tells whether it was); request() is the request it sends.
 */
public interface ApiCall<T> {
    ApiCallResponse<T> execute() throws IOException;

    void enqueue(ResponseCallback<T> callback);

    void cancel();

    boolean isCanceled();

    RequestHolder request();
}
