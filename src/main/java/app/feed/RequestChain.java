/*
 * What an interceptor sees: the current request and a way to pass a request on.
 */
package app.feed;

public interface RequestChain {
    RequestInput getRequest();

    RequestResult proceed(RequestInput request);
}
