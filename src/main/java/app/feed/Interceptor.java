package app.feed;

/**
 * One step of the network client's request chain: it may change the request, hand it on with
 * chain.proceed and change or replace the response.
 */
public interface Interceptor {
    ApiCallResponse<?> intercept(InterceptorChain chain);
}
