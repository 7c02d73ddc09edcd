/*
 * Single-method callback that receives the raw result value of a bridge call.
 */
package app.feed;

public interface BridgeResultCallback {
    void onResult(Object value);
}
