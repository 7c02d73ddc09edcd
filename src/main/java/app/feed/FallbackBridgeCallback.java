/*
 * A failure callback that walks a chain of bridge fallback handlers. Each NOT_FOUND failure hands
 * the same request to the next entry of a shared iterator through BridgeFallbackDispatcher, until
 * a handler answers or the iterator runs out. Results go straight to the responder, and a
 * permission failure becomes an error JSON reply.
 */
package app.feed;

import com.bytedance.sdk.xbridge.registry.core_api.interfaces.BridgeFailReason;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class FallbackBridgeCallback implements FailureCallback {
    public BridgeResultCallback responder;
    public Iterator<Map.Entry<String, BridgeFallback>> remainingHandlers;
    public BridgeFallbackDispatcher dispatcher;
    public ContainerBridgeContext bridgeContext;
    public BridgeRequest request;

    public FallbackBridgeCallback(BridgeResultCallback responder, Iterator<? extends Map.Entry<String, BridgeFallback>> remainingHandlers, BridgeFallbackDispatcher dispatcher, ContainerBridgeContext bridgeContext, BridgeRequest request) {
        this.responder = responder;
        // The cast keeps the very iterator that is passed on with every step of the chain. Each
        // next call therefore moves past one handler for good, and no handler is tried twice.
        this.remainingHandlers = (Iterator<Map.Entry<String, BridgeFallback>>) remainingHandlers;
        this.dispatcher = dispatcher;
        this.bridgeContext = bridgeContext;
        this.request = request;
    }

    @Override
    public final void onFailure(BridgeFailReason reason) {
        try {
            switch (reason) {
                case NOT_FOUND:
                    // When the iterator is exhausted, NotFoundResponder sends the not-found reply
                    // to the responder.
                    if (this.remainingHandlers.hasNext()) {
                        Map.Entry<String, BridgeFallback> entry = this.remainingHandlers.next();
                        BridgeFallback invoker = entry.getValue();
                        this.dispatcher.invokeMethod(this.bridgeContext, this.request, invoker, this.responder, this.remainingHandlers);
                        return;
                    }
                    NotFoundResponder.sendNotFound(this.responder);
                    return;
                case NO_PERMISSION:
                    // The reply carries code -1, an empty data object and a message, and the chain
                    // does not continue for this reason.
                    BridgeResultCallback results = this.responder;
                    JSONObject noPermResult = new JSONObject();
                    noPermResult.put("code", -1);
                    noPermResult.put("data", new JSONObject());
                    noPermResult.put("msg", "The URL is not authorized to call this JSBridge method");
                    results.onResult(noPermResult);
                    return;
                // For any other failure reason the method returns without calling the responder.
                default:
                    return;
            }
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final void onResult(Object result) {
        this.responder.onResult(result);
    }

    // Rethrows a checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
