package app.feed;

/**
 * ResultCallback implementation that delivers results back to a JSB request's callback.
 *
 * <p>Wraps the response value in BridgeResult and passes it, together with the
 * originating BridgeRequest, to the callback EventListener.</p>
 */
public final class RequestResultCallback implements BridgeResultCallback {
    public BridgeRequest request;
    /**
     * Every result goes to this listener together with the originating request.
     */
    public EventListener callback;

    public RequestResultCallback(BridgeRequest request, EventListener callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void onResult(Object value) {
        BridgeResult result = new BridgeResult(value);
        // Pairs the result with its request, so the listener knows which call it answers.
        this.callback.handle(result, this.request);
    }
}
