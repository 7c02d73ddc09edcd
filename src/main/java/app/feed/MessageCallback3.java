package app.feed;

public interface MessageCallback3 {

    /**
     * Receives an event type, two numeric values and a text message.
     */
    void onEvent(int msgType, int value1, float value2, String msg);
}
