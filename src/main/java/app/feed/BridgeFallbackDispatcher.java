/*
 * Runs one bridge fallback handler for a request, with the context tracker's onStart before it and
 * onEnd after it.
 */
package app.feed;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class BridgeFallbackDispatcher {
    public final ConcurrentHashMap<String, BridgeFallback> methods = new ConcurrentHashMap<>();

    /**
     * The callback holds remainingHandlers, so a NOT_FOUND failure comes back here with the next
     * entry. onEnd runs as soon as handle returns.
     */
    public final void invokeMethod(ContainerBridgeContext bridgeContext, BridgeRequest request, BridgeFallback invoker, BridgeResultCallback responder, Iterator<? extends Map.Entry<String, BridgeFallback>> remainingHandlers) {
        bridgeContext.tracker.onStart(request, bridgeContext);
        invoker.handle(request, new FallbackBridgeCallback(responder, remainingHandlers, this, bridgeContext, request));
        bridgeContext.tracker.onEnd(request, bridgeContext);
    }
}
