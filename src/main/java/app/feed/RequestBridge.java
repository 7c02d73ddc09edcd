package app.feed;

public final class RequestBridge extends BaseBridgeMethod2 {

    public final String methodName = "request";
    /**
     * The real handler is built on first use, then reused for every call: the "request" method
     * that sends the call through the x.request path, a POST defaulting to a form body.
     */
    public final LazyValue delegate = LazyFactory.lazy(() -> new PostFormInterceptor());

    @Override
    public void handle(MapReader params, MapListener res, BridgeRuntime scope) {
        ((BaseBridgeMethod2)delegate.getValue()).handle(params, res, scope);
    }

    @Override
    public String getName() {
        return methodName;
    }

    @Override
    public ThreadType getThreadType() {
        // All requests run on the IO thread.
        return ThreadType.IO;
    }
}
