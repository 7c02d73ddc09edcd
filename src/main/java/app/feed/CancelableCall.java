package app.feed;

import java.io.IOException;

/**
 * An API call as the network service hands it out: run now with execute(), or later with enqueue(),
 * which answers on the callback; request() is the request it sends.
 */
public interface CancelableCall<T> extends ApiCall<T> {
    @Override
    HttpResult<T> execute() throws IOException;

    void enqueue(JsCall<T> callback);

    RequestHolder request();
}
