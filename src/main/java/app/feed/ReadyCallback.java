package app.feed;

/**
 * Signalled for bridge readiness; JsBridge.init hands it to the core or auth callback.
 */
public interface ReadyCallback {
    void onReady();
}
