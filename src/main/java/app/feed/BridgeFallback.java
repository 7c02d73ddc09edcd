package app.feed;

/**
 * A handler tried for a bridge call that no processor serves. It answers through the callback, or
 * reports NOT_FOUND there so the dispatcher moves on to the next fallback.
 */
public interface BridgeFallback {
    void handle(BridgeRequest request, FailureCallback callback);
}
