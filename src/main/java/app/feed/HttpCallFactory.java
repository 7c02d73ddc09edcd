package app.feed;

import java.io.IOException;

/**
 * Makes the network call for one request: the returned call is ready to execute or cancel.
 */
public interface HttpCallFactory {
    InterceptResponse intercept(RequestHolder request) throws IOException;
}
