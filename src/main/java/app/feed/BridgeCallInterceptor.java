package app.feed;

/**
 * A bridge call interceptor, kept in the bridge context's interceptor list, which asks each one
 * whether a request may be dispatched.
 */
public interface BridgeCallInterceptor extends ContainerBridgeContext.Interceptor {
}
