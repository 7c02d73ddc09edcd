package app.feed;

/**
 * Callbacks for state changes, connection metrics and header events.
 */
public interface NetworkEventListener {
    void onStateChanged(int state);

    void onMetrics(Connection connection, long firstValue, long secondValue, int thirdValue, int fourthValue,
                   int fifthValue, int sixthValue, int seventhValue);

    void onHeaders(Connection connection, Exchange exchange, int value, boolean flag);
}
