/*
 * Callback interface for connection events: state changes, per-route metric values, and headers
 * received on an exchange.
 */
package app.feed;

public interface NetworkEventListener {
    void onStateChanged(int state);

    void onMetrics(RouteCandidate connection, long firstValue, long secondValue, int thirdValue, int fourthValue,
                   int fifthValue, int sixthValue, int seventhValue);

    void onHeaders(RouteCandidate connection, RouteSelectionState exchange, int value, boolean flag);
}
