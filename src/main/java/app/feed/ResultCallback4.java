package app.feed;

public interface ResultCallback4 {
    /**
     * Receives the raw result, which RequestResultCallback wraps in BridgeResult.
     */
    void onResult(Object value);
}
