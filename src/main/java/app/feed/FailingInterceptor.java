/*
 * Interceptor whose intercept never returns: every call throws a NullPointerException with message
 * isOpen.
 */
package app.feed;

public class FailingInterceptor implements Interceptor {
    @Override
    public final ApiCallResponse intercept(InterceptorChain chain) {
        try {
            throw new NullPointerException("isOpen");
        } catch (Exception exception) {
            throw new NullPointerException("isOpen");
        }
    }
}
