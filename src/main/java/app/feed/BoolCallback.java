/*
 * Callback interface that receives a single boolean result.
 */
package app.feed;

public interface BoolCallback {
    void onResult(boolean result);
}
