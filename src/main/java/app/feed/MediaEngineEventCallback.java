package app.feed;

/**
 * Callback that gets engine events as a type code, two values and text.
 */
public interface MediaEngineEventCallback {

    void onEvent(int msgType, int value1, float value2, String msg);
}
