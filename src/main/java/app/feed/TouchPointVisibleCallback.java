/*
 * Single no-argument callback signalling a result, with no payload.
 */
package app.feed;

public interface TouchPointVisibleCallback {
    void onResult();
}
