/*
 * One chain step: it may call chain.proceed to reach later steps, or produce the result itself.
 */
package app.feed;

public interface NetworkInterceptor {
    RequestResult intercept(RequestChain chain);
}
