package app.feed;

/**
 * The callback of a pending bridge call flushed on release; nothing is waiting for its answer.
 */
public class DefaultCallback implements BridgeResultCallback {
    @Override
    public void onResult(Object value) {
    }
}
